/*
 * Holds a service card's spacing, size, radius, line-height and line-limit numbers in one internal
 * object that layout code reads from.
 */
package com.norravan.superapp.designsystem.components

internal object ServiceCardMetrics {
    const val CARD_PADDING: Int = 16
    const val CARD_CONTENT_GAP: Int = 8
    const val CARD_RADIUS: Int = 12
    /**
     * A plain val, not const, because only primitives and strings can be compile-time constants.
     */
    val CARD_SHADOW: DashboardCardShadow = DashboardCardShadow.Elevation3
    const val ICON_SIZE: Int = 64
    const val HEAD_MIN_GAP: Int = 8
    const val COUNT_SIZE: Int = 32
    const val COUNT_LINE_HEIGHT: Int = 32
    const val LABEL_LINE_HEIGHT_EM: Float = 1.4f
    const val DIVIDER_THICKNESS: Int = 1
    const val TITLE_LINE_GAP: Int = 4
    const val TARIFF_COLUMN_GAP: Int = 4
    const val SEPARATOR_DOT: Int = 8
    const val STATE_DOT: Int = 12
    const val TITLE_MAX_LINES: Int = 2
    const val BADGE_GAP: Int = 8
}
