/*
 * Pairs a column id with the direction that column is sorted in.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Immutable

@Immutable
data class DsTableSort(
    val columnId: String,
    val direction: DsTableSortDirection,
)
