package com.norravan.superapp.designsystem.components

/** The two search-field chromes. */
enum class KitSearchFieldStyle {
    /**
     * KitMetrics keeps a separate radius, padding and glyph size for each style.
     */
    Filled,
    Outlined,
}
