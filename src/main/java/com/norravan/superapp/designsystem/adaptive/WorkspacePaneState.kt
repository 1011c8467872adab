package com.norravan.superapp.designsystem.adaptive

/**
 * Pane-manager state for the workspace: two pane widths plus three collapse flags.
 *
 * @property listWidth the list pane width in dp.
 * @property contextWidth the context pane width in dp.
 * @property contextCollapsed context pane hidden.
 * @property listCollapsed list pane hidden.
 * @property centerCollapsed center pane hidden.
 */
data class WorkspacePaneState(
    val listWidth: Int,
    val contextWidth: Int = WorkspacePanes.context.default,
    val contextCollapsed: Boolean = false,
    val listCollapsed: Boolean = false,
    val centerCollapsed: Boolean = false,
) {
    /** The snapshot preset matching the current visibility flags, or null while
     *  the center pane is collapsed. */
    val preset: WorkspaceLayoutPreset?
        get() = if (centerCollapsed) null else
            WorkspaceLayoutPreset.entries.firstOrNull {
                // Every pairing of the two flags has a preset, so with the centre open this never
                // yields null.
                it.listOpen == !listCollapsed && it.contextOpen == !contextCollapsed
            }

    /** Apply a snapshot preset; the center pane is restored. */
    fun withPreset(preset: WorkspaceLayoutPreset): WorkspacePaneState = copy(
        listCollapsed = !preset.listOpen,
        contextCollapsed = !preset.contextOpen,
        centerCollapsed = false,
    )

    /**
     * Goes through normalized, so collapsing the last open pane brings the centre back.
     */
    fun toggled(pane: WorkspacePane): WorkspacePaneState = when (pane) {
        WorkspacePane.List -> copy(listCollapsed = !listCollapsed)
        WorkspacePane.Center -> copy(centerCollapsed = !centerCollapsed)
        WorkspacePane.Context -> copy(contextCollapsed = !contextCollapsed)
    }.normalized()

    /** Never leave the user with nothing to restore: if every pane is collapsed the
     *  center pane comes back. */
    fun normalized(): WorkspacePaneState =
        if (centerCollapsed && listCollapsed && contextCollapsed) copy(centerCollapsed = false) else this

    /** Five `;`-separated fields: the two widths, then the three collapse flags. */
    fun encode(): String =
        listOf(listWidth, contextWidth, contextCollapsed.flag(), listCollapsed.flag(), centerCollapsed.flag())
            .joinToString(";")

    companion object {
        // The context width always starts at WorkspacePanes.context.default, even when decode is
        // given another context spec.
        fun defaults(layout: WindowLayout): WorkspacePaneState =
            WorkspacePaneState(
                listWidth = WorkspacePanes.listSpec(layout).default,
                // The context pane starts hidden on MEDIUM and visible on other layouts.
                contextCollapsed = layout == WindowLayout.Medium,
            )

        /** Inverse of [encode]; a null value falls back to [defaults], and missing or
         *  malformed widths take the default's. The list width is clamped to the layout's
         *  list bounds and the context width to [contextSpec]. */
        fun decode(layout: WindowLayout, raw: String?, contextSpec: WorkspacePaneSpec = WorkspacePanes.context): WorkspacePaneState {
            val fallback = defaults(layout)
            if (raw == null) return fallback
            // Fields are positional. A missing or non-numeric width takes the default, and a flag
            // is set only by exactly "1".
            val parts = raw.split(';')
            // Values with fewer than four fields carry no list/center flags; on MEDIUM
            // their context pane reads as collapsed.
            val legacy = parts.size < 4
            // Out-of-range widths are clamped, e.g. a stored list width of 9999 reads as 400 on
            // Expanded. normalized reopens the centre if all three collapse flags were stored as
            // set.
            return WorkspacePaneState(
                listWidth = parts.getOrNull(0)?.toIntOrNull()?.let { WorkspacePanes.listSpec(layout).clamp(it) } ?: fallback.listWidth,
                contextWidth = parts.getOrNull(1)?.toIntOrNull()?.let { contextSpec.clamp(it) } ?: fallback.contextWidth,
                contextCollapsed = if (legacy && layout == WindowLayout.Medium) true else parts.getOrNull(2) == "1",
                listCollapsed = parts.getOrNull(3) == "1",
                centerCollapsed = parts.getOrNull(4) == "1",
            ).normalized()
        }
    }
}
