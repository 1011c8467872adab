package com.norravan.superapp.designsystem.adaptive

import androidx.compose.ui.input.pointer.PointerIcon
import java.awt.Cursor

/**
 * JVM implementation, built on AWT's east-resize cursor for horizontal resizing.
 */
val workspaceResizePointerIcon: PointerIcon =
    PointerIcon(Cursor(Cursor.E_RESIZE_CURSOR))
