/*
 * Defines the width rules for a table column, and each rule exposes the minimum width used when
 * space is divided.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
sealed interface DsTableWidth {
    val minWidth: Dp

    @Immutable
    data class Fixed(val width: Dp) : DsTableWidth {
        /**
         * A fixed column's minimum equals its width, so it never takes a share of the growth.
         */
        override val minWidth: Dp
            get() = width
    }

    @Immutable
    data class Flexible(
        val weight: Float,
        override val minWidth: Dp,
    ) : DsTableWidth
}
