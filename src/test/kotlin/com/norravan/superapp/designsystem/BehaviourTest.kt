/*
 * Checks two behaviours through a Compose test rule. The first is the haptic mapping from
 * KitHaptic to platform feedback types; the second is that AnnounceOnBecomingTrue speaks only when
 * its condition changes from false to true.
 */
package com.norravan.superapp.designsystem

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.test.junit4.createComposeRule
import com.norravan.superapp.designsystem.components.RecordingHaptics
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class BehaviourTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun hapticsSendTheMappedFeedbackType() {
        // Provided as LocalHapticFeedback so rememberKitHaptics sends into it; sent collects every
        // type it receives, in order.
        val feedback = RecordingHaptics()
        val sent = feedback.sent
        var haptics: KitHaptics? = null
        rule.setContent {
            CompositionLocalProvider(LocalHapticFeedback provides feedback) { haptics = rememberKitHaptics() }
        }
        // Every entry is performed once, in declaration order, on the UI thread after composition
        // has settled.
        rule.runOnIdle { KitHaptic.entries.forEach { haptics!!.perform(it) } }
        // The expected list uses the platform level reported at run time, so the assertion holds
        // on any level.
        assertEquals(KitHaptic.entries.map { it.feedbackType(hapticPlatformLevel()) }, sent)
        assertEquals(HapticFeedbackType.ToggleOn, sent.first())
    }

    @Test
    fun feedbackTypeFallsBackOnOlderLevels() {
        // Each pair brackets a threshold: ToggleOff and Failure need level 34 and Success needs
        // 30. Below those levels they map to VirtualKey, VirtualKey and LongPress.
        assertEquals(HapticFeedbackType.VirtualKey, KitHaptic.ToggleOff.feedbackType(33))
        assertEquals(HapticFeedbackType.ToggleOff, KitHaptic.ToggleOff.feedbackType(34))
        assertEquals(HapticFeedbackType.VirtualKey, KitHaptic.Success.feedbackType(29))
        assertEquals(HapticFeedbackType.Confirm, KitHaptic.Success.feedbackType(30))
        assertEquals(HapticFeedbackType.LongPress, KitHaptic.Failure.feedbackType(33))
        assertEquals(HapticFeedbackType.Reject, KitHaptic.Failure.feedbackType(34))
    }

    @Test
    fun announcesOnlyWhenTheConditionTurnsTrue() {
        val spoken = mutableListOf<String>()
        val announcer = object : AccessibilityAnnouncer {
            override fun announce(message: String) {
                spoken += message
            }
        }
        val condition = mutableStateOf(false)
        rule.setContent {
            AnnounceOnBecomingTrue(condition.value, "ready", announcer)
            // True from the first composition, so it must never announce: only a change from false
            // to true counts.
            AnnounceOnBecomingTrue(true, "already", announcer)
        }
        rule.waitForIdle()
        assertEquals(emptyList<String>(), spoken)
        condition.value = true
        rule.waitForIdle()
        // Turning the condition back off adds nothing, so exactly one "ready" is expected.
        condition.value = false
        rule.waitForIdle()
        assertEquals(listOf("ready"), spoken)
    }
}
