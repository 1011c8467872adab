package com.norravan.superapp.designsystem.adaptive

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal object WorkspacePanes {
    /** Center pane minimum width in dp. */
    const val CENTER_MIN = 400

    /** Center-pane minimum beside the list on MEDIUM. */
    const val CENTER_MIN_MEDIUM = 320

    /** List pane bounds on EXPANDED. */
    val listExpanded = WorkspacePaneSpec(280, 240, 400)

    /** List pane bounds on the other layouts. */
    val listMedium = WorkspacePaneSpec(280, 240, 360)

    /** Context pane bounds. */
    val context = WorkspacePaneSpec(320, 300, 460)

    /** Context pane bounds with [UNBOUNDED_PANE_MAX] as the upper limit. */
    val contextUnbounded = WorkspacePaneSpec(320, 300, UNBOUNDED_PANE_MAX)

    /**
     * Maximum of contextUnbounded; it must stay at least that spec's 300 minimum, or clamp throws.
     */
    const val UNBOUNDED_PANE_MAX = 8192

    /** Width of a collapsed pane's strip in dp. */
    const val CONTEXT_STRIP = 56
    const val PANE_STRIP = 56
    const val SIDE_SHEET = 360

    /** Drawn width of a splitter in dp. */
    const val SPLITTER = 1

    /** Touch width of a splitter in dp. */
    const val SPLITTER_HIT = 8

    /**
     * Every layout except Expanded, Medium included, uses the 360 list maximum.
     */
    fun listSpec(layout: WindowLayout): WorkspacePaneSpec =
        if (layout == WindowLayout.Expanded) listExpanded else listMedium

    /**
     * Only Medium relaxes the centre to 320 beside the list; other layouts keep 400.
     */
    fun centerMinBesideList(layout: WindowLayout): Int =
        if (layout == WindowLayout.Medium) CENTER_MIN_MEDIUM else CENTER_MIN
}
