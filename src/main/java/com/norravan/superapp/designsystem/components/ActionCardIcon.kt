package com.norravan.superapp.designsystem.components

/** Outline + filled path data for an action card icon. */
data class ActionCardIcon(
    val outlinePath: String,
    val filledPath: String,
)
