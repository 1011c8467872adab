/*
 * Converts a text style token into a Compose TextStyle, with sizes in sp and the three weight
 * tokens mapped to Compose font weights.
 */
package com.norravan.superapp.designsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.norravan.superapp.designsystem.tokens.FontWeightToken
import com.norravan.superapp.designsystem.tokens.TextStyleToken

public fun TextStyleToken.toTextStyle(): TextStyle = TextStyle(
    fontSize = sizeSp.sp,
    fontWeight = when (weight) {
        FontWeightToken.REGULAR -> FontWeight.Normal
        FontWeightToken.MEDIUM -> FontWeight.Medium
        FontWeightToken.SEMIBOLD -> FontWeight.SemiBold
    },
    lineHeight = lineHeightSp?.sp ?: TextUnit.Unspecified,
    letterSpacing = if (letterSpacingEm == 0f) TextUnit.Unspecified
    else letterSpacingEm.em,
)
