package com.norravan.superapp.designsystem.components

import androidx.compose.ui.graphics.Color

/**
 * Background + border + content color triple for a field; a null [border] means no border color is set.
 */
private data class FieldColors(
    val container: Color,
    val border: Color?,
    val content: Color,
)
