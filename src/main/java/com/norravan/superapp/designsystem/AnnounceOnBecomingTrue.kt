@file:JvmName("AccessibilityAnnouncerKt")

package com.norravan.superapp.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Convenience helper to announce when [condition] transitions false → true (doesn't fire on mount when already true).
 */
@Composable
public fun AnnounceOnBecomingTrue(
    condition: Boolean,
    message: String,
    announcer: AccessibilityAnnouncer = rememberAccessibilityAnnouncer(),
) {
    // Seeded with the first value, so a condition already true at mount is not announced.
    var wasTrue by remember { mutableStateOf(condition) }
    // Keyed on condition alone, so a new message while it stays true is not announced.
    LaunchedEffect(condition) {
        if (condition && !wasTrue) announcer.announce(message)
        wasTrue = condition
    }
}
