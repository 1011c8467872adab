/*
 * Holds one menu entry's label, click callback and enabled flag, which defaults to true.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Immutable

@Immutable
data class DsTableMenuItem(
    val label: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
)
