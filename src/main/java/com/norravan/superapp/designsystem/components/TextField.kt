/*
 * Draws a themed text input from a caller-owned string: an optional label above, a rounded input
 * row, and optional helper text below. TextField asks resolveFieldColors for container, border and
 * content colours from the enabled, error and focus state and any branded border colour. It picks
 * a visual transformation and uses resolveKeyboardOptions for the keyboard. TrailingAffordance
 * then adds either a password eye toggle or a clear button. The only local state is focus and
 * password visibility; every text change goes back through onValueChange, so the caller must write
 * the new value back for typing to show.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppColors
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.icons.TextFieldIcons
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * Sizes are plain numbers in dp units and are turned into Dp with .dp where they are used.
 */
private const val FIELD_HEIGHT_DP = 48
private const val FIELD_RADIUS_DP = 8
private const val FIELD_H_PADDING_DP = 14
private const val FIELD_V_PADDING_DP = 12
private const val BORDER_WIDTH_DP = 1.5f
private const val TRAILING_ICON_SIZE_DP = 34
private const val EYE_ICON_GLYPH_DP = 24

/**
 * These labels are not shown on screen; they become the accessibility content descriptions of the
 * clear and eye buttons.
 */
private const val CLEAR_LABEL = "\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u044c"
private const val SHOW_PASSWORD_LABEL = "\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u043f\u0430\u0440\u043e\u043b\u044c"
private const val HIDE_PASSWORD_LABEL = "\u0421\u043a\u0440\u044b\u0442\u044c \u043f\u0430\u0440\u043e\u043b\u044c"

/**
 * Fixed colours that do not come from SuperAppColors, so changing the theme does not change how a
 * disabled field looks.
 */
private val FIELD_DISABLED_CONTAINER_LIGHT = Color(0xFFE0E0E0)
private val FIELD_DISABLED_CONTAINER_DARK = Color(0x22292929)
private val FIELD_DISABLED_CONTENT = Color(0xFFB0B0B0)

/**
 * SuperApp text field. Stateless: the caller owns [value] and [onValueChange].
 * Optional [label] above the field and [helperText] below it, single/multi-line,
 * password visibility toggle, clearable trailing ✕ and focus request. Rendered
 * with [BasicTextField] in a [FIELD_HEIGHT_DP] (48dp) box for single-line fields.
 * The placeholder is drawn at the start of the input area.
 */
@Composable
public fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    helperText: String? = null,
    isPassword: Boolean = false,
    keyboardType: TextFieldKeyboardType? = TextFieldKeyboardType.Text,
    leadingIcon: (@Composable () -> Unit)? = null,
    clearable: Boolean = false,
    showBorder: Boolean = true,
    focusRequester: FocusRequester? = null,
    multilineHeightDp: Int? = null,
) {
    // Theme colours are read once here and shared by the label, placeholder, cursor, helper text
    // and resolveFieldColors.
    val colors = SuperAppTheme.colors
    val isDark = SuperAppTheme.isDark
    // Set only by onFocusChanged on the inner BasicTextField; changing it recomposes the field so
    // resolveFieldColors can return the focus border.
    var focused by remember { mutableStateOf(false) }
    // Held with remember, so it lasts across recompositions but starts hidden again whenever this
    // field re-enters composition.
    var passwordVisible by remember { mutableStateOf(false) }

    // Colours are worked out again on every recomposition, so they follow enabled, isError and
    // focused as they change.
    val fieldColors =
        resolveFieldColors(
            colors = colors,
            enabled = enabled,
            isError = isError,
            focused = focused,
            isDark = isDark,
            showBorder = showBorder,
            brandedFieldBorderColor = LocalAuthBrandedFieldBorderColor.current,
        )

    // One shape is used for both clip and border, so the background and outline round the same
    // corners.
    val shape = RoundedCornerShape(FIELD_RADIUS_DP.dp)

    Column(modifier = modifier) {
        // The label is left out entirely when null, so it takes no height.
        if (label != null) {
            Text(
                text = label,
                color = colors.textFieldLabel,
                style = TypographyTokens.regular14.toTextStyle(),
                modifier = Modifier.padding(bottom = 4.dp),
            )
        }
        // Single-line: fixed FIELD_HEIGHT_DP box, centered content. Multi-line:
        // fixed height of multilineHeightDp, content top-aligned and vertically padded.
        val singleLine = multilineHeightDp == null
        // Modifier order matters: clip comes before background so the fill is rounded, the border
        // is drawn over it, and padding comes last to inset the content. Example:
        // multilineHeightDp = 120 gives a 120dp row with 12dp top and bottom padding, leaving 96dp
        // for text.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height((multilineHeightDp ?: FIELD_HEIGHT_DP).dp)
                    .clip(shape)
                    .background(fieldColors.container)
                    .then(if (fieldColors.border != null) Modifier.border(BORDER_WIDTH_DP.dp, fieldColors.border, shape) else Modifier)
                    .padding(horizontal = FIELD_H_PADDING_DP.dp, vertical = if (singleLine) 0.dp else FIELD_V_PADDING_DP.dp),
            verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top,
        ) {
            // The 8dp gap is added only when there is a leading icon, so a field without one
            // starts flush at the horizontal padding.
            if (leadingIcon != null) {
                leadingIcon()
                Spacer(Modifier.width(8.dp))
            }
            // weight(1f) gives the input whatever width is left between the leading icon and the
            // trailing affordance.
            Box(modifier = Modifier.weight(1f)) {
                // The placeholder is drawn first in the Box, so the BasicTextField sits on top of
                // it. It disappears once value holds any character.
                if (value.isEmpty() && placeholder != null) {
                    Text(
                        text = placeholder,
                        color = colors.textFieldPlaceholder,
                        style = TypographyTokens.regular16.toTextStyle(),
                    )
                }
                // The field does not keep its own text: it shows value and passes each edit to
                // onValueChange.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation =
                        when {
                            // The password case is checked first, so a password field keeps its
                            // masking even when keyboardType is Phone. The phone mask applies only
                            // to fields that are not passwords.
                            isPassword && !passwordVisible -> PasswordVisualTransformation()
                            !isPassword && keyboardType == TextFieldKeyboardType.Phone -> PhoneMaskVisualTransformation()
                            else -> VisualTransformation.None
                        },
                    // Keyboard type, capitalization and autocorrect per field type.
                    keyboardOptions = resolveKeyboardOptions(isPassword, keyboardType),
                    cursorBrush = SolidColor(colors.textFieldFocusBorder),
                    textStyle = TypographyTokens.regular16.toTextStyle().copy(color = fieldColors.content),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .onFocusChanged { focused = it.isFocused }
                            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
                )
            }
            // Trailing affordance: eye toggle (password) OR clear ✕.
            // Same 34dp circular hit target; not rendered while disabled.
            TrailingAffordance(
                passwordVisible = passwordVisible,
                showPassword = enabled && isPassword,
                showClear = enabled && clearable && value.isNotEmpty(),
                onTogglePassword = { passwordVisible = !passwordVisible },
                onClear = { onValueChange("") },
            )
        }
        // In the error state the helper text uses the error border colour; otherwise it uses the
        // label colour.
        if (helperText != null) {
            Text(
                text = helperText,
                color = if (isError) colors.textFieldErrorBorder else colors.textFieldLabel,
                style = TypographyTokens.regular12.toTextStyle(),
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}

/**
 * Keyboard options for a field. Capitalization is always disabled. Password
 * fields use the password keyboard; Email, Phone and Number use their keyboards
 * with autocorrect disabled.
 */
private fun resolveKeyboardOptions(
    isPassword: Boolean,
    keyboardType: TextFieldKeyboardType?,
): KeyboardOptions =
    if (isPassword) {
        // Password fields ignore keyboardType, and autocorrect is left at the KeyboardOptions
        // default.
        KeyboardOptions(capitalization = KeyboardCapitalization.None, keyboardType = KeyboardType.Password)
    } else {
        // A when expression on a nullable enum must cover null and every constant, so adding a
        // TextFieldKeyboardType value stops this from compiling until it is handled here.
        when (keyboardType) {
            TextFieldKeyboardType.Email -> KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Email,
            )
            TextFieldKeyboardType.Phone -> KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Phone,
            )
            TextFieldKeyboardType.Number -> KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Number,
            )
            // Null and Text share the plain options, so passing keyboardType = null acts like
            // Text.
            TextFieldKeyboardType.Text, null -> KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
            )
        }
    }

/**
 * Shows at most one trailing control. The when takes the first true branch, so a password field
 * never shows the clear button even if clearable is set.
 */
@Composable
private fun TrailingAffordance(
    passwordVisible: Boolean,
    showPassword: Boolean,
    showClear: Boolean,
    onTogglePassword: () -> Unit,
    onClear: () -> Unit,
) {
    val colors = SuperAppTheme.colors
    Row(verticalAlignment = Alignment.CenterVertically) {
        when {
            showPassword -> {
                // The spacer sits inside each branch, so no trailing gap is left when neither
                // control is shown.
                Spacer(Modifier.width(8.dp))
                EyeToggle(
                    visible = passwordVisible,
                    tint = if (passwordVisible) colors.buttonTextAccent else colors.textFieldPlaceholder,
                    onToggle = onTogglePassword,
                )
            }
            showClear -> {
                Spacer(Modifier.width(8.dp))
                ClearButton(tint = colors.textFieldPlaceholder, onClear = onClear)
            }
        }
    }
}

/** Trailing password eye toggle: 34dp circular hit target at the field's trailing edge. */
@Composable
private fun EyeToggle(visible: Boolean, tint: Color, onToggle: () -> Unit) {
    // The description names the action a tap will do: while the password is visible it uses the
    // hide label.
    val description = if (visible) HIDE_PASSWORD_LABEL else SHOW_PASSWORD_LABEL
    // The inner Icon has a null description, so only the button's semantics label is announced.
    IconButton(
        onClick = onToggle,
        modifier =
            Modifier
                .size(TRAILING_ICON_SIZE_DP.dp)
                .clip(CircleShape)
                .semantics { contentDescription = description },
    ) {
        // 24dp glyph inside the 34dp target, tinted explicitly.
        Icon(
            imageVector = if (visible) TextFieldIcons.visibility else TextFieldIcons.visibilityOff,
            contentDescription = null,
            tint = tint,
            modifier = Modifier.size(EYE_ICON_GLYPH_DP.dp),
        )
    }
}

/** Trailing clear ✕: 34dp circular hit target using TextFieldIcons.close. */
@Composable
private fun ClearButton(tint: Color, onClear: () -> Unit) {
    // onClear sends "" through onValueChange. Once the caller applies it, value is empty, so the
    // placeholder comes back and showClear becomes false, which removes this button.
    IconButton(
        onClick = onClear,
        modifier =
            Modifier
                .size(TRAILING_ICON_SIZE_DP.dp)
                .clip(CircleShape)
                .semantics { contentDescription = CLEAR_LABEL },
    ) {
        // 24dp ✕ glyph inside the 34dp target, tinted explicitly.
        Icon(
            imageVector = TextFieldIcons.close,
            contentDescription = null,
            tint = tint,
            modifier = Modifier.size(EYE_ICON_GLYPH_DP.dp),
        )
    }
}

/**
 * A null border means no border modifier is applied at all.
 */
private data class FieldColors(
    val container: Color,
    val border: Color?,
    val content: Color,
)

/**
 * Precedence for each slot is disabled, then error, then focus. Example: enabled, isError, not
 * focused gives the error container and error border. Disabled with isError gives the disabled
 * container, and its border can only be the branded colour.
 */
private fun resolveFieldColors(
    colors: SuperAppColors,
    enabled: Boolean,
    isError: Boolean,
    focused: Boolean,
    isDark: Boolean,
    showBorder: Boolean,
    brandedFieldBorderColor: Color?,
): FieldColors {
    // Disabled fields use fixed muted container and content colours.
    val disabledContainer = if (isDark) FIELD_DISABLED_CONTAINER_DARK else FIELD_DISABLED_CONTAINER_LIGHT

    /**
     * Disabled is checked first, so a disabled field in error still shows the muted container.
     */
    val container =
        when {
            !enabled -> disabledContainer
            isError -> colors.textFieldErrorContainer
            else -> colors.textFieldContainer
        }
    val accentBorder =
        when {
            // When the field is disabled there is no accent, so neither error nor focus can colour
            // the border.
            !enabled -> null
            isError -> colors.textFieldErrorBorder
            focused -> colors.textFieldFocusBorder
            else -> null
        }
    // Error/focus border wins; otherwise the branded border colour is used. With
    // showBorder = false and no branded colour the field has no border.
    val border = if (showBorder || brandedFieldBorderColor != null) (accentBorder ?: brandedFieldBorderColor) else null
    /**
     * Disabled text uses the fixed muted colour whatever the theme is.
     */
    val content = if (enabled) colors.textFieldContent else FIELD_DISABLED_CONTENT
    return FieldColors(container, border, content)
}

/** Border colour provided by branded auth surfaces; null when none is provided. */
internal val LocalAuthBrandedFieldBorderColor: ProvidableCompositionLocal<Color?> = compositionLocalOf { null }
