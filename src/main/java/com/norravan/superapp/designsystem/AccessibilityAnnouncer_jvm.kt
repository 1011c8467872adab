package com.norravan.superapp.designsystem

import androidx.compose.runtime.Composable

/**
 * JVM stub: the returned [AccessibilityAnnouncer] ignores every announcement.
 */
@Composable
public fun rememberAccessibilityAnnouncer(): AccessibilityAnnouncer = NoOpAccessibilityAnnouncer

/**
 * One shared stateless instance, so every call returns the same object.
 */
private val NoOpAccessibilityAnnouncer = object : AccessibilityAnnouncer {
    override fun announce(message: String) {
        // no platform accessibility announcer on JVM
    }
}
