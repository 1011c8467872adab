package com.norravan.superapp.designsystem

/**
 * Seam for posting spoken accessibility announcements (TalkBack / VoiceOver live-region style).
 * Announcements may be dropped by the platform, so callers should also show the change visually.
 */
public interface AccessibilityAnnouncer {
    /**
     * Returns nothing, so callers cannot tell whether the message was spoken.
     */
    public fun announce(message: String)
}
