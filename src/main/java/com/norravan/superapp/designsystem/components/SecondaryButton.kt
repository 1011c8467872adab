/*
 * Draws a theme-colored Material 3 button in which one compact flag picks the height, horizontal
 * padding and shape together. Loading disables clicks and overlays a spinner on the label inside
 * one Box. The label stays laid out, so the button's size is the same whether or not it is
 * loading. Colors come from SuperAppTheme.colors on every recomposition, so a theme change
 * recolors the button.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * Compact mode uses the COMPACT pair (32dp tall with 16dp side padding); otherwise the button is
 * 48dp tall with 24dp side padding.
 */
private const val DEFAULT_HEIGHT_DP = 48
private const val COMPACT_HEIGHT_DP = 32
private const val DEFAULT_H_PADDING_DP = 24
private const val COMPACT_H_PADDING_DP = 16
private const val LEADING_ICON_DP = 16

/**
 * A secondary action button with optional leading icon and a loading spinner, rendered from the
 * [SuperAppColors] secondary-button container/content and disabled tokens so it is theme-aware.
 *
 * @param contentColor When non-null, overrides the default [SuperAppColors.buttonSecondaryContent]
 *   content color and spinner color. Defaults to [SuperAppColors.buttonSecondaryContent].
 */
@Composable
public fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    icon: ImageVector? = null,
    compact: Boolean = false,
    contentColor: Color? = null,
) {
    val colors = SuperAppTheme.colors
    val resolvedContentColor = contentColor ?: colors.buttonSecondaryContent
    // A loading button is disabled but keeps the normal secondary container. Only enabled=false
    // with isLoading=false shows the disabled container color.
    val disabledContainer =
        if (isLoading) colors.buttonSecondaryContainer else colors.buttonPrimaryDisabledContainer
    // With enabled=true and isLoading=true, the Button gets enabled=false, so taps are ignored
    // until loading ends. Compact buttons are fully rounded with CircleShape; default ones have
    // 8dp corners.
    Button(
        onClick = onClick,
        enabled = enabled && !isLoading,
        modifier = modifier.height(if (compact) COMPACT_HEIGHT_DP.dp else DEFAULT_HEIGHT_DP.dp),
        shape = if (compact) CircleShape else RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.buttonSecondaryContainer,
            contentColor = resolvedContentColor,
            disabledContainerColor = disabledContainer,
            disabledContentColor = colors.buttonPrimaryDisabledContent,
        ),
        contentPadding = PaddingValues(
            horizontal = if (compact) COMPACT_H_PADDING_DP.dp else DEFAULT_H_PADDING_DP.dp,
        ),
    ) {
        // Center alignment stacks the spinner on top of the Row in the same slot, so the Row alone
        // decides the content size.
        Box(contentAlignment = Alignment.Center) {
            // Label stays laid out (invisible) while loading so the button keeps its width.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.alpha(if (isLoading) 0f else 1f),
            ) {
                // The icon and its 4dp gap are added only when icon is non-null, so a text-only
                // button has no leading space. The icon has no content description because the
                // text label names the action.
                icon?.let { leadingIcon ->
                    Icon(
                        imageVector = leadingIcon,
                        contentDescription = null,
                        modifier = Modifier.size(LEADING_ICON_DP.dp),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = text,
                    style = TypographyTokens.medium14.toTextStyle(),
                )
            }
            if (isLoading) {
                // The explicit resolvedContentColor ties the spinner to the label tint, including
                // any contentColor override. At 18dp it fits within the 32dp compact height.
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp,
                    color = resolvedContentColor,
                )
            }
        }
    }
}
