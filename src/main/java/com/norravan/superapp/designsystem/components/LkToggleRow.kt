package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.mockDp
import com.norravan.superapp.designsystem.mockStyle
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.resources.lk_switch_state_off
import com.norravan.superapp.designsystem.resources.lk_switch_state_on
import com.norravan.superapp.designsystem.tokens.TextStyleToken
import com.norravan.superapp.designsystem.tokens.TypographyTokens

import org.jetbrains.compose.resources.stringResource

/** Minimum width of the right-hand price cell. */
private const val PRICE_MIN_WIDTH_DP = 56

/**
 * The same vertical padding sits on both the label and the control cell. The row height stays the
 * same whichever one is taller.
 */
private const val ROW_VERTICAL_PADDING_DP = 8

private const val CONTROL_PRICE_GAP_DP = 10

/** Busy spinner size — sized to sit inside the 36×22 track silhouette. */
private val BUSY_SPINNER_DP = 16.dp

private val BUSY_SPINNER_STROKE_DP = 2.dp

/**
 * Toggle row — a label on the left, then a custom switch track and an
 * optional price line on the right.
 *
 * When [onToggle] is non-null the control cell (track + price) is made
 * `toggleable` with `Role.Switch`, so a tap anywhere in that cell invokes
 * [onToggle] while the row is enabled and not busy. When [onToggle] is
 * `null` the cell only carries switch semantics (`Role.Switch` plus an
 * on/off `stateDescription`) and is marked disabled, so screen readers
 * announce a static switch.
 *
 * @param label Title rendered on the left of the row, taking the
 *   remaining width.
 * @param checked Whether the switch is on.
 * @param priceLine Optional right-aligned, single-line text after the
 *   switch. Nothing is rendered when `null`.
 * @param enabled When `false` the label uses `textSecondary` and the
 *   track is drawn at [DISABLED_SWITCH_ALPHA].
 * @param busy When `true` a spinner is shown in place of the switch
 *   track, in a box of the same size.
 * @param onToggle Invoked when the control cell is toggled; `null`
 *   makes the row read-only.
 * @param labelStyle Typography of the label; defaults to
 *   [TypographyTokens.regular12].
 */
@Composable
fun LkToggleRow(
    label: String,
    checked: Boolean,
    priceLine: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    busy: Boolean = false,
    onToggle: (() -> Unit)? = null,
    labelStyle: TextStyleToken = TypographyTokens.regular12,
) {
    val colors = SuperAppTheme.colors
    // One remembered source is shared by the toggleable cell and the thumb ripple. Presses
    // anywhere in the cell therefore ripple on the thumb. A separate instance per composable would
    // leave the thumb without feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // On/off text used as the control's state description.
    val stateLabel = stringResource(if (checked) Res.string.lk_switch_state_on else Res.string.lk_switch_state_off)

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.mockDp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Label — takes the remaining width and dims to textSecondary
        // when the row is disabled.
        Text(
            text = label,
            color = if (enabled) colors.textPrimary else colors.textSecondary,
            style = labelStyle.mockStyle,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = ROW_VERTICAL_PADDING_DP.mockDp),
        )

        // Control + price cell — toggleable as a whole when [onToggle]
        // is set, otherwise a static switch in the semantics tree.
        Row(
            modifier = Modifier
                .toggleableIfChangeable(
                    checked = checked,
                    enabled = enabled && !busy,
                    onToggle = onToggle,
                    interactionSource = interactionSource,
                    stateLabel = stateLabel,
                )
                .padding(vertical = ROW_VERTICAL_PADDING_DP.mockDp),
            horizontalArrangement = Arrangement.spacedBy(CONTROL_PRICE_GAP_DP.mockDp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The busy track gets no interaction source, so no ripple is painted while it is
            // shown.
            if (busy) {
                // Spinner in the track's footprint so the slot doesn't
                // jump on the busy→idle flip.
                BusyTrack()
            } else {
                LkSwitchTrack(
                    checked = checked,
                    enabled = enabled,
                    interactionSource = interactionSource,
                )
            }

            // The minimum width keeps the switch at the same horizontal position across rows whose
            // prices are short. A long price never wraps. It widens the cell, and the weighted
            // label shrinks instead.
            if (priceLine != null) {
                Text(
                    text = priceLine,
                    color = colors.textSecondary,
                    style = TypographyTokens.regular11.mockStyle,
                    textAlign = TextAlign.End,
                    softWrap = false,
                    maxLines = 1,
                    modifier = Modifier.widthIn(min = PRICE_MIN_WIDTH_DP.mockDp),
                )
            }
        }
    }
}

/**
 * Branch between an interactive [Modifier.toggleable] wrap and a
 * static [Modifier.semantics] block when [onToggle] is `null`.
 *
 * The static branch merges descendants and sets `Role.Switch`, the
 * on/off `stateDescription` and `disabled()`, so the state is still
 * announced while the node is reported as read-only.
 */
private fun Modifier.toggleableIfChangeable(
    checked: Boolean,
    enabled: Boolean,
    onToggle: (() -> Unit)?,
    interactionSource: MutableInteractionSource,
    stateLabel: String,
): Modifier = if (onToggle == null) {
    // Merging makes the track and the price text read as a single switch node. Without it the
    // price would be announced separately.
    this.semantics(mergeDescendants = true) {
        role = Role.Switch
        stateDescription = stateLabel
        disabled()
    }
} else {
    // The callback ignores the new value that toggleable passes in. The caller must flip its own
    // state and feed it back as [checked].
    this.toggleable(
        value = checked,
        enabled = enabled,
        interactionSource = interactionSource,
        indication = null, // The thumb paints its own ripple from the shared interaction source.
        role = Role.Switch,
        onValueChange = { onToggle() },
    )
}

/**
 * 36×22 dp track-thumb render of the toggle. Geometry:
 * - `trackW = 36.mockDp`, `trackH = 22.mockDp`, `trackR = 11.mockDp` (pill).
 * - `thumbD = 18.mockDp`, `thumbGap = 2.mockDp` inset on every side,
 *   `shift = 14.mockDp` (slide distance from left-rest to right-rest).
 * - Track color when on: `buttonPrimaryContainer`, or
 *   `buttonPrimaryDisabledContainer` when disabled; `trackNeutral` when off.
 * - Thumb: `Color.White` circle.
 * - Disabled: `Modifier.alpha(DISABLED_SWITCH_ALPHA)`.
 *
 * A non-null [interactionSource] paints an unbounded ripple around the
 * thumb.
 */
@Composable
fun LkSwitchTrack(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) {
    val colors = SuperAppTheme.colors
    val trackW = TRACK_WIDTH_DP.mockDp
    val trackH = TRACK_HEIGHT_DP.mockDp
    val trackR = TRACK_RADIUS_DP.mockDp
    val thumbD = THUMB_DP.mockDp
    val thumbGap = THUMB_INSET_DP.mockDp
    val shift = THUMB_TRAVEL_DP.mockDp

    // This colour is used only when checked. The off track keeps trackNeutral in both states and
    // is dimmed by the alpha alone.
    val onTrack = if (enabled) colors.buttonPrimaryContainer else colors.buttonPrimaryDisabledContainer

    // Alpha comes first in the chain, so it dims the thumb child together with the track. Padding
    // comes after background, so the fill covers the full 36×22 while the thumb is laid out in the
    // inner 32×18.
    Box(
        modifier = modifier
            .alpha(if (enabled) 1f else DISABLED_SWITCH_ALPHA)
            .size(width = trackW, height = trackH)
            .background(
                color = if (checked) onTrack else colors.trackNeutral,
                shape = RoundedCornerShape(trackR),
            )
            .padding(thumbGap),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Thumb — solid white circle, slid right by `shift` when checked.
        Box(
            modifier = Modifier
                .offset(x = if (checked) shift else 0.mockDp)
                .thumbRipple(interactionSource)
                .size(thumbD)
                .background(
                    color = androidx.compose.ui.graphics.Color.White,
                    shape = CircleShape,
                ),
        )
    }
}

/**
 * Unbounded ripple of radius [STATE_LAYER_RADIUS_DP] around the thumb,
 * driven by [interactionSource]. Returns the modifier unchanged when
 * [interactionSource] is `null`.
 */
@Composable
private fun Modifier.thumbRipple(interactionSource: MutableInteractionSource?): Modifier {
    // A null source makes the track purely visual, with no press feedback, for example when it is
    // used outside LkToggleRow.
    if (interactionSource == null) return this

    return indication(
        interactionSource = interactionSource,
        indication = ripple(
            bounded = false,
            radius = STATE_LAYER_RADIUS_DP.mockDp,
        ),
    )
}

/**
 * Busy render — a [Spinner] centred in a box with the same 36×22 dp
 * footprint as the switch track.
 */
@Composable
private fun BusyTrack() {
    // These are the same constants as LkSwitchTrack. Changing one footprint without the other
    // makes the slot resize on the busy/idle flip.
    val trackW = TRACK_WIDTH_DP.mockDp
    val trackH = TRACK_HEIGHT_DP.mockDp
    Box(
        modifier = Modifier.size(width = trackW, height = trackH),
        contentAlignment = Alignment.Center,
    ) {
        Spinner(
            modifier = Modifier.size(BUSY_SPINNER_DP),
            strokeWidth = BUSY_SPINNER_STROKE_DP,
        )
    }
}

/**
 * Alpha applied to the switch track and thumb when the row is disabled.
 */
const val DISABLED_SWITCH_ALPHA: Float = 0.4f

// Switch geometry, in mock dp.
private const val TRACK_WIDTH_DP = 36

private const val TRACK_HEIGHT_DP = 22

private const val TRACK_RADIUS_DP = 11 // pill = half of height

/**
 * Track height minus both insets: 22 − 2×2 = 18, so the thumb fills the inner height exactly.
 */
private const val THUMB_DP = 18

/**
 * Travel is the track width minus both insets and the thumb: 36 − 2×2 − 18 = 14, so the checked
 * thumb touches the right inset exactly. Keep it in step with those three values.
 */
private const val THUMB_TRAVEL_DP = 14

private const val THUMB_INSET_DP = 2 // inset between track edge and thumb

/**
 * This gives a 30 dp circle, larger than the 22 dp track height. That is why the ripple is
 * unbounded and may draw outside the track.
 */
private const val STATE_LAYER_RADIUS_DP = 15
