package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Immutable

/** A contract and its accounts, shown as one group in the sheet. */
@Immutable
data class AccountPickerGroup(
    val contractId: Int,
    val title: String,
    val items: List<AccountPickerItem>,
)
