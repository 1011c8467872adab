package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton as Material3TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * CompositionLocal carrying a brand-overridden label colour for [TextButton]. `null` (default)
 * uses the default [SuperAppTheme.colors.buttonTextAccent].
 */
val LocalTextButtonContentColor = compositionLocalOf<Color?> { null }

/**
 * Replaces the override's alpha rather than scaling it, so a half-transparent brand colour still
 * ends up at exactly 0.65 alpha when disabled.
 */
private const val DISABLED_ON_BRANDED_SURFACE_ALPHA = 0.65f

/**
 * **Text button (Link Button)** — inline, lower-emphasis action.
 *
 * Single text track (no leading/trailing icon). Medium-weight 14-sp label with
 * `buttonTextAccent` foreground, 48-dp height.
 *
 * - [text] — visible label.
 * - [onClick] — fires on tap. Disabled state ignores clicks.
 * - [enabled] — when false, the label uses `buttonPrimaryDisabledContent`.
 *
 * **Brand override**: when `LocalTextButtonContentColor` carries a value, the foreground
 * uses it instead. When a branded colour is present and the button is disabled, the
 * foreground is that colour at 65 % alpha.
 */
@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Both the enabled and disabled colours come from this one read, so with an override set the
    // disabled label keeps the brand hue and never uses the theme's disabled colour.
    val brandOverride = LocalTextButtonContentColor.current
    val colors = ButtonDefaults.textButtonColors(
        contentColor = textButtonContentColor(
            brandedOverride = brandOverride,
            defaultColor = SuperAppTheme.colors.buttonTextAccent
        ),
        disabledContentColor = textButtonDisabledContentColor(
            brandedOverride = brandOverride,
            defaultColor = SuperAppTheme.colors.buttonPrimaryDisabledContent
        )
    )

    // The 48 dp height is chained after the caller's modifier, so a size the caller sets first
    // takes precedence over it.
    Material3TextButton(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        colors = colors
    ) {
        // Label style is fixed; only the colour varies with the brand override and the enabled
        // state.
        Text(
            text = text,
            style = TypographyTokens.medium14.toTextStyle()
        )
    }
}

/**
 * Pure helper: returns [brandedOverride] when non-null, else [defaultColor].
 */
fun textButtonContentColor(
    brandedOverride: Color?,
    defaultColor: Color
): Color = brandedOverride ?: defaultColor

/**
 * Pure helper: returns the brand-overridden disabled color when present (65 % alpha),
 * else [defaultColor].
 */
fun textButtonDisabledContentColor(
    brandedOverride: Color?,
    defaultColor: Color
): Color = brandedOverride?.copy(alpha = DISABLED_ON_BRANDED_SURFACE_ALPHA) ?: defaultColor
