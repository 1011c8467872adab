package com.norravan.superapp.designsystem.components

import androidx.compose.ui.graphics.Color

/**
 * One segment drawn in [color], covering the given [share].
 */
data class ChargeSegment(val color: Color, val share: Float)
