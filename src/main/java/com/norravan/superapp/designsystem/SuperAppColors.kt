package com.norravan.superapp.designsystem

import androidx.compose.ui.graphics.Color
import com.norravan.superapp.designsystem.tokens.ColorTokens

/**
 * Converts each colour token one-to-one, except callButton, which does not come from the tokens
 * and is picked here by dark. Pass the same dark value that selected these tokens, or the call
 * button will not match the rest of the palette.
 */
fun ColorTokens.toComposeColors(dark: Boolean): SuperAppColors = SuperAppColors(
    background = Color(background),
    textPrimary = Color(textPrimary),
    textSecondary = Color(textSecondary),
    iconPrimary = Color(iconPrimary),
    buttonPrimaryContainer = Color(buttonPrimaryContainer),
    buttonPrimaryPressed = Color(buttonPrimaryPressed),
    buttonPrimaryContent = Color(buttonPrimaryContent),
    buttonPrimaryDisabledContainer = Color(buttonPrimaryDisabledContainer),
    buttonPrimaryDisabledContent = Color(buttonPrimaryDisabledContent),
    buttonSecondaryContainer = Color(buttonSecondaryContainer),
    buttonSecondaryPressed = Color(buttonSecondaryPressed),
    buttonSecondaryContent = Color(buttonSecondaryContent),
    buttonTextAccent = Color(buttonTextAccent),
    buttonPrimaryRipple = Color(buttonPrimaryRipple),
    buttonSecondaryRipple = Color(buttonSecondaryRipple),
    buttonTextRipple = Color(buttonTextRipple),
    textFieldContainer = Color(textFieldContainer),
    textFieldContent = Color(textFieldContent),
    textFieldPlaceholder = Color(textFieldPlaceholder),
    textFieldLabel = Color(textFieldLabel),
    textFieldFocusBorder = Color(textFieldFocusBorder),
    textFieldErrorBorder = Color(textFieldErrorBorder),
    textFieldErrorContainer = Color(textFieldErrorContainer),
    danger = Color(danger),
    success = Color(success),
    badge = Color(badge),
    warning = Color(warning),
    callButtonSipContainer = Color(callButtonSipContainer),
    cardContainer = Color(cardContainer),
    cardShadow = Color(cardShadow),
    chipContainer = Color(chipContainer),
    chipContent = Color(chipContent),
    divider = Color(divider),
    trackNeutral = Color(trackNeutral),
    grayLight = Color(grayLight),
    accentActivePrimaryBackground = Color(accentActivePrimaryBackground),
    accentActivePrimaryForeground = Color(accentActivePrimaryForeground),
    accentActiveSecondaryBackground = Color(accentActiveSecondaryBackground),
    accentErrorPrimary = Color(accentErrorPrimary),
    accentErrorPrimaryBackground = Color(accentErrorPrimaryBackground),
    accentErrorSecondary = Color(accentErrorSecondary),
    basicTextPrimary = Color(basicTextPrimary),
    basicTextSecondary = Color(basicTextSecondary),
    basicTextInverse = Color(basicTextInverse),
    basicBorderPrimary = Color(basicBorderPrimary),
    basicBorderSecondary = Color(basicBorderSecondary),
    basicBackgroundPrimary = Color(basicBackgroundPrimary),
    basicBackgroundSecondary = Color(basicBackgroundSecondary),
    basicBackgroundOverlay = Color(basicBackgroundOverlay),
    buttonPrimaryDisabledLabel = Color(buttonPrimaryDisabledLabel),
    profileCard = Color(profileCard),
    profileDivider = Color(profileDivider),
    profileTextPrimary = Color(profileTextPrimary),
    profileRowIcon = Color(profileRowIcon),
    dashboardTrack = Color(dashboardTrack),
    dashboardRule = Color(dashboardRule),
    dashboardChipContainer = Color(dashboardChipContainer),
    dashboardChipContent = Color(dashboardChipContent),
    switchTrackChecked = Color(switchTrackChecked),
    switchHandleChecked = Color(switchHandleChecked),
    switchTrackUnchecked = Color(switchTrackUnchecked),
    switchHandleUnchecked = Color(switchHandleUnchecked),
    switchTint = Color(switchTint),
    callButton = Color(if (dark) CALL_BUTTON_MOBILE_DARK else CALL_BUTTON_MOBILE_LIGHT),
)

/**
 * Colour literals in ARGB form with alpha FF, so both are fully opaque. The light variant is used
 * when dark is false.
 */
private const val CALL_BUTTON_MOBILE_LIGHT = 0xFF47A992L
private const val CALL_BUTTON_MOBILE_DARK = 0xFF296054L
