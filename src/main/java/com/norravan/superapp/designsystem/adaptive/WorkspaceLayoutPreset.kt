package com.norravan.superapp.designsystem.adaptive

/**
 * Snapshot presets of pane visibility: which of the list and context panes are open
 * beside the center pane.
 */
enum class WorkspaceLayoutPreset(val listOpen: Boolean, val contextOpen: Boolean) {
    /**
     * Each of the four open/closed pairings appears exactly once, so lookup by flags is
     * unambiguous.
     */
    ListCenter(listOpen = true, contextOpen = false),
    ListCenterContext(listOpen = true, contextOpen = true),
    CenterOnly(listOpen = false, contextOpen = false),
    CenterContext(listOpen = false, contextOpen = true),
}
