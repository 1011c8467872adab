/*
 * Fixed integer row height, leading and trailing insets, and check size for Kit-style audio route
 * rows.
 */
package com.norravan.superapp.designsystem.components

/** Geometry for [AudioRoutePickerStyle.Kit] rows. */
object AudioRoutePickerKitMetrics {
    const val ROW_HEIGHT = 56
    const val LEADING_INSET = 24
    const val TRAILING_INSET = 20
    const val CHECK_SIZE = 24
}
