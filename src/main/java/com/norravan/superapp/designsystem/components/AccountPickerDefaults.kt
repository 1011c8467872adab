/*
 * Bundles a nullable account id with a callback taking contract and account ids.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Immutable

@Immutable
data class AccountPickerDefaults(
    val pendingAccountId: Int?,
    val onSetDefault: (contractId: Int, accountId: Int) -> Unit,
)
