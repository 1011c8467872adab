/*
 * Shows an unread count as a small badge-coloured pill, or nothing at all.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * Small pill with an unread [count] in the badge colour. Draws nothing for null or a count below 1.
 */
@Composable
fun UnreadBadge(count: Int?, modifier: Modifier = Modifier) {
    // Returning before any layout means a null, 0 or negative count takes no space, and the theme
    // is not read in that case.
    if (count == null || count < 1) return
    val colors = SuperAppTheme.colors
    // Modifier order matters: the background is clipped to the 8dp corners, the 16dp minimum keeps
    // a one-digit count such as 7 from shrinking below a pill, and the padding lies inside the
    // coloured area.
    Text(
        text = count.toString(),
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colors.badge)
            .defaultMinSize(minWidth = 16.dp)
            .padding(horizontal = 4.dp),
        color = colors.basicTextInverse,
        textAlign = TextAlign.Center,
        style = TypographyTokens.ds10Regular.toTextStyle(),
    )
}
