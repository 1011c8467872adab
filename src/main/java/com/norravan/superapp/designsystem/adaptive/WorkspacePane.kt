package com.norravan.superapp.designsystem.adaptive

/** The collapsible panes of the three-pane workspace. */
enum class WorkspacePane { List, Center, Context }
