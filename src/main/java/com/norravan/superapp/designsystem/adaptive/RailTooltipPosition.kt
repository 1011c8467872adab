/*
 * Places a rail tooltip beside its anchor, on the end side for the layout direction and centred
 * vertically, then clamps it into the window.
 */
package com.norravan.superapp.designsystem.adaptive

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Puts a rail tooltip [gap] px beyond the anchor's end edge, centred on the anchor vertically and
 * kept inside the window.
 */
internal class RailTooltipPosition(private val gap: Int) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val x = if (layoutDirection == LayoutDirection.Ltr) {
            anchorBounds.right + gap
        } else {
            // Mirrored for right-to-left: anchor left 100, gap 8 and width 120 give -28, which the
            // clamp below moves to 0.
            anchorBounds.left - gap - popupContentSize.width
        }
        val y = anchorBounds.top + (anchorBounds.height - popupContentSize.height) / 2
        // maxOf(0, …) keeps each upper bound at least 0, so coerceIn does not throw when the popup
        // is larger than the window; the popup is then pinned at 0.
        return IntOffset(
            x.coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width)),
            y.coerceIn(0, maxOf(0, windowSize.height - popupContentSize.height)),
        )
    }
}
