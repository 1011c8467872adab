/*
 * Draws a list row with a title, an optional subtitle, an optional leading icon, optional trailing
 * text, and either a trailing icon or a chevron, all in one Row. The caller's modifier comes
 * first, then click handling, then a minimum height, then the content padding. When showDivider is
 * set, the row and a thin full-width line below it are stacked in a Column.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.rowDivider
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * Sets the size of both the leading icon and the trailing icon.
 */
private const val LEADING_ICON_DP = 24
private const val DIVIDER_HEIGHT_DP = 1

@Composable
fun ListCell(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    trailingText: String? = null,
    showChevron: Boolean = false,
    trailingIcon: ImageVector? = null,
    leadingIcon: ImageVector? = null,
    showDivider: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    onClick: (() -> Unit)? = null
) {
    val colors = SuperAppTheme.colors
    val dividerColor = SuperAppTheme.rowDivider
    // Without onClick, no clickable modifier is added, so the row gets no ripple and no click
    // semantics.
    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // Clickable comes before padding, so the padded area is also tappable. The 48dp minimum covers
    // the padding too: with the default 8dp top and bottom, the content itself needs only 32dp.
    val rowMod = modifier.fillMaxWidth().then(clickable).defaultMinSize(minHeight = 48.dp).padding(contentPadding)
    // Wrapping the row in a lambda lets both branches below emit the same row without repeating
    // it.
    val row = @Composable {
        Row(modifier = rowMod, verticalAlignment = Alignment.CenterVertically) {
            leadingIcon?.let {
                Icon(
                    it,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp).size(LEADING_ICON_DP.dp),
                    tint = colors.buttonPrimaryContainer
                )
            }
            // Weight 1f gives the text column all leftover width, which pushes the trailing items
            // to the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = colors.textPrimary,
                    style = TypographyTokens.medium16.toTextStyle()
                )
                subtitle?.let {
                    Text(
                        text = it,
                        color = colors.textSecondary,
                        style = TypographyTokens.regular14.toTextStyle()
                    )
                }
            }
            trailingText?.let {
                Text(
                    text = it,
                    color = colors.textSecondary,
                    style = TypographyTokens.regular14.toTextStyle(),
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
            // A trailing icon takes precedence over the chevron.
            when {
                trailingIcon != null -> Icon(
                    trailingIcon,
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp).size(LEADING_ICON_DP.dp),
                    tint = colors.iconPrimary
                )
                // When there is no trailing icon and showChevron is false, nothing is drawn at the
                // end.
                showChevron -> Chevron(
                    color = colors.iconPrimary,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }
    if (showDivider) {
        Column(modifier = Modifier.fillMaxWidth()) {
            row()
            // The divider sits outside rowMod, so it takes no padding, adds no height to the row's
            // minimum, and does not respond to clicks.
            Box(modifier = Modifier.fillMaxWidth().height(DIVIDER_HEIGHT_DP.dp).background(dividerColor))
        }
    } else {
        row()
    }
}
