/*
 * Bundles an icon, a label and the callback to run on tap; @Immutable tells Compose that instances
 * are stable.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.vector.ImageVector

@Immutable
data class FloatingNavAction(
    val icon: ImageVector,
    val label: String,
    val onClick: () -> Unit,
)
