package com.norravan.superapp.designsystem.components

import androidx.compose.ui.unit.dp

/**
 * Layout constants for the payment-method cell's artwork box.
 */
object PaymentMethodCellDefaults {
    val artworkWidth = 150.dp
    /**
     * A fractional Dp is allowed here, giving a ratio of 150 / 57.6 ≈ 2.6.
     */
    val artworkHeight = 57.6f.dp
}
