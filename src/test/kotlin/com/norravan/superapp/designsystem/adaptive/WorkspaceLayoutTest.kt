package com.norravan.superapp.designsystem.adaptive

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WorkspaceLayoutTest {
    private val expanded = WorkspacePaneState.defaults(WindowLayout.Expanded)

    @Test
    fun contextDocksWhenItFitsAndExcessComesFromContextThenList() {
        assertEquals(WorkspaceExpandedPanes(280, 320, true, true, true), resolveExpandedPanes(1200, expanded))
        assertEquals(318, resolveExpandedPanes(1000, expanded).contextWidth)
        val tight = resolveExpandedPanes(950, expanded)
        assertEquals(300 to 248, tight.contextWidth to tight.listWidth)
        assertTrue(workspaceContextFits(942))
        assertFalse(workspaceContextFits(941))
        // The context's own flag is ignored: the question is whether it would dock if shown.
        assertTrue(workspaceContextFits(WindowLayout.Expanded, 1200, expanded.copy(contextCollapsed = true)))
    }

    @Test
    fun undockedContextLeavesTheListToFitOrOverflow() {
        val fits = resolveExpandedPanes(900, expanded)
        assertEquals(WorkspaceExpandedPanes(280, 320, false, true, true, false), fits)
        val overflow = resolveExpandedPanes(600, expanded)
        assertEquals(WorkspaceExpandedPanes(240, 320, false, false, true, true), overflow)
        // Medium relaxes the centre to 320 beside the list.
        val medium = resolveWorkspacePanes(WindowLayout.Medium, 700, WorkspacePaneState.defaults(WindowLayout.Medium))
        assertEquals(true to false, medium.listDocked to medium.listOverflow)
        // With the list and context hidden, the centre stays open even when it was collapsed.
        val bare = expanded.copy(listCollapsed = true, contextCollapsed = true, centerCollapsed = true)
        assertTrue(resolveExpandedPanes(1200, bare).centerOpen)
    }

    @Test
    fun centreCollapsedBesideDockedContextCapsTheList() {
        val state = expanded.copy(centerCollapsed = true, listWidth = 400)
        val panes = resolveExpandedPanes(700, state)
        assertEquals(true to false, panes.contextDocked to panes.centerOpen)
        assertEquals(700 - 56 - 300 - 2, panes.listWidth)
    }

    @Test
    fun dragsClampWidths() {
        val spec = WorkspacePanes.listExpanded
        assertEquals(290, dragPaneWidth(280, 10.7f, spec))
        assertEquals(270, dragPaneWidth(280, 10f, spec, inverted = true))
        assertEquals(400, dragPaneWidth(280, 500f, spec))
        assertEquals(240, dragPaneWidth(280, -500f, spec))
    }

    @Test
    fun dockedContextDragKeepsTheCentreMinimumAndNarrowsTheList() {
        val wide = dragContextPane(WindowLayout.Expanded, 1200, expanded, 600)
        assertEquals(460 to 280, wide.contextWidth to wide.listWidth)
        val narrow = dragContextPane(WindowLayout.Expanded, 1000, expanded, 600)
        assertEquals(358 to 240, narrow.contextWidth to narrow.listWidth)
        // A collapsed list is a strip: the context may take the rest and the list width is kept.
        val noList = dragContextPane(WindowLayout.Expanded, 1000, expanded.copy(listCollapsed = true), 800)
        assertEquals(460 to 280, noList.contextWidth to noList.listWidth)
        // Undocked, the width is only clamped.
        val undocked = dragContextPane(WindowLayout.Expanded, 900, expanded, 100)
        assertEquals(300 to 280, undocked.contextWidth to undocked.listWidth)
    }
}
