/*
 * Draws a vertical list with one row per entry of availableRoutes, in list order, and passes the
 * tapped route to onSelect. AudioRoutePicker chooses a row composable from style: CallHero rows
 * show an icon, a label and a check, and Kit rows show a label and a check between thin rules. The
 * picker keeps no state, so the caller must pass a new selected value for the check to move. Both
 * row kinds get their label from the labelRes mapping at the bottom.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.DsIcon
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.icons.SoftphoneIcons
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.resources.call_hero_audio_route_bluetooth
import com.norravan.superapp.designsystem.resources.call_hero_audio_route_earpiece
import com.norravan.superapp.designsystem.resources.call_hero_audio_route_speaker
import com.norravan.superapp.designsystem.resources.call_hero_audio_route_wired_headset
import com.norravan.superapp.designsystem.resources.ic_ds_check
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import com.norravan.superapp.designsystem.toTextStyle
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * These sizes apply only to the CallHero row; the Kit row uses [AudioRoutePickerKitMetrics].
 */
private const val ROW_MIN_HEIGHT_DP = 52
/**
 * Size of the leading route icon in a CallHero row. CHECK_ICON_DP below sizes the trailing check.
 */
private const val ROW_ICON_DP = 24
private const val CHECK_ICON_DP = 20

/**
 * Picker for the audio route. The current route is trailed with a `check`
 * glyph. [AudioRouteKitRow] renders the Kit style: rows separated by thin
 * rules, no icon column, check glyph in `buttonTextAccent` for the current
 * route.
 */
@Composable
fun AudioRoutePicker(
    availableRoutes: List<AudioRouteUi>,
    selected: AudioRouteUi,
    onSelect: (AudioRouteUi) -> Unit,
    modifier: Modifier = Modifier,
    style: AudioRoutePickerStyle = AudioRoutePickerStyle.CallHero,
) {
    // If availableRoutes is empty, this draws an empty column. If selected is not in the list, no
    // row shows a check.
    Column(modifier = modifier.fillMaxWidth()) {
        // The index is only used by the Kit style, to give the first row its extra top rule.
        availableRoutes.forEachIndexed { index, route ->
            when (style) {
                // A row counts as selected by equality, so a route listed twice would show the
                // check twice.
                AudioRoutePickerStyle.CallHero -> AudioRouteRow(
                    route = route,
                    selected = route == selected,
                    onClick = { onSelect(route) },
                )
                AudioRoutePickerStyle.Kit -> AudioRouteKitRow(
                    route = route,
                    selected = route == selected,
                    isFirst = index == 0,
                    onClick = { onSelect(route) },
                )
            }
        }
    }
}

/** Kit-style audio-route row. */
@Composable
private fun AudioRouteKitRow(
    route: AudioRouteUi,
    selected: Boolean,
    isFirst: Boolean,
    onClick: () -> Unit,
) {
    val colors = SuperAppTheme.colors
    // The Box lets the rules be laid over the row's top and bottom edges without adding height.
    // selectable also reports the selected state to accessibility services.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = AudioRoutePickerKitMetrics.ROW_HEIGHT.dp)
                .padding(start = AudioRoutePickerKitMetrics.LEADING_INSET.dp, end = AudioRoutePickerKitMetrics.TRAILING_INSET.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label all the width left over, which keeps the check at the
            // trailing edge. Long labels are cut to one ellipsized line.
            Text(
                text = stringResource(route.labelRes()),
                modifier = Modifier.weight(1f),
                style = if (selected) {
                    // The selected row is shown by a heavier weight as well as by the check.
                    TypographyTokens.ds14Medium.toTextStyle()
                } else {
                    TypographyTokens.ds14Regular.toTextStyle()
                },
                color = colors.basicTextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (selected) {
                DsIcon(
                    id = Res.drawable.ic_ds_check,
                    contentDescription = null,
                    modifier = Modifier.size(AudioRoutePickerKitMetrics.CHECK_SIZE.dp),
                    tint = colors.buttonTextAccent,
                )
            }
        }
        // A top rule above the first row, a bottom rule under every row.
        if (isFirst) KitRule(Modifier.align(Alignment.TopCenter))
        // Every row draws only a bottom rule, so neighbouring rows share a single line between
        // them. The first row adds the top rule that closes the list.
        KitRule(Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * CallHero row: a route icon, a label that fills the remaining width, and a check on the selected
 * route. The whole row reacts to taps, and it is at least ROW_MIN_HEIGHT_DP tall.
 */
@Composable
private fun AudioRouteRow(
    route: AudioRouteUi,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val colors = SuperAppTheme.colors
    val modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
    // clickable is applied before padding, so the padding is part of the touch area.
    // defaultMinSize sets 52dp as a minimum, so taller content can still grow the row.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = ROW_MIN_HEIGHT_DP.dp)
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = route.icon(),
            contentDescription = null,
            modifier = Modifier.size(ROW_ICON_DP.dp),
            tint = colors.iconPrimary,
        )
        // weight(1f) pushes the check to the end. The start padding puts space between the label
        // and the icon.
        Text(
            text = stringResource(route.labelRes()),
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = colors.textPrimary,
            style = TypographyTokens.medium14.toTextStyle(),
        )
        if (selected) {
            Icon(
                imageVector = SoftphoneIcons.Check,
                contentDescription = null,
                modifier = Modifier.size(CHECK_ICON_DP.dp),
                tint = colors.buttonTextAccent,
            )
        }
    }
}

/**
 * Route icons, used only by CallHero rows. The when has no else branch, so a new AudioRouteUi
 * value will not compile until it gets an icon here.
 */
private fun AudioRouteUi.icon(): ImageVector = when (this) {
    AudioRouteUi.EARPIECE -> SoftphoneIcons.call
    AudioRouteUi.SPEAKER -> SoftphoneIcons.volumeUp
    AudioRouteUi.BLUETOOTH -> SoftphoneIcons.bluetooth
    AudioRouteUi.WIRED_HEADSET -> SoftphoneIcons.headsetMic
}

/**
 * Route labels, used by both row styles. The when has no else branch, so each route must have its
 * own string resource.
 */
private fun AudioRouteUi.labelRes(): StringResource = when (this) {
    AudioRouteUi.EARPIECE -> Res.string.call_hero_audio_route_earpiece
    AudioRouteUi.SPEAKER -> Res.string.call_hero_audio_route_speaker
    AudioRouteUi.BLUETOOTH -> Res.string.call_hero_audio_route_bluetooth
    AudioRouteUi.WIRED_HEADSET -> Res.string.call_hero_audio_route_wired_headset
}
