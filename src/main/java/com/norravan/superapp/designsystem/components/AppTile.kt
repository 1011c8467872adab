package com.norravan.superapp.designsystem.components

import org.jetbrains.compose.resources.DrawableResource

/** A tile: icon + label, with a click callback. */
data class AppTile(
    val icon: DrawableResource,
    val label: String,
    val onClick: () -> Unit,
)
