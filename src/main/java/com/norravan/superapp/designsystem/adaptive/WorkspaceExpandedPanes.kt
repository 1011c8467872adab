package com.norravan.superapp.designsystem.adaptive

/**
 * The resolved widths and placement of the workspace panes; see [resolveWorkspacePanes].
 *
 * @property listDocked the list pane is shown at [listWidth].
 * @property listOverflow the open list does not fit at its minimum width.
 */
data class WorkspaceExpandedPanes(
    val listWidth: Int,
    val contextWidth: Int,
    val contextDocked: Boolean,
    val listDocked: Boolean,
    val centerOpen: Boolean,
    val listOverflow: Boolean = false,
)
