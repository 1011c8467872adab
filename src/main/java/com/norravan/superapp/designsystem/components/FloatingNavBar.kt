package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.cardSurface
import com.norravan.superapp.designsystem.elementBrand
import com.norravan.superapp.designsystem.elementSub

private const val CAPSULE_RADIUS_DP = 27
private const val CAPSULE_PADDING_DP = 5
private const val TAB_WIDTH_DP = 52
private const val TAB_HEIGHT_DP = 44
private const val TAB_RADIUS_DP = 22
private const val TAB_ICON_DP = 24
private const val ACTION_OUTER_DP = 54
private const val ACTION_INNER_DP = 44
private const val ACTION_ICON_DP = 24
private const val ELEVATION_DP = 6
private const val BAR_BOTTOM_MARGIN_DP = 22

/**
 * Bottom navigation with an optional detached quick-action button.
 *
 * Two pieces laid out in a centered horizontal row:
 *  - **Capsule**: card surface, pill radius (27.dp), 5.dp padding, tabs spaced
 *    4.dp apart, each 52×44 dp with a 24.dp icon.
 *  - **Action button**: 54.dp outer button + 44.dp brand circle with the icon.
 *    Optional; pass null to omit.
 *
 * The selected tab gets the brand fill and its filled icon; the others stay
 * transparent with the sub element color. Per-item click is wired internally.
 */
@Composable
fun FloatingNavBar(
    items: List<FloatingNavItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    action: FloatingNavAction? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(bottom = BAR_BOTTOM_MARGIN_DP.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .shadow(elevation = ELEVATION_DP.dp, shape = RoundedCornerShape(CAPSULE_RADIUS_DP.dp))
                .background(color = SuperAppTheme.cardSurface, shape = RoundedCornerShape(CAPSULE_RADIUS_DP.dp))
                .padding(CAPSULE_PADDING_DP.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            items.forEachIndexed { index, item ->
                FloatingNavTab(item = item, selected = index == selectedIndex, onClick = { onSelect(index) })
            }
        }
        if (action != null) {
            FloatingNavActionButton(action = action)
        }
    }
}

@Composable
private fun FloatingNavTab(item: FloatingNavItem, selected: Boolean, onClick: () -> Unit) {
    val colors = SuperAppTheme.colors
    Box(
        modifier = Modifier
            .size(width = TAB_WIDTH_DP.dp, height = TAB_HEIGHT_DP.dp)
            .clip(RoundedCornerShape(TAB_RADIUS_DP.dp))
            .background(
                if (selected) SuperAppTheme.elementBrand
                else androidx.compose.ui.graphics.Color.Transparent,
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Wrap the icon in its own Box so the [UnreadBadge] sits on the icon's
        // top-end corner regardless of tab width.
        Box(contentAlignment = Alignment.TopStart) {
            Icon(
                imageVector = if (selected) item.iconFill else item.icon,
                contentDescription = item.label,
                modifier = Modifier.size(TAB_ICON_DP.dp),
                tint = if (selected) colors.buttonPrimaryContent else SuperAppTheme.elementSub,
            )
            UnreadBadge(count = item.badgeCount, modifier = Modifier.align(Alignment.TopEnd))
        }
    }
}

@Composable
private fun FloatingNavActionButton(action: FloatingNavAction) {
    val colors = SuperAppTheme.colors
    IconButton(
        onClick = action.onClick,
        modifier = Modifier
            .size(ACTION_OUTER_DP.dp)
            .clip(CircleShape),
    ) {
        Box(
            modifier = Modifier
                .size(ACTION_INNER_DP.dp)
                .shadow(elevation = ELEVATION_DP.dp, shape = CircleShape)
                .background(SuperAppTheme.elementBrand, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = action.icon,
                contentDescription = action.label,
                modifier = Modifier.size(ACTION_ICON_DP.dp),
                tint = colors.buttonPrimaryContent,
            )
        }
    }
}
