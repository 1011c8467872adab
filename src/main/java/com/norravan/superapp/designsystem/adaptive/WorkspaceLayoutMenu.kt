/*
 * Builds a header dropdown for choosing a workspace layout preset and toggling individual panes.
 * WorkspaceLayoutMenuButton keeps a local expanded flag: the header icon sets it to true, and each
 * item click or dismiss request sets it back to false. Preset and pane rows come from
 * WorkspaceMenuItem, grouped under headings drawn by WorkspaceMenuSection. The caller owns all
 * layout state; the menu only reads it through currentPreset and paneOpen and reports choices
 * through onPreset and onTogglePane.
 */
package com.norravan.superapp.designsystem.adaptive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.cardSurface
import com.norravan.superapp.designsystem.elementBrand
import com.norravan.superapp.designsystem.elementSub
import com.norravan.superapp.designsystem.rowDivider
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.components.HeaderIconButton
import com.norravan.superapp.designsystem.icons.SoftphoneIcons
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * Used for both the leading icon and the empty placeholder, so rows with and without a check have
 * the same indent.
 */
private const val MENU_ICON_DP = 18

/**
 * Header menu for the workspace: one entry per layout preset (the current one
 * is checked) plus one toggle per pane (only the open ones show a check).
 *
 * Consumers localize via [presetLabel] / [paneLabel]; [label] heads the preset
 * section and [panesTitle] heads the pane section.
 */
@Composable
fun WorkspaceLayoutMenuButton(
    icon: ImageVector,
    label: String,
    panesTitle: String,
    currentPreset: WorkspaceLayoutPreset?,
    presetLabel: @Composable (WorkspaceLayoutPreset) -> String,
    paneLabel: @Composable (WorkspacePane) -> String,
    paneOpen: (WorkspacePane) -> Boolean,
    onPreset: (WorkspaceLayoutPreset) -> Unit,
    onTogglePane: (WorkspacePane) -> Unit,
    modifier: Modifier = Modifier,
    /** Wraps the button, given its label; by default shows the button alone. */
    tooltip: @Composable (String, @Composable () -> Unit) -> Unit = { _, content -> content() },
) {
    // Held with remember, so the open state survives recomposition but is not shared with any
    // other instance of the button.
    var expanded by remember { mutableStateOf(false) }
    // The Box is the anchor for DropdownMenu, so the menu opens at the button's position.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The label is passed to the tooltip as well as to the button, so both show the same text.
        tooltip(label) {
            HeaderIconButton(icon, label, { expanded = true })
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            containerColor = SuperAppTheme.cardSurface,
        ) {
            // The preset section is headed by the button's own label.
            WorkspaceMenuSection(label)
            for (preset in WorkspaceLayoutPreset.entries) {
                // A null currentPreset matches no entry, so no preset is checked or coloured.
                val active = preset == currentPreset
                // The click handler closes the menu before calling onPreset. Picking the preset
                // that is already active still calls onPreset.
                WorkspaceMenuItem(
                    icon = if (active) SoftphoneIcons.Check else null,
                    label = presetLabel(preset),
                    checked = active,
                    onClick = { expanded = false; onPreset(preset) },
                )
            }
            HorizontalDivider(color = SuperAppTheme.rowDivider)
            WorkspaceMenuSection(panesTitle)
            for (pane in WorkspacePane.entries) {
                // paneOpen is read again on every recomposition of the menu content. Because
                // checked keeps its default of false, an open pane's check icon is tinted
                // elementSub rather than brand.
                val isOpen = paneOpen(pane)
                // Open panes are marked by the check icon only; the label keeps its normal color.
                WorkspaceMenuItem(
                    icon = if (isOpen) SoftphoneIcons.Check else null,
                    label = paneLabel(pane),
                    onClick = { expanded = false; onTogglePane(pane) },
                )
            }
        }
    }
}

@Composable
private fun WorkspaceMenuSection(title: String) {
    Text(
        title,
        style = TypographyTokens.regular12.toTextStyle(),
        color = SuperAppTheme.elementSub,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

/**
 * checked selects the colours: true gives brand colour for both label and icon, and false gives
 * textPrimary for the label and elementSub for the icon.
 */
@Composable
private fun WorkspaceMenuItem(
    icon: ImageVector?,
    label: String,
    checked: Boolean = false,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        text = {
            Text(
                label,
                style = TypographyTokens.regular14.toTextStyle(),
                color = if (checked) SuperAppTheme.elementBrand else SuperAppTheme.colors.textPrimary,
            )
        },
        onClick = onClick,
        leadingIcon = {
            if (icon != null) {
                // contentDescription is null, so the check mark is not announced separately from
                // the label.
                Icon(
                    icon, contentDescription = null, modifier = Modifier.size(MENU_ICON_DP.dp),
                    tint = if (checked) SuperAppTheme.elementBrand else SuperAppTheme.elementSub,
                )
            } else {
                // Keeps labels aligned when there is no icon.
                Box(Modifier.size(MENU_ICON_DP.dp))
            }
        },
    )
}
