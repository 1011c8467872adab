package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.DrawableResource

/** One legend entry of [ChargesCard]: an icon tinted [color] beside its [text]. */
@Immutable
data class ChargeLegendItem(
    val icon: DrawableResource,
    val color: Color,
    val text: String,
)
