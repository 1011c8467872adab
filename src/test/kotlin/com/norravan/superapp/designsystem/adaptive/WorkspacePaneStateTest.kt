/*
 * Checks WorkspacePaneState, the per-layout record of list and context pane widths plus three
 * collapse flags. The preset is derived from the flags and applied through withPreset. toggled
 * flips one pane but keeps at least one pane open. encode and decode store the state as a
 * semicolon-separated string, and decode repairs it against the window layout's defaults and width
 * limits.
 */
package com.norravan.superapp.designsystem.adaptive

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WorkspacePaneStateTest {
    /**
     * Expanded defaults are the baseline each check derives from: 280 and 320 with nothing
     * collapsed, as the last test asserts.
     */
    private val expanded = WorkspacePaneState.defaults(WindowLayout.Expanded)

    @Test
    fun presetsFollowTheFlags() {
        assertEquals(WorkspaceLayoutPreset.ListCenterContext, expanded.preset)
        val centerOnly = expanded.withPreset(WorkspaceLayoutPreset.CenterOnly)
        assertEquals(WorkspaceLayoutPreset.CenterOnly, centerOnly.preset)
        assertEquals(true to true, centerOnly.listCollapsed to centerOnly.contextCollapsed)
        // A collapsed center matches no preset, so preset is null, and applying ListCenter reopens
        // the center.
        assertNull(expanded.copy(centerCollapsed = true).preset)
        assertEquals(false, expanded.copy(centerCollapsed = true).withPreset(WorkspaceLayoutPreset.ListCenter).centerCollapsed)
    }

    @Test
    fun togglingNeverCollapsesEveryPane() {
        // Collapsing context and then center leaves only the list open. Toggling the list next
        // would leave no pane open, so the center reopens instead.
        val listOnly = expanded.toggled(WorkspacePane.Context).toggled(WorkspacePane.Center)
        assertEquals(WorkspacePaneState(280, 320, contextCollapsed = true, centerCollapsed = true), listOnly)
        assertEquals(false, listOnly.toggled(WorkspacePane.List).centerCollapsed)
    }

    @Test
    fun encodeDecodeRoundTripsAndRepairsStoredValues() {
        val state = WorkspacePaneState(300, 400, contextCollapsed = true, listCollapsed = false, centerCollapsed = true)
        // The fields are list width, context width, then the context, list and center flags
        // written as 1 or 0.
        assertEquals("300;400;1;0;1", state.encode())
        assertEquals(state, WorkspacePaneState.decode(WindowLayout.Expanded, state.encode()))
        assertEquals(expanded, WorkspacePaneState.decode(WindowLayout.Expanded, null))
        // Legacy values (under four fields) read the context as collapsed on Medium only.
        assertEquals(true, WorkspacePaneState.decode(WindowLayout.Medium, "300;320;0").contextCollapsed)
        assertEquals(false, WorkspacePaneState.decode(WindowLayout.Expanded, "300;320;0").contextCollapsed)
        // Malformed widths take the defaults, out-of-range ones are clamped, and only "1" sets a flag.
        assertEquals(WorkspacePaneState(280, 320), WorkspacePaneState.decode(WindowLayout.Expanded, "wide;x;yes;true;0"))
        // On Expanded, 9999 is clamped down to 400 for the list and 1 is raised to 300 for the
        // context. On Medium the list cap is 360.
        val clamped = WorkspacePaneState.decode(WindowLayout.Expanded, "9999;1;0;0;0")
        assertEquals(400 to 300, clamped.listWidth to clamped.contextWidth)
        assertEquals(360, WorkspacePaneState.decode(WindowLayout.Medium, "9999").listWidth)
        // A stored value with every flag set is repaired so the center stays open.
        assertEquals(false, WorkspacePaneState.decode(WindowLayout.Expanded, "280;320;1;1;1").centerCollapsed)
    }

    @Test
    fun defaultsAndPreferenceKeysPerLayout() {
        assertEquals(WorkspacePaneState(280, 320, contextCollapsed = true), WorkspacePaneState.defaults(WindowLayout.Medium))
        assertEquals(WorkspacePaneState(280, 320), expanded)
        assertEquals("panes.expanded", workspacePanePreferenceKey(WindowLayout.Expanded))
        assertEquals("panes.compact", workspacePanePreferenceKey(WindowLayout.Compact))
    }
}
