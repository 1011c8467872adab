package com.norravan.superapp.designsystem

import androidx.compose.runtime.Composable

/** No-op on JVM. */
@Composable
internal fun SystemBarsAppearanceEffect(dark: Boolean) = Unit
