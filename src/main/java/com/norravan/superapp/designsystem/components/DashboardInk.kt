package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import com.norravan.superapp.designsystem.SuperAppColors
import com.norravan.superapp.designsystem.SuperAppTheme

/**
 * Семантика «чернил» дашборд-виджетов, вычисленная по флагу тёмной темы.
 */
@Immutable
class DashboardInk(
    private val colors: SuperAppColors,
    private val isDark: Boolean,
) {
    /** Основной цвет текста/значений (`profileTextPrimary`). */
    val primary: Color get() = colors.profileTextPrimary

    /** Подпись плитки. */
    val tileCaption: Color get() = colors.basicTextPrimary

    /**
     * Цвет подписи футера: `basicTextPrimary` в тёмной теме,
     * `basicTextSecondary` в светлой.
     */
    val footer: Color get() = if (isDark) colors.basicTextPrimary else colors.basicTextSecondary

    /** Разделитель между дашборд-блоками. */
    val rule: Color get() = colors.dashboardRule
}

/** Чернила дашборда для текущей темы. */
@Composable
fun dashboardInk(): DashboardInk = DashboardInk(SuperAppTheme.colors, SuperAppTheme.isDark)
