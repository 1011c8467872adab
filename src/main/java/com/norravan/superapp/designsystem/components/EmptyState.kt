/*
 * Renders a centred empty-content placeholder: an icon inside a filled circle, a title, an
 * optional subtitle and an optional primary button, stacked in one column. Colours are read once
 * from SuperAppTheme.colors, and sizes come from the private constants below. The subtitle and the
 * button appear only when their texts are non-null.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * The 32dp icon centred in the 72dp circle leaves a (72 - 32) / 2 = 20dp ring of background on
 * each side.
 */
private const val CIRCLE_DP = 72
private const val ICON_DP = 32
/**
 * The subtitle builds its own TextStyle from this size and a normal weight, so every other
 * attribute keeps its TextStyle default instead of coming from a typography token.
 */
private const val SUBTITLE_SP = 13

/**
 * SuperApp `EmptyState` — centred icon in a circle with a title, an optional
 * subtitle and an optional primary action button.
 */
@Composable
fun EmptyState(
    icon: ImageVector,
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    onAction: (() -> Unit)? = null,
) {
    val colors = SuperAppTheme.colors
    // The caller's modifier comes first, so the column fills whatever space the parent allows, and
    // Arrangement.Center vertically centres the whole group inside the 24dp padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The clip comes before the background so the fill is drawn circular; with the order
        // swapped, the background would paint a square.
        Box(
            modifier = Modifier
                .size(CIRCLE_DP.dp)
                .clip(CircleShape)
                .background(colors.textFieldContainer),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription leaves the icon to accessibility services as decoration,
            // so the title text carries the meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(ICON_DP.dp),
                tint = colors.iconPrimary,
            )
        }

        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            style = TypographyTokens.medium16.toTextStyle(),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
        )

        // When the subtitle is null, nothing is emitted, so no 4dp gap is left either.
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle(
                    fontSize = SUBTITLE_SP.sp,
                    fontWeight = FontWeight.Normal,
                ),
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }

        // The button is shown whenever actionText is set, even with no onAction; in that case the
        // safe call makes a click do nothing.
        if (actionText != null) {
            ButtonPrimary(
                text = actionText,
                onClick = { onAction?.invoke() },
                modifier = Modifier.padding(top = 24.dp),
            )
        }
    }
}
