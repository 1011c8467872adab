/*
 * Draws a full-width rounded card whose content is a Column, with a shadow chosen by
 * DashboardCardShadow and colours taken from SuperAppTheme. DashboardCard builds one modifier
 * chain: the shadow helper, clip, card background, the optional border helper, then padding, with
 * softShadowColor supplying the shadow tint. In the light theme the soft shadow is strengthened
 * and a faint border is added; in the dark theme the shadow colour is used as is and there is no
 * border. DashboardBodyCard fills in the dashboard body's radius, padding and gap.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norravan.superapp.designsystem.SuperAppColors
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.mockDp

@Composable
fun DashboardCard(
    modifier: Modifier = Modifier,
    contentGapDp: Int = CONTENT_GAP_DP,
    contentPaddingDp: Int = DashboardMetrics.CARD_PADDING,
    cornerRadius: Dp = 12.mockDp,
    shadow: DashboardCardShadow = DashboardCardShadow.Soft,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = SuperAppTheme.colors
    val isDark = SuperAppTheme.isDark
    val shape = RoundedCornerShape(cornerRadius)
    // The modifier order matters: the shadow comes before clip so it is not cut off, the
    // background comes after clip so its corners are rounded, and padding comes last so the border
    // sits on the card edge while the content is inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .dashboardCardShadow(
                style = shadow,
                shape = shape,
                color = softShadowColor(colors, isDark),
            )
            .clip(shape)
            .background(colors.cardContainer)
            .dashboardCardBorder(
                style = shadow,
                shape = shape,
                color = colors.cardShadow.copy(alpha = LIGHT_BORDER_ALPHA),
                isDark = isDark,
            )
            .padding(contentPaddingDp.mockDp),
        verticalArrangement = Arrangement.spacedBy(contentGapDp.dp),
    ) { content() }
}

/**
 * In the light theme the shadow alpha is multiplied by 2.6 and capped at 1, so 0.2 becomes 0.52
 * and 0.5 becomes 1.0 instead of 1.3.
 */
private fun softShadowColor(
    colors: SuperAppColors,
    isDark: Boolean,
): Color = when {
    isDark -> colors.cardShadow
    else -> colors.cardShadow.copy(
        alpha = (colors.cardShadow.alpha * LIGHT_SHADOW_ALPHA_MULTIPLIER)
            .coerceAtMost(1f),
    )
}

/**
 * Only Soft uses the themed colour, at elevation 12; Elevation3 keeps the default shadow colours
 * at elevation 6.
 */
private fun Modifier.dashboardCardShadow(
    style: DashboardCardShadow,
    shape: Shape,
    color: Color,
): Modifier = when (style) {
    DashboardCardShadow.Soft -> shadow(
        elevation = ELEVATION_DP.mockDp,
        shape = shape,
        ambientColor = color,
        spotColor = color,
    )
    DashboardCardShadow.Elevation3 -> shadow(ELEVATION_3_DP.mockDp, shape)
    DashboardCardShadow.Elevation3Soft -> elevation3SoftShadow(shape)
}

/**
 * This reads a const declared further down, which works because const values are inlined at
 * compile time.
 */
private val ELEVATION_3_SOFT_COLOR = Color.Black.copy(alpha = ELEVATION_3_SOFT_ALPHA)

fun Modifier.elevation3SoftShadow(shape: Shape): Modifier =
    shadow(
        elevation = ELEVATION_3_SOFT_DP.dp,
        shape = shape,
        ambientColor = ELEVATION_3_SOFT_COLOR,
        spotColor = ELEVATION_3_SOFT_COLOR,
    )

// Обводка только у мягкой тени в светлой теме.
private fun Modifier.dashboardCardBorder(
    style: DashboardCardShadow,
    shape: Shape,
    color: Color,
    isDark: Boolean,
): Modifier = when {
    // In every other case the receiver is returned unchanged, so the chain goes on without a
    // border.
    style == DashboardCardShadow.Soft && !isDark -> border(
        border = BorderStroke(BORDER_DP.mockDp, color),
        shape = shape,
    )
    else -> this
}

private const val ELEVATION_DP = 12
private const val ELEVATION_3_DP = 6
private const val ELEVATION_3_SOFT_DP = 4
private const val ELEVATION_3_SOFT_ALPHA = 0.50f
private const val CONTENT_GAP_DP = 4
private const val BORDER_DP = 1
private const val LIGHT_SHADOW_ALPHA_MULTIPLIER = 2.6f
/**
 * This value replaces the border colour's alpha rather than multiplying it, unlike the shadow
 * multiplier.
 */
private const val LIGHT_BORDER_ALPHA = 0.18f

/**
 * A [DashboardCard] with the dashboard body's radius, padding and gap; clickable only when
 * [onClick] is set.
 */
@Composable
fun DashboardBodyCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // clickable is applied to the caller's modifier, so it comes before the card's shadow, clip
    // and padding, and a tap anywhere on the card, padding included, counts; the shadow stays at
    // its Soft default.
    DashboardCard(
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        contentGapDp = DashboardMetrics.CARD_CONTENT_GAP,
        contentPaddingDp = DashboardMetrics.CARD_PADDING,
        cornerRadius = DashboardMetrics.CARD_RADIUS.dp,
        content = content,
    )
}
