/*
 * Draws a round, icon-only button in the theme's primary button colors. It reads the theme colors
 * once, puts a ripple built from the primary ripple color around a Material IconButton, and draws
 * a tinted icon inside it.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.rippleConfigurationOf

/**
 * Public, unlike the icon size, so other code can read the button's outer diameter.
 */
const val FAB_SIZE_DP = 56
private const val FAB_ICON_DP = 24

/**
 * Icon-only FAB: a flat circle of [FAB_SIZE_DP] painted with
 * [SuperAppTheme.colors.buttonPrimaryContainer], using the primary button ripple.
 */
@Composable
fun Fab(
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = SuperAppTheme.colors
    // The ripple configuration applies only to composables inside this block, so the IconButton's
    // press ripple takes the primary ripple color.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleConfigurationOf(colors.buttonPrimaryRipple),
    ) {
        // Caller modifiers come first. Size precedes clip so the circle is 56 dp across, and clip
        // precedes background so the fill is round.
        IconButton(
            onClick = onClick,
            modifier =
                modifier
                    .size(FAB_SIZE_DP.dp)
                    .clip(CircleShape)
                    .background(colors.buttonPrimaryContainer),
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(FAB_ICON_DP.dp),
                tint = colors.buttonPrimaryContent,
            )
        }
    }
}
