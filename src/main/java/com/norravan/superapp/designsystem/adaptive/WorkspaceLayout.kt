package com.norravan.superapp.designsystem.adaptive

/**
 * Encodes a flag as 1 or 0 for encode; decode treats only "1" as true.
 */
internal fun Boolean.flag(): Int = if (this) 1 else 0

/** Preference key for the saved pane state of a workspace layout. */
fun workspacePanePreferenceKey(layout: WindowLayout): String =
    "panes.${layout.name.lowercase()}"

/**
 * Resolves the workspace panes against the available width.
 *
 *  1. **Context open and fits beside the list and centre minimums** → dock it. Any
 *     overflow is taken from the context first, then from an open list.
 *  2. **Otherwise** → the context is not docked; the centre gets its minimum beside the
 *     list (or the strip when collapsed) and the list fits into the rest.
 *  3. **List doesn't fit at its minimum** → `listOverflow` = true.
 *
 * [contextSpec] is the context pane's bounds.
 */
fun resolveWorkspacePanes(
    layout: WindowLayout,
    available: Int,
    state: WorkspacePaneState,
    contextSpec: WorkspacePaneSpec = WorkspacePanes.context,
): WorkspaceExpandedPanes {
    val listSpec = WorkspacePanes.listSpec(layout)
    val strip = WorkspacePanes.CONTEXT_STRIP
    val splitters = 2 * WorkspacePanes.SPLITTER
    val listOpen = !state.listCollapsed
    val listMin = if (listOpen) listSpec.min else strip
    val centerMin = if (state.centerCollapsed) strip else WorkspacePanes.CENTER_MIN
    // E.g. Expanded with the list and centre open: 240 + 400 + 300 + 2 = 942 dp.
    val neededDockWithContext = listMin + centerMin + contextSpec.min + splitters

    val docked = !state.contextCollapsed && available >= neededDockWithContext
    // The centre stays open when neither the context nor the list is shown.
    val centerOpen = !state.centerCollapsed || (!docked && !listOpen)
    return if (docked) {
        var list = listSpec.clamp(state.listWidth)
        var context = contextSpec.clamp(state.contextWidth)
        if (centerOpen) {
            // E.g. list 280, context 320, available 1000: excess 2, so the context becomes 318.
            // Docking already guaranteed room for every minimum, so the two cuts below always
            // absorb the whole excess.
            var excess = (if (listOpen) list else strip) + WorkspacePanes.CENTER_MIN + context + splitters - available
            if (excess > 0) { val t = minOf(excess, context - contextSpec.min); context -= t; excess -= t }
            if (excess > 0 && listOpen) { val t = minOf(excess, list - listSpec.min); list -= t }
        } else {
            // With the centre collapsed to a strip, the list takes what is left after the context
            // minimum, but never drops below its own minimum.
            list = list.coerceAtMost(maxOf(listSpec.min, available - strip - contextSpec.min - splitters))
        }
        WorkspaceExpandedPanes(list, context, contextDocked = true, listOpen, centerOpen)
    } else {
        val centerBudget = if (centerOpen) WorkspacePanes.centerMinBesideList(layout) else strip
        // The undocked context still takes a strip. E.g. Medium at 900 dp: 900 - 320 - 56 - 2 =
        // 522, above the 240 list minimum, so the list fits.
        val maxList = available - centerBudget - strip - splitters
        val fits = maxList >= listSpec.min
        // The list keeps at least its minimum even when it does not fit; listOverflow reports that
        // instead.
        val list = listSpec.clamp(state.listWidth).coerceAtMost(maxOf(listSpec.min, maxList))
        WorkspaceExpandedPanes(
            listWidth = list,
            contextWidth = contextSpec.clamp(state.contextWidth),
            contextDocked = false,
            listDocked = listOpen && fits,
            centerOpen = centerOpen,
            listOverflow = listOpen && !fits,
        )
    }
}

/** Expanded-layout convenience over [resolveWorkspacePanes]. */
fun resolveExpandedPanes(
    available: Int,
    state: WorkspacePaneState,
): WorkspaceExpandedPanes = resolveWorkspacePanes(WindowLayout.Expanded, available, state, WorkspacePanes.context)

/** Whether the context pane fits beside the list and centre at their minimum widths
 *  in the Expanded layout. */
fun workspaceContextFits(available: Int): Boolean =
    available >= WorkspacePanes.listExpanded.min +
        WorkspacePanes.CENTER_MIN + WorkspacePanes.context.min + 2 * WorkspacePanes.SPLITTER

/**
 * Forces the context open, so this answers whether it would dock if shown, whatever its current
 * flag.
 */
fun workspaceContextFits(
    layout: WindowLayout,
    available: Int,
    state: WorkspacePaneState,
    contextSpec: WorkspacePaneSpec = WorkspacePanes.context,
): Boolean = resolveWorkspacePanes(layout, available, state.copy(contextCollapsed = false), contextSpec).contextDocked

/**
 * One position of a pane-splitter drag: [current] moved by [deltaDp] and clamped to
 * [spec]. [inverted] flips the drag direction.
 */
fun dragPaneWidth(
    current: Int,
    deltaDp: Float,
    spec: WorkspacePaneSpec,
    inverted: Boolean = false,
): Int = spec.clamp((current + if (inverted) -deltaDp else deltaDp).toInt())

/**
 * One position of the context-pane drag. While the context is docked beside an open
 * centre, its width is capped so the centre keeps [WorkspacePanes.CENTER_MIN] beside the
 * list's floor, and an open list narrows to the room that is left. Otherwise the width is
 * only clamped to [contextSpec].
 */
fun dragContextPane(
    layout: WindowLayout,
    available: Int,
    state: WorkspacePaneState,
    width: Int,
    contextSpec: WorkspacePaneSpec = WorkspacePanes.context,
): WorkspacePaneState {
    val panes = resolveWorkspacePanes(layout, available, state, contextSpec)
    // When undocked or beside a collapsed centre, the width is only clamped and the list width is
    // left unchanged.
    if (!panes.contextDocked || !panes.centerOpen) return state.copy(contextWidth = contextSpec.clamp(width))

    val listSpec = WorkspacePanes.listSpec(layout)
    // E.g. Expanded at 1200 dp: part is 798, so with an open list the context may reach 558, which
    // the spec then caps at 460.
    val part = available - 2 * WorkspacePanes.SPLITTER - WorkspacePanes.CENTER_MIN
    val listFloor = if (panes.listDocked) listSpec.min else WorkspacePanes.CONTEXT_STRIP
    val contextWidth = contextSpec.clamp(width).coerceAtMost(maxOf(contextSpec.min, part - listFloor))
    // An open list narrows only when the context leaves it less room than it has now.
    val listRoom = part - contextWidth
    val listWidth = if (panes.listDocked && listRoom < panes.listWidth) maxOf(listSpec.min, listRoom) else state.listWidth
    return state.copy(contextWidth = contextWidth, listWidth = listWidth)
}
