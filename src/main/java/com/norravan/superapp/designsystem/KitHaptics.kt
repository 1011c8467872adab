package com.norravan.superapp.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

/**
 * Semantic haptics seam. Thin wrapper over Compose's [HapticFeedback] that maps a
 * [KitHaptic] event to the feedback type for the current platform level.
 */
@Immutable
public class KitHaptics internal constructor(private val feedback: HapticFeedback) {
    public fun perform(event: KitHaptic) {
        // The platform level is read on every call, so the event-to-type mapping is never cached.
        val type = event.feedbackType(hapticPlatformLevel())
        feedback.performHapticFeedback(type)
    }
}

/**
 * Maps a [KitHaptic] to the closest [HapticFeedbackType] available on the given API level.
 * `ToggleOn`/`ToggleOff` need API 34 ([TOGGLE_API]) and fall back to `VirtualKey`;
 * `Success` needs API 30 ([OUTCOME_API]) and falls back to `VirtualKey`; `Failure` needs
 * API 34 for `Reject` and falls back to `LongPress`.
 */
internal fun KitHaptic.feedbackType(sdk: Int): HapticFeedbackType = when (this) {
    KitHaptic.ToggleOn ->
        if (sdk >= TOGGLE_API) {
            HapticFeedbackType.ToggleOn
        } else {
            HapticFeedbackType.VirtualKey
        }
    KitHaptic.ToggleOff ->
        if (sdk >= TOGGLE_API) {
            HapticFeedbackType.ToggleOff
        } else {
            HapticFeedbackType.VirtualKey
        }
    KitHaptic.Success ->
        if (sdk >= OUTCOME_API) {
            HapticFeedbackType.Confirm
        } else {
            HapticFeedbackType.VirtualKey
        }
    KitHaptic.Failure ->
        if (sdk >= TOGGLE_API) {
            HapticFeedbackType.Reject
        } else {
            HapticFeedbackType.LongPress
        }
}

private const val TOGGLE_API = 34
private const val OUTCOME_API = 30

@Composable
fun rememberKitHaptics(): KitHaptics {
    val haptics = LocalHapticFeedback.current
    // Keyed on the current feedback instance, so a different LocalHapticFeedback provider gets a
    // fresh KitHaptics rather than one holding the old handle.
    return remember(haptics) { KitHaptics(haptics) }
}
