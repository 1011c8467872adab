/*
 * Renders a tappable card with a bold number, an optional subtitle, a tariff line and a chevron
 * that animates between pointing right and pointing down. The caller owns the expanded flag: a tap
 * anywhere on the card, in either state, only calls onToggleExpand, and the card changes once the
 * caller passes the new flag back. Extra content appears under the tariff line only when expanded
 * is true and a slot was supplied.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.mockDp
import com.norravan.superapp.designsystem.mockStyle
import com.norravan.superapp.designsystem.icons.LkIcons
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * Font size of the number, in sp so it follows the user's font scaling.
 */
private const val NUMBER_SP = 16
/** Chevron icon size. */
private const val CHEVRON_DP = 20
/** Chevron pointing right → rotate clockwise to point down. */
private const val EXPANDED_ROTATION = 90f
/**
 * Duration of one full chevron swing between 0° and 90°.
 */
private const val CHEVRON_ANIMATION_MS = 150
private const val CARD_PADDING_DP = 12
private const val CARD_GAP_DP = 6
private const val SUBTITLE_EXTRA_TOP_DP = 2
/** Moves the chevron slightly right. */
private const val CHEVRON_RIGHT_NUDGE_DP = 4

/**
 * Card showing a number with a trailing chevron.
 *
 * - **Collapsed:** chevron points right; taps call [onToggleExpand].
 * - **Expanded:** [expandedContent] slot is shown; chevron rotates to point down ([EXPANDED_ROTATION]).
 */
@Composable
fun ExpandableNumberCard(
    number: String,
    subtitle: String,
    tariffLine: String,
    expanded: Boolean,
    onToggleExpand: () -> Unit,
    modifier: Modifier = Modifier,
    expandedContent: @Composable (ColumnScope.() -> Unit)? = null,
) {
    val colors = SuperAppTheme.colors
    // Animates toward the new target each time expanded changes, so a quick second tap reverses
    // from whatever angle the chevron has reached instead of jumping.
    val chevronRotation by animateFloatAsState(
        targetValue = if (expanded) EXPANDED_ROTATION else 0f,
        animationSpec = tween(durationMillis = CHEVRON_ANIMATION_MS),
        label = "number-card-chevron-rotation",
    )

    // The click handler is chained onto the caller's modifier, so the whole card is the tap target
    // and the caller's own modifiers come first in the chain.
    DashboardCard(
        modifier.clickable(onClick = onToggleExpand),
        CARD_GAP_DP,
        CARD_PADDING_DP,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the number all the width the chevron leaves free, which pushes the
            // chevron to the trailing edge.
            Text(
                text = number,
                modifier = Modifier.weight(1f),
                color = colors.textPrimary,
                style = TextStyle(
                    fontSize = NUMBER_SP.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )

            // With a null contentDescription, accessibility services announce no label for the
            // chevron. The offset shifts it visually without changing the space it takes in the
            // row, and the rotation spins it about its own centre.
            Icon(
                imageVector = LkIcons.chevronRight,
                contentDescription = null,
                modifier = Modifier
                    .size(CHEVRON_DP.mockDp)
                    .offset(x = CHEVRON_RIGHT_NUDGE_DP.mockDp)
                    .rotate(chevronRotation),
                tint = colors.textSecondary,
            )
        }

        // isNotBlank hides the subtitle for empty or whitespace-only text, while the tariff line
        // below is always shown, even when empty.
        if (subtitle.isNotBlank()) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = SUBTITLE_EXTRA_TOP_DP.mockDp),
                color = colors.textSecondary,
                style = TypographyTokens.regular12.mockStyle,
            )
        }

        Text(
            text = tariffLine,
            color = colors.textPrimary,
            style = TypographyTokens.regular12.mockStyle,
        )

        // Both conditions must hold; an expanded card with no slot only shows the rotated chevron.
        if (expanded && expandedContent != null) {
            // Children of the slot are stacked 6 apart in a start-aligned column that fills the
            // card width.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(6.mockDp),
                horizontalAlignment = Alignment.Start,
                content = expandedContent,
            )
        }
    }
}
