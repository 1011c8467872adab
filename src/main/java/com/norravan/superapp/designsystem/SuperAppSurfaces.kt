package com.norravan.superapp.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// === Shared chrome surface colors (theme-aware) ============================
//
// Surface colors for the top app bar, the gradient plate and cards. They read
// SuperApp theme roles, plus a few fixed per-theme colors, so callers don't
// re-derive light/dark pairs themselves.
const val GRADIENT_TOP_BAR_BACKGROUND_STOP: Float = 0.835f

/**
 * The card surface: the text-field container in dark mode, the background in
 * light mode.
 */
val SuperAppTheme.cardSurface: Color
    /**
     * This getter reads the theme roles on each call, so it follows a theme switch without any
     * cached pair.
     */
    @Composable get() = if (isDark) colors.textFieldContainer else colors.background

/**
 * The full-width top app bar surface: the background in dark mode (solid surface
 * with a hairline divider) and the primary button container in light mode.
 */
val SuperAppTheme.appBarContainer: Color
    @Composable get() = if (isDark) colors.background else colors.buttonPrimaryContainer

/**
 * The content color on [appBarContainer] — the text / icon / title color for any
 * chrome drawn on the top bar.
 */
val SuperAppTheme.onAppBar: Color
    @Composable get() = colors.buttonPrimaryContent

/**
 * The hairline separating a solid-surface app bar from the content beneath it —
 * the on-primary content color at a low alpha, or null in light mode.
 */
val SuperAppTheme.appBarDivider: Color?
    @Composable get() = if (isDark) colors.buttonPrimaryContent.copy(alpha = EDGE_DIVIDER_ALPHA) else null

/**
 * The top stop of the "gradient plate" backdrop, in either theme: one fixed
 * color per theme.
 */
val SuperAppTheme.gradientPlateTop: Color
    @Composable get() = Color(if (isDark) PLATE_TOP_DARK else PLATE_TOP_LIGHT)

/**
 * The bottom stop of the "gradient plate" backdrop — the themed main content
 * background, so the plate fades into the section's content.
 */
val SuperAppTheme.gradientPlateBottom: Color
    @Composable get() = colors.background

/**
 * The top stop of the softphone's graduated header gradient, in either theme —
 * the anchor of [gradientTopBarBrush].
 */
val SuperAppTheme.softphoneTopBarGradientTop: Color
    /**
     * This uses the same value as the gradient's first stop, so anything painted with it meets the
     * header's top edge without a seam.
     */
    @Composable get() = gradientTopBarTopStop(isDark)

/**
 * The fixed top stop of the graduated top-bar gradient for the given theme.
 */
private fun gradientTopBarTopStop(isDark: Boolean): Color =
    Color(if (isDark) GRADIENT_DARK_TOP else GRADIENT_LIGHT_TOP)

/** The colors of the top-bar gradient stops, ending in [color]. */
fun gradientTopBarColors(isDark: Boolean, color: Color): List<Color> =
    gradientTopBarColorStops(isDark, color).map { it.second }

/**
 * The top-bar gradient stops. Dark mode runs from the dark top stop through two
 * fixed intermediate colors at [GRADIENT_DARK_UPPER_STOP] and
 * [GRADIENT_DARK_LOWER_STOP] down to [color]; light mode runs from the light top
 * stop to [color] at [GRADIENT_TOP_BAR_BACKGROUND_STOP].
 */
fun gradientTopBarColorStops(isDark: Boolean, color: Color): List<Pair<Float, Color>> {
    // Four stops in dark mode. Any new stop must keep the list in ascending order, because both
    // the brush and gradientTopBarColorAt depend on it.
    if (isDark) {
        return listOf(
            0.0f to gradientTopBarTopStop(isDark = true),
            GRADIENT_DARK_UPPER_STOP to Color(GRADIENT_DARK_UPPER),
            GRADIENT_DARK_LOWER_STOP to Color(GRADIENT_DARK_LOWER),
            1.0f to color,
        )
    }
    // Light mode stops at 0.835 rather than 1.0. The brush clamps to [color] for the lowest 16.5%
    // of its height.
    return listOf(
        0.0f to gradientTopBarTopStop(isDark = false),
        GRADIENT_TOP_BAR_BACKGROUND_STOP to color,
    )
}

/** The graduated top-bar gradient's color at [fraction] (0 = top) — built from
 * the same stops as [gradientTopBarBrush], so callers that must color one pixel
 * stay in step with the painted band.
 *
 * Blends linearly between the bracketing stops; before the first stop it is the
 * first stop's color, past the last stop the last stop's color. */
fun gradientTopBarColorAt(isDark: Boolean, color: Color, fraction: Float): Color {
    // The brush's own stops — the function interpolates between them, so this
    // can never drift from what is painted.
    val stops = gradientTopBarColorStops(isDark, color)
    // The first stop at or past fraction. Stops rise strictly, so a fraction of 0 or below gives
    // index 0 and one above the last stop gives -1. A NaN fraction matches nothing and also gives
    // -1.
    val upper = stops.indexOfFirst { it.first >= fraction }
    return when {
        upper == 0 -> {
            stops.first().second
        }
        // In light mode any fraction above 0.835 lands here, giving exactly [color]. That matches
        // the solid band the brush paints below its last stop.
        upper < 0 -> {
            stops.last().second
        }
        else -> {
            val from = stops[upper - 1]
            val to = stops[upper]
            // The stops rise strictly and upper is above 0, so the divisor is never zero and t
            // falls in (0, 1]. Example, dark at 0.5: the stops are 0.34 and 0.69, so t = 0.16 /
            // 0.35 ≈ 0.46.
            val t = (fraction - from.first) / (to.first - from.first)
            Color(
                red = mixChannel(from.second.red, to.second.red, t),
                green = mixChannel(from.second.green, to.second.green, t),
                blue = mixChannel(from.second.blue, to.second.blue, t),
                alpha = mixChannel(from.second.alpha, to.second.alpha, t),
            )
        }
    }
}

// A hand-rolled linear mix of one color channel, applied per channel, so alpha
// stays linear too.
private fun mixChannel(from: Float, to: Float, t: Float): Float = from * (1f - t) + to * t

/** The top-bar header gradient brush — the stops of [gradientTopBarColorStops]
 * over the section's own backdrop color, graded top to bottom. */
fun gradientTopBarBrush(isDark: Boolean, color: Color): Brush {
    // The spread passes each (offset, color) pair as one vararg stop. Offsets are fractions of the
    // brush's height, top to bottom.
    return Brush.verticalGradient(colorStops = *gradientTopBarColorStops(isDark, color).toTypedArray())
}

// === Row / hairline divider ================================================
// The hairline that separates rows: the theme's divider color in either theme.
val SuperAppTheme.rowDivider: Color @Composable get() = colors.divider

// A soft brand tint: one fixed color per theme.
val SuperAppTheme.brandSoft: Color
    @Composable get() = Color(if (isDark) BRAND_SOFT_DARK else BRAND_SOFT_LIGHT)

// === Tree rails + element accents ==========================================
// The connector rails of the tree chrome draw in a subtle near-text tint: the
// primary text color at a low alpha, slightly stronger in dark mode.
val SuperAppTheme.treeRailLine: Color
    @Composable get() = colors.textPrimary.copy(alpha = if (isDark) TREE_RAIL_ALPHA_DARK else TREE_RAIL_ALPHA_LIGHT)

// The element accents, themed: one fixed color per theme.
val SuperAppTheme.elementBrand: Color
    @Composable get() = Color(if (isDark) ELEMENT_BRAND_DARK else ELEMENT_BRAND_LIGHT)
val SuperAppTheme.elementSub: Color
    @Composable get() = Color(if (isDark) ELEMENT_SUB_DARK else ELEMENT_SUB_LIGHT)

/**
 * The soft gauge accent — the same constant in both themes.
 */
val SuperAppTheme.gaugeSoft: Color @Composable get() = Color(GAUGE_SOFT)

/**
 * The floating bottom navigation bar's container — white on light, a near-black
 * on dark.
 */
val SuperAppTheme.floatingBottomNavContainer: Color
    @Composable get() = Color(if (isDark) FLOATING_NAV_CONTAINER_DARK else FLOATING_NAV_CONTAINER_LIGHT)

/**
 * The selected item's container in the floating bottom navigation bar.
 */
val SuperAppTheme.floatingBottomNavSelectedContainer: Color
    @Composable get() = Color(if (isDark) FLOATING_NAV_SELECTED_DARK else FLOATING_NAV_SELECTED_LIGHT)

// Numeric alpha / raw-ARGB tunables.
private const val EDGE_DIVIDER_ALPHA: Float = 0.08f
/**
 * These alphas multiply textPrimary's own alpha. The rails stay faint overlays in either theme.
 */
private const val TREE_RAIL_ALPHA_LIGHT: Float = 0.10f
private const val TREE_RAIL_ALPHA_DARK: Float = 0.11f
/**
 * Raw 0xAARRGGBB values for Color(Long). Every one has an alpha byte of FF, so the colors are
 * fully opaque.
 */
private const val PLATE_TOP_LIGHT: Long = 0xFFCBE2EFL
private const val PLATE_TOP_DARK: Long = 0xFF123349L
private const val GRADIENT_LIGHT_TOP: Long = 0xFF9DDDFFL
private const val GRADIENT_DARK_TOP: Long = 0xFF1E5776L
private const val GRADIENT_DARK_UPPER: Long = 0xFF163C51L
private const val GRADIENT_DARK_LOWER: Long = 0xFF142A37L
/**
 * The intermediate stops must stay strictly between 0 and 1 and ascending (0.34 before 0.69).
 * Otherwise the interpolation divides by zero or picks the wrong pair.
 */
private const val GRADIENT_DARK_UPPER_STOP: Float = 0.34f
private const val GRADIENT_DARK_LOWER_STOP: Float = 0.69f
private const val BRAND_SOFT_LIGHT: Long = 0xFFD9EAF3L
private const val BRAND_SOFT_DARK: Long = 0xFF16394EL
private const val ELEMENT_BRAND_LIGHT: Long = 0xFF2A7BA7L
private const val ELEMENT_BRAND_DARK: Long = 0xFF3A93C4L
private const val ELEMENT_SUB_LIGHT: Long = 0xFF6B7A83L
private const val ELEMENT_SUB_DARK: Long = 0xFF96A4ADL
private const val GAUGE_SOFT: Long = 0xFFA9CBEAL
private const val FLOATING_NAV_CONTAINER_LIGHT: Long = 0xFFFFFFFFL
private const val FLOATING_NAV_CONTAINER_DARK: Long = 0xFF1A1A1AL
private const val FLOATING_NAV_SELECTED_LIGHT: Long = 0xFFEAF2F7L
private const val FLOATING_NAV_SELECTED_DARK: Long = 0xFF1C2A33L
