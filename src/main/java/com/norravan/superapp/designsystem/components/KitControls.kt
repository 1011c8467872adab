/*
 * Stateless Compose controls that take sizes from KitMetrics and colors from SuperAppTheme, and
 * hold no state of their own. The caller owns each checked, selected or text value and gets
 * changes back through the callbacks, so nothing changes on screen until the caller passes a new
 * value. A null change callback leaves the checkbox and switch on screen but not interactive. The
 * search field combines a private input and a clear button; the clear button sends an empty string
 * through the same onValueChange the input uses, and that empty value removes the button on the
 * next composition.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.DsIcon
import com.norravan.superapp.designsystem.KitHaptic
import com.norravan.superapp.designsystem.kitBorderDefault
import com.norravan.superapp.designsystem.kitSearchFill
import com.norravan.superapp.designsystem.kitTextTertiary
import com.norravan.superapp.designsystem.rememberKitHaptics
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.resources.ic_ds_check
import com.norravan.superapp.designsystem.resources.ic_ds_close
import com.norravan.superapp.designsystem.resources.ic_ds_expand_more
import com.norravan.superapp.designsystem.resources.ic_ds_search
import com.norravan.superapp.designsystem.resources.kit_search_clear
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import org.jetbrains.compose.resources.stringResource

/**
 * Draws a square box clipped to a rounded shape. The toggleable modifier is added only when
 * onCheckedChange is non-null; it supplies the Checkbox role and calls back with the negated
 * checked value. With a null callback the box has no click handling and no toggle semantics.
 */
@Composable
fun KitCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier
) {
    val colors = SuperAppTheme.colors
    // One shape serves the clip and the border, so the press indication and the outline share the
    // same corners.
    val shape = RoundedCornerShape(KitMetrics.CHECKBOX_RADIUS.dp)
    Box(
        modifier
            .size(KitMetrics.CHECKBOX_SIZE.dp)
            .clip(shape)
            .then(
                if (onCheckedChange != null) {
                    // Placed after clip, so the press indication is cut to the rounded corners.
                    Modifier.toggleable(
                        value = checked,
                        role = Role.Checkbox,
                        onValueChange = onCheckedChange
                    )
                } else {
                    Modifier
                }
            )
            .background(if (checked) colors.accentActivePrimaryBackground else colors.basicBackgroundPrimary)
            .border(
                width = KitMetrics.CHECKBOX_BORDER.dp,
                color = if (checked) colors.accentActivePrimaryBackground else colors.accentActivePrimaryForeground,
                shape = shape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The check glyph has a null description because toggleable already reports the on/off
        // state.
        if (checked) {
            DsIcon(Res.drawable.ic_ds_check, null, Modifier.size(KitMetrics.CHECKBOX_CHECK_GLYPH.dp), colors.basicTextInverse)
        }
    }
}

/** Stateless switch; [checked] comes from the caller. */
@Composable
fun KitSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null
) {
    // Wraps Material3 Switch with theme colors and adds a haptic pulse on each user toggle before
    // the caller hears about it.
    val colors = SuperAppTheme.colors
    val trackChecked = colors.switchTrackChecked
    val thumbChecked = colors.switchHandleChecked
    val trackInactive = colors.switchTrackUnchecked
    val thumbUncheckedHandle = colors.switchHandleUnchecked
    val haptics = rememberKitHaptics()
    // A null callback stays null, and Switch then treats the control as non-interactive.
    val onCheckedChangeWithHaptic = if (onCheckedChange == null) {
        null
    } else {
        // Keyed on haptics and the callback, so a new wrapper is built only when either changes; a
        // caller that passes a fresh lambda each recomposition also gets a fresh wrapper each
        // time. For example, turning the switch on gives ToggleOn, then onCheckedChange(true).
        remember(haptics, onCheckedChange) {
            { next: Boolean ->
                haptics.perform(
                    if (next) KitHaptic.ToggleOn else KitHaptic.ToggleOff
                )
                // Runs after the haptic, so the feedback comes even if the caller then rejects the
                // change.
                onCheckedChange(next)
            }
        }
    }
    // Disabled states reuse the enabled colors; the dimming comes from the alpha modifier.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChangeWithHaptic,
        modifier = modifier
            .size(width = 68.dp, height = 48.dp)
            .alpha(if (enabled) 1f else KitMetrics.SWITCH_DISABLED_ALPHA),
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = thumbChecked,
            checkedTrackColor = trackChecked,
            checkedBorderColor = Color.Transparent,
            uncheckedThumbColor = thumbUncheckedHandle,
            uncheckedTrackColor = trackInactive,
            uncheckedBorderColor = trackInactive,
            disabledCheckedThumbColor = thumbChecked,
            disabledCheckedTrackColor = trackChecked,
            disabledCheckedBorderColor = Color.Transparent,
            disabledUncheckedThumbColor = thumbUncheckedHandle,
            disabledUncheckedTrackColor = trackInactive,
            disabledUncheckedBorderColor = trackInactive
        ),
        interactionSource = interactionSource
    )
}

/**
 * A purely visual radio with no click handling or semantics of its own, so any interaction has to
 * come through the modifier passed in.
 */
@Composable
fun KitRadio(
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    val colors = SuperAppTheme.colors
    // The same stroke color is used for the ring and the inner dot. A selected radio has an accent
    // ring with an accent dot; an unselected one has only a secondary-text-colored ring.
    val stroke = if (selected) {
        colors.accentActivePrimaryForeground
    } else {
        colors.basicTextSecondary
    }
    Box(
        modifier
            .size(KitMetrics.RADIO_SIZE.dp)
            .border(KitMetrics.RADIO_RING.dp, stroke, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            Box(modifier = Modifier.size(KitMetrics.RADIO_DOT.dp).background(stroke, CircleShape))
        }
    }
}

/** Inline text button. */
@Composable
fun KitTextLink(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes before clickable, so any padding it adds lies outside the
    // clickable area.
    Text(
        text = text,
        modifier = modifier.clickable(role = Role.Button, onClick = onClick),
        style = TypographyTokens.ds14Regular.toTextStyle(),
        color = SuperAppTheme.colors.buttonTextAccent
    )
}

/** 1dp divider row. */
@Composable
fun KitRule(modifier: Modifier = Modifier) {
    // Fills the available width at RULE_THICKNESS height; it has no content, only the border color
    // as background.
    Box(
        modifier
            .fillMaxWidth()
            .height(KitMetrics.RULE_THICKNESS.dp)
            .background(SuperAppTheme.kitBorderDefault)
    )
}

/** Search row: icon + placeholder/clear. */
@Composable
fun KitSearchField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    style: KitSearchFieldStyle = KitSearchFieldStyle.Filled
) {
    // The style chooses between two sets of metrics. Filled has no border, the search fill color
    // and a larger slot around the glyph. Outlined has a primary-border outline on the primary
    // background, and its slot is the same size as the glyph.
    val colors = SuperAppTheme.colors
    val isFilled = style == KitSearchFieldStyle.Filled
    val shape = RoundedCornerShape(if (isFilled) KitMetrics.SEARCH_FILLED_RADIUS.dp else KitMetrics.SEARCH_OUTLINED_RADIUS.dp)
    val iconSize = if (isFilled) KitMetrics.SEARCH_FILLED_GLYPH else KitMetrics.SEARCH_OUTLINED_GLYPH
    val slotSize = if (isFilled) KitMetrics.SEARCH_FILLED_GLYPH_BOX else KitMetrics.SEARCH_OUTLINED_GLYPH
    // Filled gets an empty modifier, so it draws no outline at all.
    val borderModifier = if (isFilled) Modifier else Modifier.border(KitMetrics.SEARCH_OUTLINED_BORDER.dp, colors.basicBorderPrimary, shape)
    val background = if (isFilled) SuperAppTheme.kitSearchFill else colors.basicBackgroundPrimary
    // heightIn sets only a minimum, so the row can grow taller than SEARCH_HEIGHT if its content
    // needs it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = KitMetrics.SEARCH_HEIGHT.dp)
            .clip(shape)
            .background(background)
            .then(borderModifier)
            .padding(
                horizontal = if (isFilled) {
                    KitMetrics.SEARCH_FILLED_PADDING.dp
                } else {
                    KitMetrics.SEARCH_OUTLINED_PADDING.dp
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(KitMetrics.SEARCH_CONTENT_GAP.dp)
    ) {
        // A fixed slot keeps the search glyph in place whatever the style's glyph size.
        Box(
            modifier = Modifier.size(slotSize.dp),
            contentAlignment = Alignment.Center
        ) {
            DsIcon(
                Res.drawable.ic_ds_search,
                null,
                Modifier.size(iconSize.dp),
                colors.buttonTextAccent
            )
        }
        // weight(1f) gives the input all the width the icon and clear button leave, so the input
        // narrows when the clear button appears.
        SearchInput(
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder,
            modifier = Modifier.weight(1f)
        )
        // Shown only for non-empty text. The click sends "" to the caller, and the button stays
        // visible until the caller actually passes an empty value back.
        if (value.isNotEmpty()) {
            SearchClearButton(iconSize = iconSize, onClick = { onValueChange("") })
        }
    }
}

/**
 * Stacks the placeholder under the text field in one Box. The placeholder is drawn only while the
 * value is empty, and the field on top takes the input.
 */
@Composable
private fun SearchInput(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier
) {
    val colors = SuperAppTheme.colors
    val keyboard = LocalSoftwareKeyboardController.current
    val textStyle = TypographyTokens.ds16Regular.toTextStyle()
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        if (value.isEmpty()) {
            // Semantics are cleared here so screen readers do not announce the placeholder twice;
            // the field below carries it as its contentDescription instead.
            Text(
                text = placeholder,
                modifier = Modifier.clearAndSetSemantics { },
                color = SuperAppTheme.kitTextTertiary,
                style = textStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // singleLine keeps the input on one row, which matches the single-line placeholder above.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = placeholder },
            textStyle = textStyle.copy(color = colors.basicTextPrimary),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = { keyboard?.hide() }
            ),
            singleLine = true,
            cursorBrush = SolidColor(colors.accentActivePrimaryForeground)
        )
    }
}

/**
 * Takes iconSize from the search field, so the close glyph matches the search glyph while the
 * touch box stays at SEARCH_CLEAR_BOX.
 */
@Composable
private fun SearchClearButton(iconSize: Int, onClick: () -> Unit) {
    // Resolved in composition, because stringResource cannot be called inside the semantics
    // lambda.
    val description = stringResource(Res.string.kit_search_clear)
    // The description sits on the clickable box; the icon has none, so it is read once.
    Box(
        modifier = Modifier
            .size(KitMetrics.SEARCH_CLEAR_BOX.dp)
            .clip(CircleShape)
            .clickable(role = Role.Button, onClick = onClick)
            .semantics { contentDescription = description },
        contentAlignment = Alignment.Center
    ) {
        DsIcon(
            Res.drawable.ic_ds_close,
            null,
            Modifier.size(iconSize.dp),
            SuperAppTheme.colors.basicTextSecondary
        )
    }
}

/** Selector row with trailing caret. */
@Composable
fun KitSelectorBox(
    value: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    leading: (@Composable () -> Unit)? = null
) {
    // The whole row is one Button-role click target, and what the click opens is left to the
    // caller.
    val colors = SuperAppTheme.colors
    val shape = RoundedCornerShape(KitMetrics.SELECTOR_RADIUS.dp)
    // clickable comes after clip, so its indication is rounded, and before padding, so the padded
    // area also takes clicks.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = KitMetrics.SELECTOR_HEIGHT.dp)
            .clip(shape)
            .background(colors.basicBackgroundPrimary)
            .border(KitMetrics.SELECTOR_BORDER.dp, colors.basicBorderPrimary, shape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = KitMetrics.SELECTOR_PADDING_H.dp, vertical = KitMetrics.SELECTOR_PADDING_V.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(KitMetrics.SELECTOR_GAP.dp)
    ) {
        // The optional leading slot sits before the text, spaced by SELECTOR_GAP like the other
        // children.
        leading?.invoke()
        // A value of null falls back to the placeholder, or to "" when that is null too. For
        // example, value null with placeholder "Choose" shows "Choose" in the secondary color. An
        // empty non-null value shows nothing, but in the primary color.
        val text = value ?: placeholder.orEmpty()
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = TypographyTokens.ds16Regular.toTextStyle(),
            color = if (value != null) colors.basicTextPrimary else colors.basicTextSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The chevron box is fixed, and the weighted text above ellipsizes before it, so the caret
        // is always placed at the end of the row.
        Box(Modifier.size(KitMetrics.SELECTOR_CHEVRON_BOX.dp), contentAlignment = Alignment.Center) {
            DsIcon(Res.drawable.ic_ds_expand_more, null, Modifier.size(KitMetrics.SELECTOR_CHEVRON_GLYPH.dp), colors.basicTextPrimary)
        }
    }
}
