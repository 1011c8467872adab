package com.norravan.superapp.designsystem

import androidx.compose.runtime.Immutable
import androidx.compose.ui.hapticfeedback.HapticFeedback

/**
 * Semantic haptics seam. Thin wrapper over Compose's [HapticFeedback] that maps a
 * [KitHaptic] event to the feedback type for the current platform level.
 */
@Immutable
public class KitHaptics internal constructor(private val feedback: HapticFeedback) {
    public fun perform(event: KitHaptic) {
        // The platform level is read on every call, so the event-to-type mapping is never cached.
        val type = feedbackType(event, hapticPlatformLevel())
        feedback.performHapticFeedback(type)
    }
}
