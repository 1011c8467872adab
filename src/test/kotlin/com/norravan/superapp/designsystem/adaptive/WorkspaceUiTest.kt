/*
 * Drives the adaptive workspace composables through the Compose test rule, each wrapped in the
 * theme by show. It covers the layout menu, pane strips and collapsible panes that depend on a
 * fraction, and the splitter's drag and reset. It also covers the sideways modifier,
 * lerpPaneWidth, the list-detail scaffold under LocalWindowLayout, and the desktop rail's
 * selection, badges and key focus, with railNeighbourIndex tested directly. State objects changed
 * between assertions let one composition be checked in several states.
 */
package com.norravan.superapp.designsystem.adaptive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.components.show
import com.norravan.superapp.designsystem.icons.SoftphoneIcons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class WorkspaceUiTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun layoutMenuListsPresetsAndPanesAndClosesOnAChoice() {
        // Presets and panes go into one list, so the assertion checks both the order and the kind
        // of each callback.
        val chosen = mutableListOf<Any>()
        rule.show {
            WorkspaceLayoutMenuButton(
                icon = SoftphoneIcons.UnfoldMore,
                label = "Раскладка",
                panesTitle = "Панели",
                currentPreset = WorkspaceLayoutPreset.ListCenter,
                presetLabel = { it.name },
                paneLabel = { "pane-${it.name}" },
                paneOpen = { it != WorkspacePane.Context },
                onPreset = { chosen += it },
                onTogglePane = { chosen += it },
            )
        }
        // The menu starts closed and its items appear only after the labelled button is clicked.
        // Choosing a preset closes it, so it must be reopened before a pane can be toggled.
        rule.onNodeWithText("CenterOnly").assertDoesNotExist()
        rule.onNodeWithContentDescription("Раскладка").performClick()
        rule.onNodeWithText("Панели").assertExists()
        rule.onNodeWithText("CenterOnly").performClick()
        rule.onNodeWithText("CenterOnly").assertDoesNotExist()
        rule.onNodeWithContentDescription("Раскладка").performClick()
        rule.onNodeWithText("pane-Context").performClick()
        assertEquals(listOf<Any>(WorkspaceLayoutPreset.CenterOnly, WorkspacePane.Context), chosen)
    }

    @Test
    fun paneStripExpandsAndCollapsiblePaneMountsByFraction() {
        var expands = 0
        // This is the open fraction for CollapsiblePane. At 0 the open content is absent, at 0.5
        // both open content and strip are present, and at 1 the strip is gone.
        val fraction = mutableStateOf(0f)
        rule.show {
            Column {
                PaneStrip(SoftphoneIcons.Person, "Контакты", SoftphoneIcons.Add, "Развернуть", badge = 3, onExpand = { expands++ })
                Box(Modifier.size(300.dp)) {
                    CollapsiblePane(fraction.value, openWidth = 200, alignEnd = false, open = { Text("open") }, strip = { Text("strip") })
                }
                OverlayPanel(120, Modifier.height(20.dp)) { Text("overlay") }
                PaneDivider()
            }
        }
        rule.onNodeWithText("3").assertExists()
        // Both the expand icon and the strip's title call onExpand, which gives the count of two
        // asserted below.
        rule.onNodeWithContentDescription("Развернуть").performClick()
        rule.onNodeWithText("Контакты").performClick()
        assertEquals(2, expands)
        rule.onNodeWithText("overlay").assertExists()
        rule.onNodeWithText("open").assertDoesNotExist()
        fraction.value = 0.5f
        rule.onNodeWithText("open").assertExists()
        rule.onNodeWithText("strip").assertExists()
        fraction.value = 1f
        rule.onNodeWithText("strip").assertDoesNotExist()
    }

    @Test
    fun splitterReportsWholeDpWidthsAndResetsOnDoubleTap() {
        // Each reported width is fed back into the splitter's width, so every drag step starts
        // from the last reported value.
        val reported = mutableListOf<Int>()
        var resets = 0
        rule.show {
            var width by remember { mutableIntStateOf(300) }
            Box(Modifier.size(400.dp)) {
                PaneSplitter(100.dp, width, "Ширина", onWidth = { reported += it; width = it }, onReset = { resets++ })
            }
        }
        rule.onNodeWithContentDescription("Ширина").performTouchInput {
            down(center)
            // Ten moves of 4.5 px add 45 px. With at least one pixel per dp, that is at most 45 dp
            // above the 300 start, which gives the 345 upper bound checked below.
            repeat(10) { moveBy(Offset(4.5f, 0f)) }
            up()
        }
        assertTrue(reported.isNotEmpty())
        assertTrue(reported.zipWithNext().all { (a, b) -> b > a })
        assertTrue(reported.last() in 301..345)
        rule.onNodeWithContentDescription("Ширина").performTouchInput { doubleClick() }
        // Waits for gesture handling and recomposition to settle before the reset count is read.
        rule.waitForIdle()
        assertEquals(1, resets)
    }

    @Test
    fun sidewaysSwapsWidthAndHeight() {
        rule.show { Text("вертикально", Modifier.testTag("t").sideways()) }
        val bounds = rule.onNodeWithTag("t").getUnclippedBoundsInRoot()
        // The sideways modifier swaps measured width and height, so a single-line text ends up
        // taller than it is wide.
        assertTrue(bounds.bottom - bounds.top > bounds.right - bounds.left)
        // The width runs from 56 at fraction 0 to the open width at 1. Halfway gives 56 + (400 −
        // 56) / 2 = 228.
        assertEquals(56, lerpPaneWidth(400, 0f))
        assertEquals(228, lerpPaneWidth(400, 0.5f))
        assertEquals(400, lerpPaneWidth(400, 1f))
    }

    @Test
    fun listDetailScaffoldShowsOneOrTwoPanesByLayout() {
        // Compact shows one pane: the list until something is selected, then only the detail.
        // Expanded shows both, with emptyDetail in the detail slot while nothing is selected.
        val layout = mutableStateOf(WindowLayout.Compact)
        val selected = mutableStateOf(false)
        rule.show {
            CompositionLocalProvider(LocalWindowLayout provides layout.value) {
                ListDetailScaffold(selected.value, list = { Text("list") }, detail = { Text("detail") }, emptyDetail = { Text("empty") })
            }
        }
        rule.onNodeWithText("list").assertExists()
        rule.onNodeWithText("empty").assertDoesNotExist()
        selected.value = true
        rule.onNodeWithText("list").assertDoesNotExist()
        rule.onNodeWithText("detail").assertExists()
        layout.value = WindowLayout.Expanded
        rule.onNodeWithText("list").assertExists()
        rule.onNodeWithText("detail").assertExists()
        selected.value = false
        rule.onNodeWithText("empty").assertExists()
    }

    /**
     * Two primary destinations, and only the first has a badge count (5).
     */
    private val destinations = listOf(
        RailDestination("chats", "Чаты", SoftphoneIcons.call, SoftphoneIcons.Check, badgeCount = 5),
        RailDestination("calls", "Звонки", SoftphoneIcons.call, SoftphoneIcons.Check),
    )

    @Test
    fun railSelectsByKeyShowsBadgesAndMovesFocusWithKeys() {
        val selectedKey = mutableStateOf("chats")
        val expanded = mutableStateOf(true)
        var toggles = 0
        rule.show {
            SuperAppDesktopRail(
                primary = destinations,
                secondary = listOf(RailDestination("settings", "Настройки", SoftphoneIcons.Person, SoftphoneIcons.Person)),
                selectedKey = selectedKey.value,
                onSelect = { selectedKey.value = it },
                expanded = expanded.value,
                toggleLabel = "Свернуть",
                onToggleExpanded = { toggles++ },
            )
        }
        rule.onNodeWithText("5").assertExists()
        rule.onNodeWithText("Звонки").performClick()
        assertEquals("calls", selectedKey.value)
        rule.onNodeWithText("Звонки").assertIsSelected()
        // Focus wraps across primary and secondary items. Up from the first item reaches the last
        // (settings), Down from the last returns to the first, and MoveEnd jumps to the last.
        rule.onNodeWithText("Чаты").requestFocus()
        rule.onNodeWithText("Чаты").performKeyInput { pressKey(Key.DirectionUp) }
        rule.onNodeWithText("Настройки").assertIsFocused()
        rule.onNodeWithText("Настройки").performKeyInput { pressKey(Key.DirectionDown) }
        rule.onNodeWithText("Чаты").assertIsFocused()
        rule.onNodeWithText("Чаты").performKeyInput { pressKey(Key.MoveEnd) }
        rule.onNodeWithText("Настройки").assertIsFocused()
        rule.onNodeWithContentDescription("Свернуть").performClick()
        assertEquals(1, toggles)
        // Collapsed, items are still found by their label text, clicks still select, and the badge
        // count still shows.
        expanded.value = false
        rule.onNodeWithText("Чаты").performClick()
        assertEquals("chats", selectedKey.value)
        rule.onNodeWithText("5").assertExists()
    }

    @Test
    fun railNeighbourWrapsAndEntersFromOutside() {
        // The arguments are current index, item count and direction, and the result wraps at both
        // ends. A current index of -1 enters at the first item going forward and at the last going
        // backward. An empty rail yields -1.
        assertEquals(0, railNeighbourIndex(4, 5, forward = true))
        assertEquals(4, railNeighbourIndex(0, 5, forward = false))
        assertEquals(2, railNeighbourIndex(1, 5, forward = true))
        assertEquals(0, railNeighbourIndex(-1, 5, forward = true))
        assertEquals(4, railNeighbourIndex(-1, 5, forward = false))
        assertEquals(-1, railNeighbourIndex(0, 0, forward = true))
    }
}
