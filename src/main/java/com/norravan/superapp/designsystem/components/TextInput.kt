package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.DsIcon
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.resources.ic_ds_close
import com.norravan.superapp.designsystem.resources.ic_ds_visibility
import com.norravan.superapp.designsystem.resources.ic_ds_visibility_off
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import org.jetbrains.compose.resources.DrawableResource

/**
 * Text Input — текстовое поле ввода: лейбл, поле с рамкой и необязательное описание под ним.
 *
 * @param value текущее значение.
 * @param onValueChange колбэк обновления значения.
 * @param label лейбл (верхний текст), он же a11y-описание поля.
 * @param placeholder серый текст внутри пустого поля.
 * @param description нижний текст (подсказка / сообщение валидации); при [isError] —
 *   в цвете ошибки и передаётся как a11y-ошибка поля.
 * @param enabled `false` — поле недоступно, текст вторичного цвета.
 * @param isError `true` — рамка, заливка и description в цвете ошибки.
 * @param isPassword `true` — скрытый ввод (`PasswordVisualTransformation`) + переключатель
 *   показа пароля.
 * @param keyboardType вид клавиатуры; для [TextFieldKeyboardType.Phone] применяется
 *   `PhoneMaskVisualTransformation`.
 * @param clearable по умолчанию `true`. Кнопка очистки показывается при непустом `value`,
 *   если поле в фокусе или в ошибке, и `enabled=true`; сбрасывает [onValueChange] в `""`.
 * @param leadingIcon левая иконка.
 * @param trailingIcon правая иконка — показывается, если нет кнопки пароля или очистки.
 * @param imeAction действие IME-клавиши. По умолчанию [ImeAction.Next].
 * @param onImeAction колбэк IME-клавиши. `TextInput` всегда прячет клавиатуру, затем
 *   вызывает колбэк.
 * @param focusRequester внешний FocusRequester; если не задан — используется собственный.
 * @param autoFocus автофокус по появлению (только для доступного поля).
 */
@Composable
public fun TextInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
    placeholder: String? = null,
    description: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    isPassword: Boolean = false,
    keyboardType: TextFieldKeyboardType = TextFieldKeyboardType.Text,
    clearable: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    autoFocus: Boolean = false,
) {
    val colors = SuperAppTheme.colors
    // The controller can be null, for example with no software keyboard, hence the safe call in
    // the IME handler.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // Собственный FocusRequester используется, если снаружи не передан.
    val ownFocusRequester = remember { FocusRequester() }
    // An external requester always wins. The own requester is still remembered so it stays the
    // same across recompositions if the caller stops passing one.
    val effectiveFocusRequester = focusRequester ?: ownFocusRequester
    // Set only by `onFocusChanged` on the text field. It drives the border colour and the
    // clear-button rule.
    var focused by remember { mutableStateOf(false) }
    // This is local state. It is not reset when `isPassword` changes, but it starts hidden again
    // after the composable leaves composition.
    var passwordVisible by remember { mutableStateOf(false) }

    // Автофокус при появлении, если поле доступно.
    LaunchedEffect(autoFocus, enabled) {
        // This re-runs whenever `autoFocus` or `enabled` changes. A field that becomes enabled
        // while `autoFocus` is true takes focus again.
        if (autoFocus && enabled) effectiveFocusRequester.requestFocus()
    }

    // One shape is used for both clip and border so the fill and the outline have the same
    // corners.
    val shape = RoundedCornerShape(12.dp)
    // The clear button needs a non-empty value plus focus or an error. `clearable` alone never
    // shows it, so an unfocused valid field keeps its trailing icon.
    val showClear = clearable && value.isNotEmpty() && (focused || isError)
    // Есть ли справа элемент — от этого зависит правый отступ поля.
    val showTrailingSlot = isPassword || showClear || trailingIcon != null

    val containerColor = if (isError) colors.accentErrorSecondary else Color.Transparent
    // Error takes priority over focus, so a focused field in error keeps the error border.
    val borderColor = when {
        isError -> colors.accentErrorPrimary
        focused -> colors.accentActivePrimaryForeground
        else -> colors.basicBorderPrimary
    }
    // Applies to the label and the typed text. The placeholder always uses the secondary colour.
    val contentColor = if (enabled) colors.basicTextPrimary else colors.basicTextSecondary

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Лейбл: Text 14/Regular, отступ снизу вшит в сам Text (не Spacer).
        Text(
            text = label,
            style = TypographyTokens.ds14Regular.toTextStyle(),
            color = contentColor,
            modifier = Modifier
                .clearAndSetSemantics { }
                .padding(bottom = 8.dp),
        )

        // Само поле: рамка 1px радиус 12, заливка ошибки, минимальная высота 48dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = DS_INPUT_HEIGHT_DP.dp)
                .clip(shape)
                .background(containerColor)
                .border(DS_INPUT_BORDER_DP.dp, borderColor, shape)
                .padding(
                    start = if (leadingIcon != null) DS_INPUT_H_PADDING_WITH_ICON_DP.dp else DS_INPUT_H_PADDING_DP.dp,
                    end = if (showTrailingSlot) DS_INPUT_H_PADDING_WITH_ICON_DP.dp else DS_INPUT_H_PADDING_DP.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (leadingIcon != null) {
                DsInputIconBox(leadingIcon)
                Spacer(Modifier.width(8.dp))
            }

            // Текстовая область: TextField 16/Regular.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The placeholder sits under the text field in the same Box. It uses the same
                // style and TopStart alignment, so it lines up with where typed text starts.
                if (value.isEmpty() && placeholder != null) {
                    Text(
                        text = placeholder,
                        style = TypographyTokens.ds16Regular.toTextStyle(),
                        color = colors.basicTextSecondary,
                    )
                }
                // Because `onAny` is set, every IME action, including the default Next, runs this
                // handler instead of the built-in one. The keyboard is hidden and `onImeAction`
                // runs. Focus moves only if that callback moves it.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    singleLine = true,
                    textStyle = TypographyTokens.ds16Regular.toTextStyle()
                        .copy(color = contentColor),
                    cursorBrush = SolidColor(colors.accentActivePrimaryForeground),
                    keyboardOptions = dsKeyboardOptions(
                        isPassword = isPassword,
                        keyboardType = keyboardType,
                        imeAction = imeAction,
                    ),
                    keyboardActions = KeyboardActions(
                        onAny = {
                            softwareKeyboardController?.hide()
                            onImeAction?.invoke()
                        },
                    ),
                    visualTransformation = dsVisualTransformation(
                        isPassword = isPassword,
                        passwordVisible = passwordVisible,
                        keyboardType = keyboardType,
                    ),
                    // A11y-лейбл поля + состояние ошибки с текстом description.
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { focused = it.isFocused }
                        .focusRequester(effectiveFocusRequester)
                        .semantics {
                            contentDescription = label
                            // Any error puts the field into the error state, even without a
                            // description. The message is then empty.
                            if (isError) error(description ?: "")
                        },
                )
            }

            // Clear only sends `""` through `onValueChange`. The field empties once the caller
            // passes the new value back.
            TrailingSlot(
                enabled = enabled,
                isPassword = isPassword,
                passwordVisible = passwordVisible,
                showClear = showClear,
                trailingIcon = trailingIcon,
                onTogglePassword = { passwordVisible = !passwordVisible },
                onClear = { onValueChange("") },
            )
        }

        // Description: Text 14/Regular, отступ сверху 8dp.
        if (description != null) {
            // This text is removed from the accessibility tree. When `isError` is true, it reaches
            // screen readers through the field's `error` semantics.
            Text(
                text = description,
                style = TypographyTokens.ds14Regular.toTextStyle(),
                color = if (isError) colors.accentErrorPrimary else colors.basicTextSecondary,
                modifier = Modifier
                    .clearAndSetSemantics { }
                    .padding(top = 8.dp),
            )
        }
    }
}

/**
 * Правый элемент поля: переключатель пароля, кнопка очистки (оба — только в доступном поле)
 * либо пользовательская trailing-иконка.
 */
@Composable
private fun TrailingSlot(
    enabled: Boolean,
    isPassword: Boolean,
    passwordVisible: Boolean,
    showClear: Boolean,
    trailingIcon: (@Composable () -> Unit)?,
    onTogglePassword: () -> Unit,
    onClear: () -> Unit,
) {
    val colors = SuperAppTheme.colors
    // Only one trailing element is shown, in this order: password toggle, then clear button, then
    // custom icon. A password field never gets a clear button. A disabled field falls through to
    // `trailingIcon`.
    if (enabled && isPassword) {
        Spacer(Modifier.width(8.dp))
        // The label names the action a tap will perform, and the state names what is true now.
        TrailingControl(
            description = if (passwordVisible) HIDE_PASSWORD_LABEL
            else SHOW_PASSWORD_LABEL,
            state = if (passwordVisible) PASSWORD_SHOWN_STATE
            else PASSWORD_HIDDEN_STATE,
            iconRes = if (passwordVisible) Res.drawable.ic_ds_visibility
            else Res.drawable.ic_ds_visibility_off,
            // Видимый пароль — акцентный цвет, скрытый — secondary.
            tint = if (passwordVisible) colors.accentActivePrimaryForeground
            else colors.basicTextSecondary,
            onClick = onTogglePassword,
        )
    } else if (enabled && showClear) {
        Spacer(Modifier.width(8.dp))
        TrailingControl(
            description = CLEAR_LABEL,
            state = null,
            iconRes = Res.drawable.ic_ds_close,
            tint = colors.basicTextSecondary,
            onClick = onClear,
        )
    } else if (trailingIcon != null) {
        Spacer(Modifier.width(8.dp))
        DsInputIconBox(trailingIcon)
    }
}

/**
 * Кликабельный trailing-control: круглая подложка 32dp под иконкой 24dp.
 * [description] — a11y-лейбл кнопки, [state] — a11y-состояние (если есть).
 */
@Composable
private fun TrailingControl(
    description: String,
    state: String?,
    iconRes: DrawableResource,
    tint: Color,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(DS_INPUT_TOUCH_DP.dp)
            .clip(CircleShape)
            // A11y: описание, роль кнопки и состояние — декларативно в semantics.
            .semantics {
                // The inner icon has a null description, so screen readers announce only this
                // label, role and state.
                contentDescription = description
                role = Role.Button
                if (state != null) stateDescription = state
            },
    ) {
        DsIcon(
            id = iconRes,
            contentDescription = null,
            modifier = Modifier.size(DS_INPUT_ICON_DP.dp),
            tint = tint,
        )
    }
}

/**
 * Иконка 24dp для поля ввода, по умолчанию цвета basic-text-secondary.
 */
@Composable
public fun DsInputIcon(
    id: DrawableResource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = SuperAppTheme.colors.basicTextSecondary,
) {
    DsIcon(
        id = id,
        contentDescription = contentDescription,
        modifier = modifier.size(DS_INPUT_ICON_DP.dp),
        tint = tint,
    )
}

/** Обёртка иконки в 32dp-область по центру. */
@Composable
private fun DsInputIconBox(content: @Composable () -> Unit) {
    // A 24dp icon centred in 32dp leaves 4dp on each side.
    Box(
        modifier = Modifier.size(DS_INPUT_TOUCH_DP.dp),
        contentAlignment = Alignment.Center,
        content = { content() },
    )
}

/**
 * Maps the design-system keyboard type and password flag to Compose keyboard options.
 * Capitalization is always off.
 */
private fun dsKeyboardOptions(
    isPassword: Boolean,
    keyboardType: TextFieldKeyboardType,
    imeAction: ImeAction,
): KeyboardOptions {
    // `isPassword` wins over `keyboardType`, so a Phone or Email password field gets the Password
    // keyboard.
    val vendorType = when {
        isPassword -> KeyboardType.Password
        keyboardType == TextFieldKeyboardType.Email -> KeyboardType.Email
        keyboardType == TextFieldKeyboardType.Phone -> KeyboardType.Phone
        keyboardType == TextFieldKeyboardType.Number -> KeyboardType.Number
        else -> KeyboardType.Text
    }
    return KeyboardOptions(
        capitalization = KeyboardCapitalization.None,
        // Автокоррекция — только для обычного текста.
        autoCorrect = !isPassword && keyboardType == TextFieldKeyboardType.Text,
        keyboardType = vendorType,
        imeAction = imeAction,
    )
}

/**
 * Chooses how the stored value is drawn. The value passed to `onValueChange` is never masked.
 */
private fun dsVisualTransformation(
    isPassword: Boolean,
    passwordVisible: Boolean,
    keyboardType: TextFieldKeyboardType,
): VisualTransformation = when {
    // Password masking takes priority over the phone mask. A visible password with the Phone type
    // uses `VisualTransformation.None`, so the raw digits are shown without the mask.
    isPassword && !passwordVisible -> PasswordVisualTransformation()
    !isPassword && keyboardType == TextFieldKeyboardType.Phone ->
        PhoneMaskVisualTransformation()
    else -> VisualTransformation.None
}

// A11y-лейблы кнопок справа в поле.
private const val CLEAR_LABEL = "Очистить поле"
private const val SHOW_PASSWORD_LABEL = "Показать пароль"
private const val HIDE_PASSWORD_LABEL = "Скрыть пароль"

// A11y-состояние переключателя пароля.
private const val PASSWORD_HIDDEN_STATE = "Пароль скрыт"
private const val PASSWORD_SHOWN_STATE = "Пароль показан"

/**
 * Example start inset with a leading icon: 8 padding + 32 box + 8 spacer = 48dp before the text.
 * Without an icon it is 16dp. The end side works the same way: 8 spacer + 32 control + 8 padding =
 * 48dp.
 */
private const val DS_INPUT_HEIGHT_DP: Int = 48
private const val DS_INPUT_H_PADDING_DP: Int = 16
private const val DS_INPUT_H_PADDING_WITH_ICON_DP: Int = 8
private const val DS_INPUT_BORDER_DP: Int = 1
private const val DS_INPUT_ICON_DP: Int = 24
private const val DS_INPUT_TOUCH_DP: Int = 32
