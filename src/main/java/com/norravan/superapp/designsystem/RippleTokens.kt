package com.norravan.superapp.designsystem

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color

/**
 * A flat [RippleAlpha] where every interaction state uses the same [alpha].
 */
private fun uniformRippleAlpha(alpha: Float): RippleAlpha =
    RippleAlpha(
        draggedAlpha = alpha,
        focusedAlpha = alpha,
        hoveredAlpha = alpha,
        pressedAlpha = alpha,
    )

/**
 * Builds a [RippleConfiguration] from a single ripple color: the color's own alpha
 * channel becomes the ripple alpha for every state, and the color itself is made opaque.
 */
fun rippleConfigurationOf(color: Color): RippleConfiguration =
    RippleConfiguration(
        color = color.copy(alpha = 1f),
        rippleAlpha = uniformRippleAlpha(color.alpha),
    )
