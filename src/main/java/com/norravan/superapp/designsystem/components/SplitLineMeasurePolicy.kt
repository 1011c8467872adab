/*
 * Lays out a required primary child and an optional trailing one across the full max width. They
 * share one line, each vertically centred, when their widths plus an 8 dp gap fit; otherwise the
 * trailing child moves below, still right-aligned.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/** Puts the trailing content beside the primary one, or below it when both don't fit on one line. */
internal object SplitLineMeasurePolicy : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints,
    ): MeasureResult {
        val primary = measurables[0].first()
        val trailing = measurables[1].firstOrNull()
        // Zero minimums let each child take its natural size, so the fit test compares intrinsic
        // widths.
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val p = primary.measure(loose)
        val t = trailing?.measure(loose)
        val width = constraints.maxWidth
        val oneLine =
            t == null || p.width + 8.dp.roundToPx() + t.width <= width
        // Example: heights 20 and 30 give 30 on one line, 50 when split.
        val height = if (oneLine) maxOf(p.height, t?.height ?: 0) else p.height + (t?.height ?: 0)
        return layout(width, height) {
            p.placeRelative(0, if (oneLine) (height - p.height) / 2 else 0)
            if (t != null) {
                t.placeRelative(
                    width - t.width,
                    if (oneLine) (height - t.height) / 2 else p.height,
                )
            }
        }
    }
}
