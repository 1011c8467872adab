package com.norravan.superapp.designsystem.adaptive

import androidx.compose.ui.graphics.vector.ImageVector

/** One destination of [SuperAppDesktopRail], selected by its [key]. */
data class RailDestination(
    val key: String,
    val label: String,
    val icon: ImageVector,
    val selectedIcon: ImageVector,
    val badgeCount: Int? = null,
)
