package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Composable

/**
 * Required for the JVM target; isDark is deliberately ignored.
 */
@Composable
fun DialogWindowSystemBarsEffect(isDark: Boolean) {
    // Desktop/JVM: системных баров нет, здесь ничего не делаем.
}
