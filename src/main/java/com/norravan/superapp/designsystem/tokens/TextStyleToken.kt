/*
 * Describes one text style; a null lineHeightSp means no line height is set.
 */
package com.norravan.superapp.designsystem.tokens

data class TextStyleToken(
    val sizeSp: Int,
    val weight: FontWeightToken,
    val lineHeightSp: Int? = null,
    val letterSpacingEm: Float = 0f,
)
