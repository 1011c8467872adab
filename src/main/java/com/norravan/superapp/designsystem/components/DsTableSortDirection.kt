/*
 * Lists the two orders that a DsTableSort can carry for its column.
 */
package com.norravan.superapp.designsystem.components

enum class DsTableSortDirection {
    Ascending,
    Descending,
}
