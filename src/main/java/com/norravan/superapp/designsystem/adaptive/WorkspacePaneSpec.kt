package com.norravan.superapp.designsystem.adaptive

/** Bounds for a side-pane width in dp. */
data class WorkspacePaneSpec(val default: Int, val min: Int, val max: Int) {
    /**
     * coerceIn throws IllegalArgumentException when min exceeds max.
     */
    fun clamp(value: Int): Int = value.coerceIn(min, max)
}
