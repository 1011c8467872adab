/*
 * Shows an indeterminate circular progress indicator whose colour defaults to the theme's accent
 * button-text colour and whose stroke width defaults to the Material3 standard; callers can
 * override either.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.norravan.superapp.designsystem.SuperAppTheme

@Composable
fun Spinner(
    modifier: Modifier = Modifier,
    color: Color = SuperAppTheme.colors.buttonTextAccent,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth
) {
    // All three arguments pass unchanged to Material3, so size is set only through the modifier.
    CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth)
}
