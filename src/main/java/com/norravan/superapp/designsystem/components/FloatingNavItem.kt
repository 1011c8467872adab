/*
 * Describes one item by two icons (icon and iconFill) and a label, plus an optional badge count
 * that is null unless given.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector

@Immutable
data class FloatingNavItem(
    val icon: ImageVector,
    val iconFill: ImageVector,
    val label: String,
    val badgeCount: Int? = null,
)
