package com.norravan.superapp.designsystem.components

/**
 * Where a profile row's divider is drawn: inside a card or in a list.
 */
enum class ProfileRowDivider { Card, List }
