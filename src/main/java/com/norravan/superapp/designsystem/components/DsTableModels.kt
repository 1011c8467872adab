/*
 * Splits a table's total width among its columns: fixed columns keep their width, and flexible
 * ones get their minimum plus a weight-proportional share of the leftover space.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.ui.unit.Dp

internal fun dsTableColumnWidths(
    columns: List<DsTableColumn>,
    totalWidth: Dp,
): List<Dp> {
    // A fixed column's width counts as its minimum, so this sum covers every column.
    val minimumTotal = columns.map { it.width.minWidth.value }.sum()
    val flexibleWeight = columns.map { column ->
        val width = column.width
        if (width is DsTableWidth.Flexible) width.weight else 0f
    }.sum()
    // Space left over after every column gets its minimum width
    val growth = (totalWidth.value - minimumTotal).coerceAtLeast(0f)

    // If totalWidth is below minimumTotal, growth is zero and the widths add up to more than
    // totalWidth.
    return columns.map { column ->
        when (val width = column.width) {
            is DsTableWidth.Fixed -> width.width
            is DsTableWidth.Flexible -> {
                // Example: total 300dp, minimums 100 and 100, weights 1 and 3 leave 100dp of
                // growth, which gives 125dp and 175dp.
                val share = if (flexibleWeight > 0f) {
                    growth * width.weight / flexibleWeight
                } else {
                    0f
                }
                Dp(width.minWidth.value + share)
            }
        }
    }
}

/**
 * Sum of every column's minimum width, matching the minimumTotal used above.
 */
internal fun dsTableMinWidth(columns: List<DsTableColumn>): Dp =
    Dp(columns.map { it.width.minWidth.value }.sum())
