package com.norravan.superapp.designsystem.components

/**
 * A picker value paired with the caller's localized rendering of it.
 *
 * Pairing the typed [value] with its [label] keeps number formatting in the caller.
 */
data class NumberPickerItem<T>(
    val value: T,
    val label: String,
    val selected: Boolean,
)
