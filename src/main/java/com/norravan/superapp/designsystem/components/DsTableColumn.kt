/*
 * Describes one table column by id, header title, width rule and sortable flag.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Immutable

@Immutable
data class DsTableColumn(
    val id: String,
    val title: String,
    val width: DsTableWidth,
    val sortable: Boolean = false,
)
