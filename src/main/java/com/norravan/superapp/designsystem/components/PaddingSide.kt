package com.norravan.superapp.designsystem.components

/**
 * Which side of a stepper button takes the inset.
 */
internal enum class PaddingSide { Start, End }
