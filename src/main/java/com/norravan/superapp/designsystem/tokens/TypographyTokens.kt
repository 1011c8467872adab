/*
 * Predefines shared TextStyleToken instances in two groups. The first group sets only size and
 * weight, leaving line height null and letter spacing at zero. The design-system scale also fixes
 * line height and sometimes letter spacing. Names give weight and sp size. Because TextStyleToken
 * is a data class, tokens with equal fields compare equal.
 */
package com.norravan.superapp.designsystem.tokens

object TypographyTokens {
    // Regular
    val regular16 = TextStyleToken(16, FontWeightToken.REGULAR)
    val regular14 = TextStyleToken(14, FontWeightToken.REGULAR)
    val regular12 = TextStyleToken(12, FontWeightToken.REGULAR)
    val regular11 = TextStyleToken(11, FontWeightToken.REGULAR)
    // Medium
    val medium24 = TextStyleToken(24, FontWeightToken.MEDIUM)
    val medium20 = TextStyleToken(20, FontWeightToken.MEDIUM)
    val medium18 = TextStyleToken(18, FontWeightToken.MEDIUM)
    val medium16 = TextStyleToken(16, FontWeightToken.MEDIUM)
    val medium14 = TextStyleToken(14, FontWeightToken.MEDIUM)
    val medium12 = TextStyleToken(12, FontWeightToken.MEDIUM)
    val medium13 = TextStyleToken(13, FontWeightToken.MEDIUM)
    // Semibold
    val semibold15 = TextStyleToken(15, FontWeightToken.SEMIBOLD)
    val semibold13 = TextStyleToken(13, FontWeightToken.SEMIBOLD)
    val semibold12 = TextStyleToken(12, FontWeightToken.SEMIBOLD)
    // Design-system scale
    val ds10Regular = TextStyleToken(10, FontWeightToken.REGULAR, lineHeightSp = 12)
    val ds12Regular = TextStyleToken(12, FontWeightToken.REGULAR, lineHeightSp = 14)
    val ds12Medium = TextStyleToken(12, FontWeightToken.MEDIUM, lineHeightSp = 14)
    /**
     * 0.004 em adds slight tracking, which at 14 sp is 0.056 sp per character.
     */
    val ds14Regular = TextStyleToken(14, FontWeightToken.REGULAR, lineHeightSp = 18, letterSpacingEm = 0.004f)
    val ds14Medium = TextStyleToken(14, FontWeightToken.MEDIUM, lineHeightSp = 18)
    val ds14Semibold = TextStyleToken(14, FontWeightToken.SEMIBOLD, lineHeightSp = 18)
    /**
     * Negative spacing tightens text: -0.01 em at 16 sp is -0.16 sp per character, and the three
     * ds16 styles share this value.
     */
    val ds16Regular = TextStyleToken(16, FontWeightToken.REGULAR, lineHeightSp = 20, letterSpacingEm = -0.01f)
    val ds16Medium = TextStyleToken(16, FontWeightToken.MEDIUM, lineHeightSp = 20, letterSpacingEm = -0.01f)
    val ds16Semibold = TextStyleToken(16, FontWeightToken.SEMIBOLD, lineHeightSp = 20, letterSpacingEm = -0.01f)
    val ds18Medium = TextStyleToken(18, FontWeightToken.MEDIUM, lineHeightSp = 20)
    /**
     * The explicit 0f equals the default, so this style has the same letter spacing as ds20Medium.
     */
    val ds20Regular = TextStyleToken(20, FontWeightToken.REGULAR, lineHeightSp = 24, letterSpacingEm = 0f)
    val ds20Medium = TextStyleToken(20, FontWeightToken.MEDIUM, lineHeightSp = 24)
    /**
     * This is the only ds token whose line height equals its size (24 sp); every other ds token
     * has a line height larger than its size.
     */
    val ds24Semibold = TextStyleToken(24, FontWeightToken.SEMIBOLD, lineHeightSp = 24)
}
