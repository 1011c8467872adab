package com.norravan.superapp.designsystem.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Currency glyphs (placeholder art, one solid shape per currency). */
object CurrencyIcons {
    private val glyphs: Map<String, ImageVector> = mapOf(
        "USD" to "M5,5h14v14h-14z",
        "EUR" to "M12,4a8,8 0 1,1 0,16a8,8 0 1,1 0,-16z",
        "GBP" to "M12,4L20,19H4z",
        "HUF" to "M8,4h8l4,8l-4,8h-8l-4,-8z",
        "CHF" to "M9,4h6v5h5v6h-5v5h-6v-5h-5v-6h5z",
        "RUB" to "M12,3l9,7l-3,10h-12l-3,-10z",
    ).mapValues { (code, path) -> placeholderIcon(code, path) }

    /** The glyph for one of the codes that currencySymbol knows, or null for any other code. */
    fun forCode(code: String?): ImageVector? = glyphs[code]
}
