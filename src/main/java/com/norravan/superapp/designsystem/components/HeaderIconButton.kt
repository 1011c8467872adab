/*
 * Draws a round, clickable header button holding a theme-tinted icon.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.elementSub

/** Round 48dp header button with a 24dp [icon]; [label] is its content description. */
@Composable
fun HeaderIconButton(icon: ImageVector, label: String, onClick: () -> Unit) {
    // Clipping before clickable keeps the press indication inside the circle; Role.Button and the
    // icon's content description are what accessibility services read.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The tint replaces the vector's own fill, so placeholder icons built with a black fill
        // take the theme's elementSub colour.
        Icon(icon, contentDescription = label, modifier = Modifier.size(24.dp), tint = SuperAppTheme.elementSub)
    }
}
