/*
 * Renders a tappable promotional card inside DashboardBodyCard, with a weighted text column
 * holding the message and an accent-coloured link, followed by an optional fixed-size image. The
 * image goes through a private layout modifier that lifts it and reports a smaller height. As a
 * result, it overhangs its slot above and below without making the row taller.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Promo banner: message plus an accent link and an optional illustration on the right.
 * The whole card is tappable via [onClick].
 */
@Composable
fun PromoCard(
    text: String,
    linkText: String,
    illustration: DrawableResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showIllustration: Boolean = true,
) {
    val colors = SuperAppTheme.colors
    val ink = dashboardInk()

    DashboardBodyCard(modifier = modifier, onClick = onClick) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(DashboardMetrics.PROMO_ROW_GAP.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column all the width left after the gap and the image, so
            // long text wraps instead of pushing the image out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(DashboardMetrics.PROMO_LINK_TOP.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = text,
                    style = TypographyTokens.ds16Medium.toTextStyle(),
                    color = ink.primary,
                )
                Text(
                    text = linkText,
                    style = TypographyTokens.ds12Medium.toTextStyle(),
                    color = colors.accentActivePrimaryForeground,
                )
            }
            // When this is false, no gap or image is added, and the text column fills the whole
            // row.
            if (showIllustration) {
                Image(
                    painter = painterResource(illustration),
                    contentDescription = null,
                    modifier = Modifier
                        .size(DashboardMetrics.PROMO_ILLUSTRATION.dp)
                        .risenIntoPadding(),
                )
            }
        }
    }
}

// Draws the content 8dp higher and reports a height shrunk by twice that, so the content
// overhangs into the surrounding padding instead of enlarging the row.
private fun Modifier.risenIntoPadding(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val risePx = DashboardMetrics.PROMO_ILLUSTRATION_RISE.dp.roundToPx()
    // For example, a 64px image with risePx 10 reports a height of 44 and is placed at y -10, so
    // it spills 10px past both edges. coerceAtLeast(0) keeps the height valid when the image is
    // shorter than twice the rise.
    layout(placeable.width, (placeable.height - 2 * risePx).coerceAtLeast(0)) {
        // A negative y draws the image above the top of its own slot.
        placeable.place(0, -risePx)
    }
}
