package com.norravan.superapp.designsystem

/**
 * Semantic haptic for a screen-side interaction. The kit names the event; [KitHaptics] picks the
 * matching `HapticFeedbackType` for the platform.
 */
public enum class KitHaptic { ToggleOn, ToggleOff, Success, Failure }
