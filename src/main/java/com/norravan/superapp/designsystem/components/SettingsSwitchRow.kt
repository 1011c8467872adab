package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.KitHaptic
import com.norravan.superapp.designsystem.rememberKitHaptics
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * Label + on/off toggle row.
 *
 * - Label `ds16Regular`, `basicTextPrimary` when `enabled`, otherwise
 *   `basicTextSecondary`.
 * - Switch via [KitSwitch]; the row itself handles the toggle, so the switch
 *   gets no own callback and shares the row's interaction source.
 * - `toggleable(value=, role=Switch)` hoists the selected state and surfaces
 *   the switch role to TalkBack.
 * - Haptic feedback on toggle: `ToggleOn` when activating, `ToggleOff` when
 *   deactivating.
 * - Min 48dp row height.
 */
@Composable
fun SettingsSwitchRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The row holds no checked state of its own. The caller must feed the new value back as
    // `checked`, or the switch snaps back on the next recomposition.
    val colors = SuperAppTheme.colors
    // This source is remembered across recompositions. It is shared by the row's toggleable and
    // KitSwitch, so both see the same presses.
    val interactionSource = remember { MutableInteractionSource() }
    // When `enabled` is false, toggleable ignores taps, so neither haptics nor `onCheckedChange`
    // fire.
    val haptics = rememberKitHaptics()
    // Row + toggleable(role = Switch): the whole row is the touch target and
    // is announced as a switch to TalkBack.
    val rowModifier = modifier
        .fillMaxWidth()
        .toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Switch,
            onValueChange = { newValue ->
                haptics.perform(if (newValue) KitHaptic.ToggleOn else KitHaptic.ToggleOff)
                onCheckedChange(newValue)
            },
        )
        .heightIn(min = 48.dp)
        .padding(vertical = 8.dp)
    // heightIn comes before the vertical padding, so the 48dp minimum counts the padding. The
    // content gets at least 48 − 2×8 = 32dp.
    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the label all the width the switch leaves free, so long labels wrap
        // instead of squeezing the switch.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = if (enabled) colors.basicTextPrimary else colors.basicTextSecondary,
            style = TypographyTokens.ds16Regular.toTextStyle(),
        )
        // offset moves the switch 8dp right only when drawn, not in layout. It may stick out 8dp
        // past the row's end.
        KitSwitch(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.offset(x = 8.dp),
            enabled = enabled,
            interactionSource = interactionSource,
        )
    }
}
