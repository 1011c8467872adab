/*
 * Three corner radius steps: 8, 12 and 16, rising by 4 each step.
 */
package com.norravan.superapp.designsystem.tokens

object RadiusTokens {
    const val SM = 8
    const val MD = 12
    const val LG = 16
}
