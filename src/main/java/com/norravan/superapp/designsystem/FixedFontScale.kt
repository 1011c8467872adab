package com.norravan.superapp.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * Re-provides [LocalDensity] with `fontScale = 1.0` while preserving the device density, so OS font
 * scaling does not apply to [content]. Surfaces outside the wrapper keep honoring the user's font scale.
 */
@Composable
public fun FixedFontScale(content: @Composable () -> Unit) {
    val base = LocalDensity.current
    // Keyed on density only, since fontScale is always forced to 1; a user font-scale change
    // reuses this object.
    val fixed = remember(base.density) { Density(base.density, fontScale = 1f) }
    CompositionLocalProvider(LocalDensity provides fixed, content = content)
}
