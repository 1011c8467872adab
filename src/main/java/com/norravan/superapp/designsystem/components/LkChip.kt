package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.mockDp
import com.norravan.superapp.designsystem.mockStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * A small category label.
 *
 * Stateless and copy-led: the caller supplies the [text]; the chip adds only fixed chrome (medium
 * 12sp label on a rounded chip-container fill, single line, ellipsized).
 *
 * @param text the label copy.
 * @param modifier applied to the chip surface.
 */
@Composable
fun LkChip(
    text: String,
    modifier: Modifier = Modifier,
) {
    val colors = SuperAppTheme.colors
    // Modifier order matters here. Clip comes before background so the fill follows the rounded
    // corners. Padding comes last so it insets the text inside the fill. The caller's modifier
    // sits outermost.
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(RADIUS_DP.mockDp))
            .background(colors.chipContainer)
            .padding(horizontal = PADDING_H_DP.mockDp, vertical = PADDING_V_DP.mockDp),
        style = TypographyTokens.medium12.mockStyle,
        color = colors.chipContent,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * These are plain integers that mockDp converts at the call site.
 */
private const val RADIUS_DP = 14
private const val PADDING_H_DP = 14
private const val PADDING_V_DP = 7
