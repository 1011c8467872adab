package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.appBarContainer
import com.norravan.superapp.designsystem.appBarDivider
import com.norravan.superapp.designsystem.onAppBar
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.icons.BackofficeIcons
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/** Minimum height of the bar row. */
private const val BAR_MIN_HEIGHT_DP = 56

/** Bottom padding of the bar row. */
private const val BAR_BOTTOM_PADDING_DP = 14

/** Size of the back button touch target. */
private const val BACK_TARGET_DP = 40

/** Size of the back arrow icon. */
private const val BACK_ICON_DP = 20

/** Height of the bottom divider. */
private const val DIVIDER_HEIGHT_DP = 1

/**
 * Spoken label for the back icon in accessibility services.
 */
private const val BACK_LABEL = "Назад"

/**
 * App bar with an optional back button, a single-line title and an
 * optional bottom divider.
 *
 * The bar reads its surface, divider, and content colors from
 * [SuperAppTheme]; the divider is only drawn when the theme provides one.
 *
 * @param onBack Optional click handler for the back arrow. When `null`,
 * no back button is rendered (the title shifts back into the leading
 * padding column).
 */
@Composable
fun AppBar(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
) {
    // A null divider from the theme means no divider box and no extra height.
    val divider = SuperAppTheme.appBarDivider
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxWidth()
            .background(SuperAppTheme.appBarContainer),
    ) {
        // statusBarsPadding comes before defaultMinSize, so the 56dp minimum is measured below the
        // status bar inset. The inner padding (8dp top, 14dp bottom) falls inside that minimum.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .defaultMinSize(minHeight = BAR_MIN_HEIGHT_DP.dp)
                .padding(
                    start = if (onBack != null) 8.dp else 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = BAR_BOTTOM_PADDING_DP.dp,
                ),
        ) {
            // With a back button the row starts at 8dp and the title adds 8dp, so the title starts
            // at 8 + 40 + 8 = 56dp. Without one, the title starts at the row's 16dp start padding.
            if (onBack != null) {
                BackButton(onBack = onBack)
            }
            // weight(1f) gives the title all width left after the back button. With softWrap off
            // and one line, a long title ends in an ellipsis instead of pushing the row wider.
            Text(
                text = title,
                style = TypographyTokens.medium18.toTextStyle(),
                color = SuperAppTheme.onAppBar,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = if (onBack != null) 8.dp else 0.dp),
            )
        }
        if (divider != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(DIVIDER_HEIGHT_DP.dp)
                    .background(divider),
            )
        }
    }
}

@Composable
private fun BackButton(onBack: () -> Unit) {
    // The clip comes before clickable so the press ripple stays inside the 40dp circle.
    Box(
        modifier = Modifier
            .size(BACK_TARGET_DP.dp)
            .clip(CircleShape)
            .clickable(onClick = onBack),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = BackofficeIcons.arrowBack,
            contentDescription = BACK_LABEL,
            tint = SuperAppTheme.onAppBar,
            modifier = Modifier.size(BACK_ICON_DP.dp),
        )
    }
}
