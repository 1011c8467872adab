package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The tap target of a profile destination row: a rounded ink area that
 * bleeds [ProfileMetrics.RIPPLE_OUTSET] past the row's width on both sides,
 * is at least [ProfileMetrics.ROW_HEIGHT] tall and sits
 * [ProfileMetrics.RIPPLE_RULE_GAP] inside the row vertically.
 *
 * The current row is marked selected instead of being clickable.
 */
fun Modifier.profileRowTarget(
    current: Boolean,
    onClick: (() -> Unit)?,
    breathBelow: Dp,
): Modifier {
    // Order matters: the 48 dp minimum includes both 3 dp gaps, so the ink is at least 42 dp tall,
    // and clipping precedes the action so the ripple is rounded. A breathBelow of 12 dp gives 9 dp
    // of inner padding; anything under 3 dp clamps to 0.
    return bleedRippleOutset()
        .heightIn(min = ProfileMetrics.ROW_HEIGHT.dp)
        .padding(vertical = ProfileMetrics.RIPPLE_RULE_GAP.dp)
        .clip(RoundedCornerShape(ProfileMetrics.RIPPLE_RADIUS.dp))
        .profileRowAction(current, onClick)
        // Content padding inside the ink; the vertical part is reduced by the ripple gap.
        .padding(
            horizontal = ProfileMetrics.RIPPLE_OUTSET.dp,
            vertical = (breathBelow - ProfileMetrics.RIPPLE_RULE_GAP.dp).coerceAtLeast(0.dp),
        )
}

/**
 * Measures the content [ProfileMetrics.RIPPLE_OUTSET] wider on each side and
 * shifts it left by that amount, so the ink overhangs the reported width
 * symmetrically.
 */
private fun Modifier.bleedRippleOutset(): Modifier =
    layout { measurable, constraints ->
        val overflowPx = ProfileMetrics.RIPPLE_OUTSET.dp.roundToPx()
        // A bounded max grows by both overhangs; an unbounded max stays as is, since adding to it
        // would overflow.
        val childConstraints =
            if (constraints.hasBoundedWidth) {
                constraints.copy(
                    minWidth = constraints.minWidth + overflowPx * 2,
                    maxWidth = constraints.maxWidth + overflowPx * 2,
                )
            } else {
                constraints.copy(
                    minWidth = constraints.minWidth + overflowPx * 2,
                )
            }
        val target = measurable.measure(childConstraints)
        // Overhang removed, then clamped to the parent's range: a child narrower than both
        // overhangs reports minWidth.
        val visibleWidth =
            (target.width - overflowPx * 2).coerceIn(
                constraints.minWidth,
                constraints.maxWidth,
            )
        layout(visibleWidth, target.height) {
            target.place(x = -overflowPx, y = 0)
        }
    }

/**
 * current wins over onClick, so the current row never gets a click; with neither, the modifier is
 * returned unchanged.
 */
private fun Modifier.profileRowAction(
    current: Boolean,
    onClick: (() -> Unit)?,
): Modifier = when {
    current -> semantics { selected = true }
    onClick != null -> clickable(onClick = onClick)
    else -> this
}
