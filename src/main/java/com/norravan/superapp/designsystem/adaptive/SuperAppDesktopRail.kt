/*
 * Draws the desktop navigation rail and its collapse toggle with Jetpack Compose.
 * SuperAppDesktopRail joins the primary and secondary destinations into one indexed list and gives
 * each index a FocusRequester. It renders each destination through RailItem, which reports focus
 * gains and losses back into a shared focusedIndex. A preview key handler on the column reads that
 * index to move focus, using railNeighbourIndex for wrap-around steps. Selection is not stored
 * here: it is worked out on each composition from the host's key, and clicks only call back.
 */
package com.norravan.superapp.designsystem.adaptive

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.components.UnreadBadge
import com.norravan.superapp.designsystem.elementBrand
import com.norravan.superapp.designsystem.elementSub
import com.norravan.superapp.designsystem.icons.LkIcons
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import com.norravan.superapp.designsystem.toTextStyle

/**
 * Navigation rail for desktop windows, with two layouts:
 *
 * - Expanded (240.dp): rows with icon, single-line label and unread badge.
 * - Compact (80.dp): icon slots with a short label and a tooltip.
 *
 * [primary] destinations come first, then a weighted [Spacer], then [secondary] ones. The host owns
 * [selectedKey]; the rail only displays it and reports clicks through [onSelect].
 *
 * Each destination is a tab whose selected state follows [selectedKey]. The focused destination shows
 * a focus ring; Down/Up move focus between destinations with wrap-around, Home/End jump to the ends.
 *
 * When [onToggleExpanded] is set, a [SuperAppPaneToggle] labelled [toggleLabel] is shown at the top.
 */

private val EXPANDED_WIDTH = 240.dp
/**
 * The 80.dp compact width holds the 1.dp divider plus a 64.dp slot, because compact mode adds no
 * horizontal padding.
 */
private val COMPACT_WIDTH = 80.dp
private val DIVIDER_WIDTH = 1.dp
private val ROW_HEIGHT = 44.dp
private val SLOT_WIDTH = 64.dp
private val SLOT_HEIGHT = 48.dp
private val ICON_SIZE = 20.dp
private val TOGGLE_TARGET = 40.dp
private val FOCUS_RING = 2.dp


/**
 * Reads false wherever no provider sets a value.
 */
val LocalShellNavigationVisible: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

@Composable
fun SuperAppDesktopRail(
    primary: List<RailDestination>,
    secondary: List<RailDestination>,
    selectedKey: String?,
    onSelect: (String) -> Unit,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    toggleLabel: String = "",
    onToggleExpanded: (() -> Unit)? = null,
) {
    val colors = SuperAppTheme.colors
    val railWidth = if (expanded) EXPANDED_WIDTH else COMPACT_WIDTH

    val all = primary + secondary
    // Keyed on the count alone, so a reordered list of the same size keeps its requesters by
    // position, and a change in size replaces all of them.
    val requesters = remember(all.size) { List(all.size) { FocusRequester() } }
    // -1 means no destination holds focus. Any value outside the requester indices makes the key
    // handler ignore the key.
    var focusedIndex by remember { mutableIntStateOf(-1) }

    // A preview handler on the column sees key events from the focused item before the item itself
    // does. Arrow and Home/End keys are therefore handled here and do not reach the item's own
    // handling.
    val railKeys = Modifier.onPreviewKeyEvent(
        remember(requesters) {
            // The lambda is remembered only with the requesters, but it reads focusedIndex through
            // the state delegate, so it always uses the current focus.
            onKey@{ event: KeyEvent ->
                if (event.type != KeyEventType.KeyDown || focusedIndex !in requesters.indices) {
                    // Returning false leaves the key unconsumed, so other handlers still get
                    // key-ups, unrelated keys, and any key pressed while no item is focused.
                    return@onKey false
                }
                val target = when (event.key) {
                    // With 4 items and index 3 focused, Down goes to (3 + 1) % 4 = 0, the first
                    // item.
                    Key.DirectionDown -> railNeighbourIndex(focusedIndex, requesters.size, forward = true)
                    Key.DirectionUp -> railNeighbourIndex(focusedIndex, requesters.size, forward = false)
                    Key.MoveHome -> 0
                    Key.MoveEnd -> requesters.lastIndex
                    else -> return@onKey false
                }
                // Focus requests can fail while the target item is detached.
                runCatching { requesters[target].requestFocus() }
                // The key counts as handled even if the focus request threw, so default focus
                // traversal does not also move focus.
                true
            }
        },
    )

    // The fixed width covers both the column and the divider; the column's weight gives it
    // everything left after the 1.dp divider.
    Row(modifier.width(railWidth).fillMaxHeight().background(colors.background)) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .then(railKeys)
                .padding(horizontal = if (expanded) 8.dp else 0.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The toggle appears only when a callback is given. When expanded it sits at the right
            // end of the row.
            onToggleExpanded?.let { toggle ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = if (expanded) Alignment.CenterEnd else Alignment.Center,
                ) {
                    SuperAppPaneToggle(
                        collapsed = !expanded,
                        label = toggleLabel,
                        onToggle = toggle,
                    )
                }
            }
            all.forEachIndexed { index, destination ->
                if (index == primary.size) Spacer(Modifier.weight(1f))
                // Keys are plain strings, so a null selectedKey selects nothing. Two destinations
                // with the same key would both show as selected.
                val selected = destination.key == selectedKey
                // Tracks the focused index; only clears it if this item still owns it.
                val onFocusChange: (Boolean) -> Unit = remember(index) {
                    { isFocused ->
                        when {
                            isFocused -> focusedIndex = index
                            // If focus moves from item 2 to item 3 and item 3's gain arrives
                            // first, item 2's loss leaves the index at 3 instead of resetting it
                            // to -1.
                            focusedIndex == index -> focusedIndex = -1
                        }
                    }
                }
                RailItem(
                    destination = destination,
                    selected = selected,
                    expanded = expanded,
                    focusRequester = requesters[index],
                    onFocusChange = onFocusChange,
                    onSelect = onSelect,
                )
            }
            // With no secondary items, this trailing spacer keeps the primary items at the top.
            if (secondary.isEmpty()) Spacer(Modifier.weight(1f))
        }
        Box(Modifier.width(DIVIDER_WIDTH).fillMaxHeight().background(colors.divider))
    }
}

/**
 * Next or previous index with wrap-around; an index outside the range starts at the first or last
 * item. Returns -1 when there are no items.
 */
internal fun railNeighbourIndex(current: Int, count: Int, forward: Boolean): Int {
    // Callers reach this only with a focused index in range, so count is then at least 1.
    if (count <= 0) return -1
    if (current !in 0 until count) return if (forward) 0 else count - 1
    // Adding count keeps the remainder non-negative, because Kotlin's % keeps the dividend's sign.
    // With current 0 and count 5, backward gives (0 - 1 + 5) % 5 = 4.
    return if (forward) (current + 1) % count else (current - 1 + count) % count
}

@Composable
private fun RailItem(
    destination: RailDestination,
    selected: Boolean,
    expanded: Boolean,
    focusRequester: FocusRequester,
    onFocusChange: (Boolean) -> Unit,
    onSelect: (String) -> Unit,
) {
    val contentColor = if (selected) SuperAppTheme.colors.buttonPrimaryContent else SuperAppTheme.elementSub
    val background = if (selected) SuperAppTheme.elementBrand else Color.Transparent
    val shape = RoundedCornerShape(12.dp)

    // Local focus state that only drives the ring. The rail's shared index is updated through
    // onFocusChange.
    var focused by remember { mutableStateOf(false) }

    // Order matters: clip comes before background and border so both follow the rounded shape.
    // focusRequester and onFocusChanged come before clickable so they attach to the focus target
    // clickable creates.
    val activate = Modifier
        .clip(shape)
        .background(background)
        .then(if (focused) Modifier.border(FOCUS_RING, SuperAppTheme.colors.textFieldFocusBorder, shape) else Modifier)
        .semantics(mergeDescendants = false) { this.selected = selected }
        .pointerHoverIcon(PointerIcon.Hand)
        .focusRequester(focusRequester)
        .onFocusChanged {
            focused = it.isFocused
            onFocusChange(it.isFocused)
        }
        .clickable(role = Role.Tab) { onSelect(destination.key) }
    val icon = if (selected) destination.selectedIcon else destination.icon

    if (expanded) {
        Row(
            Modifier.fillMaxWidth().height(ROW_HEIGHT).then(activate).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The icon has no description because the label next to it already names the
            // destination.
            Icon(icon, contentDescription = null, modifier = Modifier.size(ICON_SIZE), tint = contentColor)
            Text(
                text = destination.label,
                modifier = Modifier.weight(1f),
                color = contentColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TypographyTokens.medium14.toTextStyle(),
            )
            UnreadBadge(destination.badgeCount)
        }
    } else {
        val tooltipDensity = LocalDensity.current
        // The 8.dp gap is converted to pixels for the current density. The position provider is
        // rebuilt only when that pixel value changes.
        val tooltipGap = tooltipDensity.run { 8.dp.roundToPx() }
        val tooltipPosition = remember(tooltipGap) { RailTooltipPosition(tooltipGap) }
        TooltipBox(
            positionProvider = tooltipPosition,
            tooltip = { PlainTooltip { Text(destination.label) } },
            state = rememberTooltipState(),
        ) {
            Column(
                Modifier.size(SLOT_WIDTH, SLOT_HEIGHT).then(activate),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                // The badge aligns to the top-end corner of this box, which is only as large as
                // the icon, so it overlaps the icon's corner.
                Box(contentAlignment = Alignment.TopStart) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(ICON_SIZE), tint = contentColor)
                    UnreadBadge(destination.badgeCount, Modifier.align(Alignment.TopEnd))
                }
                Text(
                    text = destination.label,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = contentColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TypographyTokens.regular11.toTextStyle(),
                )
            }
        }
    }
}

/**
 * The collapse and expand toggle for the desktop rail. The chevron points right while [collapsed]
 * and is rotated by 180 degrees otherwise.
 */
@Composable
fun SuperAppPaneToggle(
    collapsed: Boolean,
    label: String,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Uses the library's default plain tooltip placement, unlike the rail items, which use their
    // own position provider.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = { PlainTooltip { Text(label) } },
        state = rememberTooltipState(),
        modifier = modifier,
    ) {
        val tint = SuperAppTheme.elementSub
        val target = Modifier
            .size(TOGGLE_TARGET)
            .clip(RoundedCornerShape(12.dp))
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(role = Role.Button, onClick = onToggle)
        Box(modifier = target, contentAlignment = Alignment.Center) {
            Icon(
                imageVector = LkIcons.chevronRight,
                contentDescription = label,
                modifier = Modifier.size(ICON_SIZE).rotate(if (collapsed) 0f else 180f),
                tint = tint,
            )
        }
    }
}
