package com.norravan.superapp.designsystem.components

import androidx.compose.ui.layout.Placeable

// A measured bar and its total label, laid out either with the total above the bar or
// with both on one row, vertically centred.
internal class ScaleRow(
    private val bar: Placeable,
    private val total: Placeable,
) {
    // Stacked height when the total sits above the bar, otherwise the taller of the two.
    fun height(above: Boolean, gap: Int): Int =
        if (above) total.height + gap + bar.height else maxOf(total.height, bar.height)

    fun arrange(scope: Placeable.PlacementScope, top: Int, width: Int, above: Boolean, gap: Int) {
        if (above) {
            // The total is right-aligned within width, while the bar starts at the left edge.
            with(scope) { total.place(width - total.width, top) }
            with(scope) { bar.place(0, top + total.height + gap) }
        } else {
            val row = height(false, gap)
            // Halving is integer division. With a 30px row and an 11px bar, the bar starts 9px
            // down, so any odd pixel goes below it.
            with(scope) { bar.place(0, top + (row - bar.height) / 2) }
            with(scope) { total.place(width - total.width, top + (row - total.height) / 2) }
        }
    }
}
