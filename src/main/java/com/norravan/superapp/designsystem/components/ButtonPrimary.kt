/*
 * Draws a pill-shaped primary button whose colors come from the theme by tone, and which can swap
 * its label for a spinner while loading. Loading blocks clicks like a disabled state but keeps the
 * enabled colors, adds a state description for accessibility, and leaves the hidden label in
 * layout. The button is wrapped in the theme's ripple configuration.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.rippleConfigurationOf
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

@Composable
fun ButtonPrimary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    tone: ButtonTone = ButtonTone.Accent,
) {
    val colors = SuperAppTheme.colors
    val container = when (tone) {
        ButtonTone.Accent -> colors.accentActivePrimaryBackground
        ButtonTone.Cancel -> colors.accentErrorPrimaryBackground
    }
    // While loading, takeIf yields null and the elvis falls back to container, so the button keeps
    // its enabled color. Only a button disabled without loading gets the tone's muted color; for
    // Cancel that is the error background dimmed to DS_DISABLED_ALPHA.
    val disabledContainer = when (tone) {
        ButtonTone.Accent -> colors.accentActiveSecondaryBackground
        ButtonTone.Cancel -> colors.accentErrorPrimaryBackground.copy(alpha = DS_DISABLED_ALPHA)
    }.takeIf { !isLoading } ?: container

    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleConfigurationOf(colors.buttonPrimaryRipple)
    ) {
        // Loading forces enabled to false so taps are ignored, and the disabled content color then
        // stays the inverse text color so the label and spinner keep the loading look.
        Button(
            onClick = onClick,
            modifier = modifier
                .heightIn(min = DS_BUTTON_HEIGHT_DP.dp)
                .let { base ->
                    if (isLoading) base.semantics { stateDescription = DS_LOADING_STATE } else base
                },
            enabled = enabled && !isLoading,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = container,
                contentColor = colors.basicTextInverse,
                disabledContainerColor = disabledContainer,
                disabledContentColor = if (isLoading) colors.basicTextInverse else colors.buttonPrimaryDisabledLabel,
            ),
            contentPadding = PaddingValues(horizontal = DS_BUTTON_H_PADDING_DP.dp, vertical = DS_BUTTON_V_PADDING_DP.dp),
        ) {
            Box(contentAlignment = Alignment.Center) {
                // Alpha 0 hides the label without removing it, so the button keeps the text's
                // width while the spinner is centered over it.
                Text(
                    text = text,
                    modifier = Modifier.alpha(if (isLoading) 0f else 1f),
                    style = TypographyTokens.ds16Semibold.toTextStyle(),
                )
                if (isLoading) {
                    Spinner(
                        modifier = Modifier.size(DS_BUTTON_SPINNER_DP.dp),
                        color = colors.basicTextInverse,
                        strokeWidth = DS_BUTTON_SPINNER_STROKE_DP.dp,
                    )
                }
            }
        }
    }
}
