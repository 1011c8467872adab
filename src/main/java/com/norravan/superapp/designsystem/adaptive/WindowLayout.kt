package com.norravan.superapp.designsystem.adaptive

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The window size class the host app lays its workspace out for. */
enum class WindowLayout { Compact, Medium, Expanded }

/**
 * Provided by the host app from its window width. Without a provider it is [WindowLayout.Compact].
 */
val LocalWindowLayout: ProvidableCompositionLocal<WindowLayout> =
    staticCompositionLocalOf { WindowLayout.Compact }
