/*
 * The three font weights a TextStyleToken can carry, from lightest to heaviest.
 */
package com.norravan.superapp.designsystem.tokens

enum class FontWeightToken {
    REGULAR,
    MEDIUM,
    SEMIBOLD,
}
