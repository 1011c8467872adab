/*
 * Gives one access point for the typography, spacing and radius objects and a brand-specific color
 * palette. colors takes the brand name and a dark flag. It parses the brand with resolveBrand and
 * returns one of two prebuilt ColorTokens instances, so every caller shares the same objects.
 */
package com.norravan.superapp.designsystem.tokens

/**
 * Design tokens.
 * Colors use ARGB Long values.
 */
object DesignTokens {

    val typography = TypographyTokens
    val spacing = SpacingTokens
    val radii = RadiusTokens

    /**
     * The dark flag chooses the dark palette over the light one. For example, "kompaas" goes to
     * the KOMPAAS branch, while "acme" goes to the MCN branch.
     */
    fun colors(brand: String, dark: Boolean): ColorTokens =
        when (brand.resolveBrand()) {
            Brand.MCN -> if (dark) darkMcn else lightMcn
            Brand.KOMPAAS -> if (dark) darkMcn else lightMcn
        }

    /**
     * Arguments are positional, so each ARGB value binds to the ColorTokens parameter at the same
     * index; inserting or reordering one shifts every later color. Alpha sits in the top byte, so
     * 0x66FFFFFF is white at 0x66/0xFF, about 40% opacity.
     */
    private val lightMcn = ColorTokens(
        0xFFFFFFFF, 0xFF1C2A33, 0xFF5B6B75, 0xFF5B6B75,
        0xFF2A7BA7, 0xFF1F648C, 0xFFFFFFFF, 0xFFEBF0F3, 0xFFA9B8C1, 0xFFE3EDF3, 0xFFD3E2EB, 0xFF20618A,
        0xFF2A7BA7, 0x66FFFFFF, 0x402A7BA7, 0x402A7BA7, 0xFFF2F5F7, 0xFF1C2A33, 0xFF7A8A94, 0xFF5B6B75,
        0xFF2A7BA7, 0xFFFF3B30, 0xFFFDF1F0, 0xFFFF3B30, 0xFF28A745, 0xFFFF3B30, 0xFFFFC107, 0xFFBEE6FF,
        0xFFFFFFFF, 0x40828282, 0xFFEAF2F7, 0xFF20618A, 0xFFEDF1F4, 0xFFC7CDD1, 0xFFDCE1E4, 0xFF2A7BA7,
        0xFF2A7BA7, 0x802A7BA7, 0xFFEB5757, 0xFFEB5757, 0x33EB5757, 0xFF000000, 0xFF828282, 0xFFFFFFFF,
        0xFFD9D9D9, 0xFFE7E7E7, 0xFFFFFFFF, 0xFF0E2B3C, 0x800E2B3C, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFE7E7E7,
        0xFF000000, 0xFF2A7BA7, 0xFFC4C4C4, 0xFFEEEEEE, 0xFFEAF2F7, 0xFF2A7BA7, 0xFF2A7BA7, 0xFFFFFFFF,
        0xFFC7CDD1, 0xFFFFFFFF, 0xFF2A7BA7,
    )

    /**
     * Uses the same positional order as lightMcn, so the value at each index is the dark
     * counterpart of the light one. For example, the first value is 0xFF10181D here and 0xFFFFFFFF
     * in lightMcn.
     */
    private val darkMcn = ColorTokens(
        0xFF10181D, 0xFFE8EDF0, 0xFF8A9AA4, 0xFF8A9AA4,
        0xFF2A7BA7, 0xFF3A93C4, 0xFFFFFFFF, 0xFF1E262C, 0xFF55636C, 0xFF1C3341, 0xFF24404F, 0xFF7FB5D4,
        0xFF6FAFD2, 0x66FFFFFF, 0x407FB5D4, 0x406FAFD2, 0xFF1A242B, 0xFFE8EDF0, 0xFF5B6B75, 0xFF8A9AA4,
        0xFF3A93C4, 0xFFFF6961, 0xFF2A1A1C, 0xFFFF6961, 0xFF28A745, 0xFFFF6961, 0xFFFFC107, 0xFF1E4B67,
        0xFF232323, 0x73000000, 0xFF1C3341, 0xFF7FB5D4, 0xFF1E262C, 0xFF3A444B, 0xFF4F5960, 0xFF133A51,
        0xFF2A7BA7, 0x80133A51, 0xFFEB5757, 0xFF792F2F, 0x33EB5757, 0xFFFFFFFF, 0x80FFFFFF, 0xFFFFFFFF,
        0xFF133A51, 0x33FFFFFF, 0xFF131B20, 0xFF0E2B3C, 0x800E2B3C, 0x80FFFFFF, 0xFF132835, 0xFF1D3340,
        0xE5FFFFFF, 0xFFFFFFFF, 0xFFC4C4C4, 0xFF1D3340, 0xFF133A51, 0xFFFFFFFF, 0xFF132835, 0xFF2A7BA7,
        0xFF3A444B, 0xFFFFFFFF, 0xFF2A7BA7,
    )
}

/**
 * Kotlin's uppercase() is locale-independent, so "Kompaas" and "KOMPAAS" both map to KOMPAAS.
 * Every other input falls back to MCN instead of failing.
 */
internal fun String.resolveBrand(): Brand =
    when (uppercase()) {
        "KOMPAAS" -> Brand.KOMPAAS
        else -> Brand.MCN
    }
