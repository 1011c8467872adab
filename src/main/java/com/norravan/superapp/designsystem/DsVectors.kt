package com.norravan.superapp.designsystem

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Vector icon rendered through [painterResource]. [tint] defaults to [Color.Unspecified]
 * (preserve the vector's own fill); pass a color for monochrome state icons.
 */
@Composable
public fun DsIcon(
    id: DrawableResource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    // Icon with Color.Unspecified skips tinting; any other color replaces every fill with that
    // color.
    Icon(
        painter = painterResource(id),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}

/**
 * Brand mark drawn in its true color (NOT tinted). [contentDescription] names the provider
 * (or `null` for a decorative instance alongside its own label).
 */
@Composable
public fun DsBrandMark(
    id: DrawableResource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // Image rather than Icon, because Icon applies a default content-color tint over the brand
    // colors.
    Image(
        painter = painterResource(id),
        contentDescription = contentDescription,
        modifier = modifier,
    )
}
