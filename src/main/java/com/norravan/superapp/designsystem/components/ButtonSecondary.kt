/*
 * Renders the design system's pill-shaped secondary button on top of Material3 Button, choosing
 * container, border and label colors from SuperAppTheme by tone and state. A Box stacks the label
 * row and an optional spinner in the same slot, so loading swaps what is visible without resizing
 * the button. Sizes come from shared DS_BUTTON_* constants.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * Square slot size for the optional leading icon, in dp.
 */
const val DS_BUTTON_LEADING_ICON_DP = 24

/**
 * Button Secondary: Cancel 以外は透明背景＋枠線（本文は有効時 textPrimary、無効時 textSecondary）/
 * Cancel は errorSecondary 背景・枠線なし・本文 errorPrimary。ローディング中は本文を隠してスピナーを表示。
 */
@Composable
fun ButtonSecondary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    tone: ButtonTone = ButtonTone.Accent,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    val colors = SuperAppTheme.colors
    // Loading disables clicks, so a double tap cannot fire onClick twice while work is pending.
    val interactive = enabled && !isLoading
    // Loading counts as active for color. For example, enabled=false with isLoading=true and tone
    // Accent gives basicTextPrimary. Cancel ignores both flags.
    val label = if (tone == ButtonTone.Cancel) {
        colors.accentErrorPrimary
    } else if (interactive || isLoading) {
        colors.basicTextPrimary
    } else {
        colors.basicTextSecondary
    }
    // Cancel still gets a BorderStroke of the same width, only transparent, so its outer size
    // matches the other tones.
    val border = if (tone == ButtonTone.Cancel) Color.Transparent else colors.basicBorderPrimary
    val bg = if (tone == ButtonTone.Cancel) colors.accentErrorSecondary else Color.Transparent

    // The disabled colors repeat the enabled ones, so Material's default dimming never applies and
    // only the label choice above marks the disabled state.
    Button(
        onClick = onClick,
        enabled = interactive,
        shape = CircleShape,
        contentPadding = PaddingValues(horizontal = DS_BUTTON_H_PADDING_DP.dp, vertical = DS_BUTTON_V_PADDING_DP.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = bg,
            contentColor = label,
            disabledContainerColor = bg,
            disabledContentColor = label,
        ),
        border = BorderStroke(DS_BUTTON_BORDER_DP.dp, border),
        modifier = modifier
            .heightIn(min = DS_BUTTON_HEIGHT_DP.dp)
            .then(if (isLoading) Modifier.semantics { stateDescription = DS_LOADING_STATE } else Modifier),
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Alpha 0 hides the row but keeps its measured width and height, so the spinner sits
            // centered in a button of unchanged size.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.alpha(if (isLoading) 0f else 1f),
            ) {
                if (leadingIcon != null) {
                    // The icon is pinned top-start inside a fixed box, so icons of any intrinsic
                    // size take the same space before the 8dp gap.
                    Box(modifier = Modifier.size(DS_BUTTON_LEADING_ICON_DP.dp), contentAlignment = Alignment.TopStart) {
                        leadingIcon()
                    }
                    Spacer(Modifier.width(8.dp))
                }
                Text(text = text, style = TypographyTokens.ds16Semibold.toTextStyle())
            }
            if (isLoading) {
                // The spinner uses the label color, so it matches the hidden text for every tone.
                Spinner(Modifier.size(DS_BUTTON_SPINNER_DP.dp), label, DS_BUTTON_SPINNER_STROKE_DP.dp)
            }
        }
    }
}
