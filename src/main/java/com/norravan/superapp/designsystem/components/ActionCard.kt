/*
 * Renders a full-width, rounded, clickable card. Its header row holds, from left to right, an
 * optional coloured status dot, an optional theme-tinted vector icon, a one-line title that fills
 * the spare width, an unread badge and a trailing control, with a description row below. The
 * selected flag is used in three places: the card border, the choice between the icon's filled and
 * outline paths, and the radio's checked state. Each private helper draws one part and reads its
 * colours from the theme itself, while materialSymbol caches the built vector for each path
 * string.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.cardSurface
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

private const val ACTION_CARD_BORDER_DP = 2
private const val ACTION_CARD_ICON_DP = 24
private const val ACTION_CARD_STATUS_DOT_DP = 9
private const val ACTION_CARD_DESC_ICON_DP = 17
private const val DESCRIPTION_MAX_LINES = 2
/**
 * Opacity applied to the secondary text colour for the NEUTRAL status dot.
 */
private const val NEUTRAL_DOT_ALPHA = 0.55f

/**
 * Card with an optional status dot, icon, unread badge and trailing control.
 * Tapping the card or the trailing radio invokes [onClick]; the radio is only
 * shown when [onClick] is set.
 */
@Composable
fun ActionCard(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    icon: ActionCardIcon? = null,
    statusDot: ActionCardStatus? = null,
    descriptionIcon: ImageVector? = null,
    badgeCount: Int? = null,
    trailing: ActionCardTrailing = ActionCardTrailing.RADIO,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    val colors = SuperAppTheme.colors
    // The card always gets a click lambda, so it responds to taps even when onClick is null, and
    // in that case the lambda does nothing.
    Card(
        onClick = { onClick?.invoke() },
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = SuperAppTheme.cardSurface),
        // Selected cards get a border in the primary container colour.
        border = if (selected) BorderStroke(ACTION_CARD_BORDER_DP.dp, colors.buttonPrimaryContainer) else null,
    ) {
        Column(Modifier.padding(all = 16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The dot carries its own 8dp end gap, so it stays spaced from what follows
                // whether or not an icon is present.
                statusDot?.let { StatusDot(it, modifier = Modifier.padding(end = 8.dp)) }
                icon?.let {
                    Icon(
                        imageVector = materialSymbol(it, filled = selected),
                        contentDescription = null,
                        modifier = Modifier.size(ACTION_CARD_ICON_DP.dp),
                        tint = colors.buttonPrimaryContainer,
                    )
                }
                // Weight 1f lets the title take all width left by the fixed-size items, which
                // keeps the badge and trailing control against the right edge and ellipsizes long
                // titles on a single line.
                Text(
                    text = title,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = if (icon != null) 8.dp else 0.dp),
                    style = TypographyTokens.medium18.toTextStyle(),
                    color = colors.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // badgeCount is passed on unchanged, null included, and UnreadBadge decides how a
                // null or zero count appears.
                UnreadBadge(count = badgeCount, modifier = Modifier.padding(start = 8.dp))
                // Trailing receives the same onClick as the card, so tapping the radio and tapping
                // the card run the same callback.
                Trailing(trailing, selected, onClick)
            }
            Description(description, descriptionIcon, Modifier.padding(top = 4.dp))
        }
    }
}

@Composable
private fun Trailing(trailing: ActionCardTrailing, selected: Boolean, onClick: (() -> Unit)?) {
    val colors = SuperAppTheme.colors
    when (trailing) {
        // The radio does not toggle itself; it only reports taps, so the caller must change
        // selected for the radio to change.
        ActionCardTrailing.RADIO -> if (onClick != null) {
            RadioButton(
                selected = selected,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(
                    selectedColor = colors.buttonPrimaryContainer,
                    unselectedColor = colors.textSecondary,
                ),
            )
        }
        // The chevron is drawn whatever onClick is, in the placeholder colour and at the same 24dp
        // as the leading icon.
        ActionCardTrailing.CHEVRON -> Chevron(
            color = colors.textFieldPlaceholder,
            modifier = Modifier.padding(start = 8.dp),
            size = ACTION_CARD_ICON_DP.dp,
        )
        ActionCardTrailing.NONE -> Unit
    }
}

@Composable
private fun StatusDot(status: ActionCardStatus, modifier: Modifier = Modifier) {
    val colors = SuperAppTheme.colors
    // NEUTRAL is drawn at 55% opacity so it looks weaker than the success and danger dots.
    val tint = when (status) {
        ActionCardStatus.POSITIVE -> colors.success
        ActionCardStatus.NEGATIVE -> colors.danger
        ActionCardStatus.NEUTRAL -> colors.textSecondary.copy(alpha = NEUTRAL_DOT_ALPHA)
    }
    // Clipping comes before the background, so the fill is a 9dp circle rather than a square.
    Box(
        modifier = modifier
            .size(ACTION_CARD_STATUS_DOT_DP.dp)
            .clip(CircleShape)
            .background(tint),
    )
}

@Composable
private fun Description(text: String, icon: ImageVector?, modifier: Modifier = Modifier) {
    val colors = SuperAppTheme.colors
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Without an icon the text starts at the row edge; with one, the icon takes 17dp plus a
        // 4dp gap.
        icon?.let {
            Icon(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(ACTION_CARD_DESC_ICON_DP.dp),
                tint = colors.textSecondary,
            )
        }
        Text(
            text = text,
            style = TypographyTokens.regular14.toTextStyle(),
            color = colors.textSecondary,
            maxLines = DESCRIPTION_MAX_LINES,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Builds a 24dp vector from the icon's filled or outline path data in a
 * 960-unit viewport; the group is shifted down by 960 so the path data is
 * drawn inside the viewport.
 */
@Composable
private fun materialSymbol(icon: ActionCardIcon, filled: Boolean): ImageVector {
    val data = if (filled) icon.filledPath else icon.outlinePath
    // The cache is keyed on the path string, so the vector is rebuilt only when that string
    // changes, for example when selected flips and the filled and outline paths differ;
    // recompositions with the same selection reuse the cached vector.
    return remember(data) {
        ImageVector.Builder(
            name = "action_card_icon",
            defaultWidth = ACTION_CARD_ICON_DP.dp,
            defaultHeight = ACTION_CARD_ICON_DP.dp,
            viewportWidth = 960f,
            viewportHeight = 960f,
        )
            .addGroup(name = "", translationY = 960f)
            .addPath(pathData = addPathNodes(data), fill = SolidColor(Color.Black))
            .clearGroup()
            .build()
    }
}
