package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember

/** Emits one row per account of [group]; the last account of [lastGroup] is flagged as the end of the list. */
internal fun LazyListScope.accountPickerItems(
    group: AccountPickerGroup,
    lastGroup: AccountPickerGroup?,
    defaults: AccountPickerDefaults,
    onSelect: (Int) -> Unit,
    switchEnabled: Boolean,
) {
    // Keys must be unique across the whole list, so an accountId may appear in one group only.
    // Rows get no onSelect for the active account or while switching is disabled.
    items(
        items = group.items,
        key = { item -> item.accountId },
        contentType = { item -> item },
    ) { item ->
        AccountRow(
            item = item,
            contractId = group.contractId,
            defaults = defaults,
            isLast = group === lastGroup && item === group.items.last(),
            onClick = remember(onSelect, item) { { onSelect(item.accountId) } }.takeIf { switchEnabled && !item.isActive },
        )
    }
}
