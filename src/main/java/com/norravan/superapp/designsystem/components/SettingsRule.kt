/*
 * Draws a full-width horizontal divider, one unit tall, filled with the theme's profile divider
 * colour.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norravan.superapp.designsystem.SuperAppTheme

/**
 * Height of the rule, converted to dp where the Box is sized.
 */
private const val RULE_DP: Int = 1

/**
 * Full-width hairline rule, 1dp tall, `SuperAppTheme.colors.profileDivider`.
 */
@Composable
fun SettingsRule(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so any padding it adds lies outside the coloured strip.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(RULE_DP.dp)
            .background(SuperAppTheme.colors.profileDivider),
    )
}
