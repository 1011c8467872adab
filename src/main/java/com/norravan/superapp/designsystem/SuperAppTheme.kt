/*
 * Builds the colour palette for the current brand and dark flag from the design tokens and hands
 * it to the composable content through composition locals. The SuperAppTheme object reads those
 * locals back, so its getters return this function's values only inside content it wraps. The
 * function also applies the system bar appearance and installs the ripple and touch-target
 * settings.
 */
package com.norravan.superapp.designsystem

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import com.norravan.superapp.designsystem.tokens.DesignTokens

/**
 * There is no default palette, so reading colors outside an enclosing SuperAppTheme fails with an
 * error instead of falling back.
 */
public val LocalSuperAppColors: ProvidableCompositionLocal<SuperAppColors> =
    staticCompositionLocalOf { error("SuperAppColors not provided") }

public val LocalSuperAppBrand: ProvidableCompositionLocal<String> =
    staticCompositionLocalOf { "MCN" }

public val LocalSuperAppIsDark: ProvidableCompositionLocal<Boolean> =
    staticCompositionLocalOf { false }

public object SuperAppTheme {
    public val colors: SuperAppColors
        @Composable @ReadOnlyComposable get() = LocalSuperAppColors.current

    public val isDark: Boolean
        @Composable @ReadOnlyComposable get() = LocalSuperAppIsDark.current
}

@Composable
public fun SuperAppTheme(
    dark: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // The brand comes from an outer provider, so callers choose a brand by providing
    // LocalSuperAppBrand above this call; otherwise the local's default is used.
    val brand = LocalSuperAppBrand.current
    val colors = DesignTokens.colors(brand, dark).toComposeColors(dark)
    SystemBarsAppearanceEffect(dark = dark)
    // Dp.Unspecified turns off Material's minimum touch-target sizing, and the ripple colour comes
    // from the secondary-button ripple token.
    CompositionLocalProvider(
        LocalSuperAppColors provides colors,
        LocalSuperAppIsDark provides dark,
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides rippleConfigurationOf(colors.buttonSecondaryRipple),
        LocalIndication provides ripple(),
        content = content,
    )
}
