/*
 * Immutable value holder for two integer widths and one totals-placement flag.
 */
package com.norravan.superapp.designsystem.components

data class ChargeScalesArrangement(
    val columnWidth: Int,
    val trackWidth: Int,
    val totalsAbove: Boolean,
)
