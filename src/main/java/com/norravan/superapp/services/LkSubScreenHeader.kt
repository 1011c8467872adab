/*
 * Builds a sub-screen header in Compose: a full-width column painted with a theme-derived gradient
 * that holds a three-slot top bar row and, when enabled, a thin divider below it. The header puts
 * a back button made by LkHeaderAction in the row's start slot, the caller's trailing content in
 * the end slot and the Title composable in the center. Title switches between a one-line layout
 * and a stacked title/subtitle layout. Only when a click handler is given does it make the title
 * block tappable and add a rotated chevron. Colors are read from SuperAppTheme on each
 * composition, and only the gradient brush is remembered.
 */
package com.norravan.superapp.services

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.appBarDivider
import com.norravan.superapp.designsystem.mockDp
import com.norravan.superapp.designsystem.mockStyle
import com.norravan.superapp.designsystem.gradientTopBarBrush
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.components.Chevron
import com.norravan.superapp.designsystem.components.GradientTopBarRow
import com.norravan.superapp.designsystem.icons.BackofficeIcons
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.resources.main_profile_back
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import org.jetbrains.compose.resources.stringResource

/**
 * Sizes are plain integers that are turned into Dp with mockDp where they are used.
 */
private const val BUTTON_DP = 48
private const val ICON_DP = 24
private const val RULE_DP = 1
private const val TITLE_CHEVRON_DP = 16
/**
 * Degrees passed to rotate for the chevron after the title.
 */
private const val QUARTER_TURN = 90f
/**
 * The line height is in em, so it scales with the subtitle font size: at 14sp it gives 19.6sp
 * lines.
 */
private const val SUBTITLE_LINE_HEIGHT_EM = 1.4f

/**
 * Header bar for sub-screens: a back action, a centered title and an optional
 * trailing slot in a [GradientTopBarRow] over a [gradientTopBarBrush]
 * background, with an optional divider below when [showRule] is set.
 *
 * Supports two title layouts:
 *  - Single-line ([subtitle] null).
 *  - Stacked ([subtitle] non-null) — 18sp Medium primary title + 14sp
 *    Regular secondary subtitle.
 *
 * Optional [onTitleClick] makes the title block tappable with a 16dp
 * chevron rendered after the title.
 */
@Composable
fun LkSubScreenHeader(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onTitleClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    showRule: Boolean = true,
) {
    val isDark = SuperAppTheme.isDark
    val colors = SuperAppTheme.colors
    // The brush is rebuilt only when dark mode or the background color changes, so other
    // recompositions reuse the same instance.
    val gradientBrush = remember(isDark, colors.background) {
        gradientTopBarBrush(isDark, colors.background)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(gradientBrush),
    ) {
        // The leading slot is left empty and the back action goes in the start slot, so the title
        // centers between start and end.
        GradientTopBarRow(
            leading = null,
            start = {
                LkHeaderAction(
                    icon = BackofficeIcons.arrowBack,
                    label = stringResource(Res.string.main_profile_back),
                    onClick = onBack,
                )
            },
            end = trailing,
            center = { Title(title, subtitle, onTitleClick) },
        )
        // The divider sits inside the gradient column, so it is drawn under the row and takes the
        // full header width.
        if (showRule) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(RULE_DP.mockDp)
                    .background(headerRuleColor()),
            )
        }
    }
}

/** The theme's app bar divider, falling back to the secondary border color. */
@Composable
private fun headerRuleColor(): Color =
    SuperAppTheme.appBarDivider ?: SuperAppTheme.colors.basicBorderSecondary

/**
 * 48dp circular icon button with a centered 24dp icon. Uses [CircleShape] +
 * [Modifier.clickable] instead of an opaque hit-target so the gradient
 * header reads through.
 */
@Composable
fun LkHeaderAction(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The ripple is clipped to the circle, while the icon stays 24dp in the middle of the 48dp
    // box.
    Box(
        modifier = modifier
            .size(BUTTON_DP.mockDp)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(ICON_DP.mockDp),
            tint = SuperAppTheme.colors.basicTextPrimary,
        )
    }
}

/**
 * Center content of the bar. The outer weight(1f) takes all width left between the start and end
 * slots. The inner weight(1f, fill = false) lets the text block shrink to its content, so the
 * chevron sits right after the text, yet still caps it so long titles end in an ellipsis. With a
 * null subtitle, a single Text is drawn. Otherwise a merged column is drawn.
 */
@Composable
private fun RowScope.Title(
    title: String,
    subtitle: String?,
    onClick: (() -> Unit)?,
) {
    val ink = SuperAppTheme.colors.basicTextPrimary
    val baseModifier = Modifier.weight(1f)
    // clickable comes after weight, so the hit area is the whole weighted width, including the
    // empty space on either side of the centered text.
    val clickableModifier = if (onClick != null) baseModifier.clickable(onClick = onClick) else baseModifier
    Row(
        modifier = clickableModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (subtitle == null) {
            Text(
                modifier = Modifier.weight(1f, fill = false),
                text = title,
                color = ink,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TypographyTokens.ds18Medium.mockStyle,
            )
        } else {
            // Title and subtitle are read out as a single element.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .semantics(mergeDescendants = true) {},
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Title and subtitle are each capped to one line on their own, so a long title
                // never pushes the subtitle out.
                Text(
                    text = title,
                    color = ink,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TypographyTokens.ds18Medium.mockStyle,
                )
                // The subtitle style comes from toTextStyle rather than mockStyle, with only the
                // line height overridden.
                Text(
                    text = subtitle,
                    color = ink,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TypographyTokens.ds14Regular.toTextStyle().copy(lineHeight = SUBTITLE_LINE_HEIGHT_EM.em),
                )
            }
        }
        // The chevron appears only when the title is tappable. It is padded 4 units from the text
        // and turned a quarter turn by rotate.
        if (onClick != null) {
            Chevron(
                ink,
                modifier = Modifier.padding(start = 4.mockDp).rotate(QUARTER_TURN),
                size = TITLE_CHEVRON_DP.mockDp,
            )
        }
    }
}
