package com.norravan.superapp.designsystem.adaptive

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.ranges.coerceIn

/** Bounds for a side-pane width in dp. */
@StabilityInferred(parameters = 1)
data class WorkspacePaneSpec(val default: Int, val min: Int, val max: Int) {
    /**
     * coerceIn throws IllegalArgumentException when min exceeds max.
     */
    fun clamp(value: Int): Int = value.coerceIn(min, max)
}
