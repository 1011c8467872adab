/*
 * Two opaque ARGB Long constants for the gradient ends; the start matches values used in the MCN
 * palettes.
 */
package com.norravan.superapp.designsystem.tokens

/** Login/register gradient. */
object AuthBrandColors {
    const val GRADIENT_START = 0xFF2A7BA7
    const val GRADIENT_END = 0xFF5DAEDA
}
