/*
 * Theme-aware color extensions on SuperAppTheme: each getter checks isDark and wraps the matching
 * private ARGB Long constant in a Color. The getters are @Composable, so they can be read only
 * during composition. The constants stay private, so screens reach these colors only through the
 * properties.
 */
package com.norravan.superapp.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Light-theme palette values.
private const val KIT_BACKGROUND_SECONDARY: Long = 0xFFF2F2F2
/**
 * Each constant is 0xAARRGGBB with an FF alpha byte, so Color(Long) yields a fully opaque color.
 */
private const val KIT_BORDER_DEFAULT: Long = 0xFFEEEEEE
private const val KIT_TEXT_TERTIARY: Long = 0xFFB0B0B0
private const val KIT_ACCENT_SECONDARY_BACKGROUND: Long = 0xFFC0DFF3
private const val KIT_ACCENT_REFILL: Long = 0xFF47A992
private const val KIT_SEARCH_FILL: Long = 0xFFF6F6F6
private const val KIT_BUBBLE_OUTGOING: Long = 0xFFD2EDFC
private const val KIT_DANGER_LIGHT: Long = 0xFFFFEEED

// Dark-theme palette values.
private const val KIT_DARK_FIELD: Long = 0xFF1A242B
private const val KIT_DARK_DIVIDER: Long = 0xFF1E262C
/**
 * Paired with KIT_TEXT_TERTIARY by kitTextTertiary.
 */
private const val KIT_DARK_TEXT_SECONDARY: Long = 0xFF8A9AA4
private const val KIT_DARK_DISC: Long = 0xFF333333
private const val KIT_DARK_CHIP: Long = 0xFF1C3341
private const val KIT_DARK_ERROR_CONTAINER: Long = 0xFF2A1A1C

/** Secondary background; shares its dark value with [kitSearchFill]. */
val SuperAppTheme.kitBackgroundSecondary: Color
    /**
     * No result is cached: a new Color is built on each read, so the value flips with the theme on
     * the next read.
     */
    @Composable get() = if (isDark) Color(KIT_DARK_FIELD) else Color(KIT_BACKGROUND_SECONDARY)

/** Divider/border color. */
val SuperAppTheme.kitBorderDefault: Color
    @Composable get() = if (isDark) Color(KIT_DARK_DIVIDER) else Color(KIT_BORDER_DEFAULT)

/** Faint text color. */
val SuperAppTheme.kitTextTertiary: Color
    @Composable get() = if (isDark) Color(KIT_DARK_TEXT_SECONDARY) else Color(KIT_TEXT_TERTIARY)

/** Disc tint behind an accent icon glyph. */
val SuperAppTheme.kitAccentSecondaryBackground: Color
    @Composable get() = if (isDark) Color(KIT_DARK_DISC) else Color(KIT_ACCENT_SECONDARY_BACKGROUND)

/** Refill accent color; identical in both themes. */
val SuperAppTheme.kitAccentRefill: Color
    /**
     * Does not read isDark, so theme switches never change this color.
     */
    @Composable get() = Color(KIT_ACCENT_REFILL)

/** Pill/search-field fill. */
val SuperAppTheme.kitSearchFill: Color
    @Composable get() = if (isDark) Color(KIT_DARK_FIELD) else Color(KIT_SEARCH_FILL)

/** Outgoing (self-side) chat-bubble fill. */
val SuperAppTheme.kitBubbleOutgoing: Color
    /**
     * Dark mode uses KIT_DARK_CHIP rather than a bubble-specific constant.
     */
    @Composable get() = if (isDark) Color(KIT_DARK_CHIP) else Color(KIT_BUBBLE_OUTGOING)

/** Error-state tinted fill. */
val SuperAppTheme.kitDangerLight: Color
    @Composable get() = if (isDark) Color(KIT_DARK_ERROR_CONTAINER) else Color(KIT_DANGER_LIGHT)
