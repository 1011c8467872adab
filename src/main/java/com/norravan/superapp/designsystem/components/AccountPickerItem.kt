package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Immutable

/** One account row's inputs. */
@Immutable
data class AccountPickerItem(
    val accountId: Int,
    val title: String,
    /** Pre-formatted balance, or `null`. */
    val balance: String?,
    /** Pre-formatted credit, or `null`. */
    val credit: String?,
    val isActive: Boolean,
    val isDefault: Boolean,
)
