package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.gradientTopBarColorAt
import com.norravan.superapp.designsystem.icons.SoftphoneIcons
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.resources.header_avatar_dnd_label
import org.jetbrains.compose.resources.stringResource

/**
 * 頭像圖層直徑；[HeaderAvatarButton] 會對齊此邊長。
 */
const val HEADER_AVATAR_DP = 40

/** Test tag for the content [Image] when [image] is non-null. */
const val HEADER_AVATAR_IMAGE_TEST_TAG = "header_avatar_image"

/** Diameter of the DND dot, without its ring. */
private const val DND_DOT_DP = 12

/** Not used by the current drawing; the dot is positioned by [DND_DOT_CENTER_DP]. */
private const val DND_DOT_OFFSET_DP = 26

/** Ring thickness around the DND dot. */
private const val DND_RING_DP = 2

/** X and Y of the DND dot center, measured from the avatar's top-left corner. */
private const val DND_DOT_CENTER_DP = 32

/**
 * Height of the header row, used by [rememberHeaderDndRing] when the measured plate height
 * is not positive.
 */
private const val HEADER_ROW_DP = 64

/**
 * Distance from the header row's bottom edge to the DND dot center, in dp. The header gradient
 * is sampled at this offset to color the dot's ring.
 */
private const val DND_DOT_CENTER_ABOVE_BOTTOM_DP = 20

/** Size of the person glyph inside the avatar disc. */
private const val AVATAR_GLYPH_DP = 24

/**
 * Circular header avatar button.
 *
 *  - When [image] is non-null the bitmap fills the disc, cropped to a circle, and the disc
 *    has no background.
 *  - When [image] is null, a person glyph is drawn in [tint] (or `buttonTextAccent` by default).
 *    The disc is filled with [headerDiscFill] only when [tint] is also null.
 *  - When [dnd] is true, a dot ringed with [dndRing] is drawn over the content via
 *    [Modifier.drawWithContent], and the content description announces the DND state.
 */
@Composable
fun HeaderAvatarButton(
    image: ImageBitmap?,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    dnd: Boolean = false,
    /**
     * Color of the ring around the DND dot. Defaults to `basicBackgroundPrimary`.
     */
    dndRing: Color = SuperAppTheme.colors.basicBackgroundPrimary,
) {
    // DND dot uses the error accent in both themes.
    val dndDotRed = SuperAppTheme.colors.accentErrorPrimary
    // The dot itself is drawn by `Modifier.drawWithContent` below; here we only adjust the
    // accessibility label so screen readers get the state cue.
    val contentDesc = if (dnd) {
        // The plain label is passed as the format argument, so the DND string wraps the caller's
        // label.
        stringResource(Res.string.header_avatar_dnd_label, label)
    } else {
        label
    }
    // The drawing lambda is remembered on the DND flag and both dot colors.
    val drawRing: ContentDrawScope.() -> Unit = remember(dnd, dndRing, dndDotRed) {
        {
            // The avatar content is painted first, so the dot and ring sit on top of it.
            drawContent()
            if (dnd) {
                // DND_DOT_DP is a diameter, so it is halved below. With a 6dp dot radius and a 2dp
                // ring, the ring's outer radius is 8dp. Centered at 32dp, it reaches exactly 40dp,
                // the avatar's right and bottom edges.
                val dotDiameterPx = DND_DOT_DP.dp.toPx()
                // The same offset on both axes places the dot toward the bottom-right corner.
                val cx = DND_DOT_CENTER_DP.dp.toPx()
                val cy = DND_DOT_CENTER_DP.dp.toPx()
                val center = Offset(cx, cy)
                val dotRadius = dotDiameterPx / 2f
                // Ring drawn first, dot on top.
                drawCircle(
                    color = dndRing,
                    radius = dotRadius + DND_RING_DP.dp.toPx(),
                    center = center,
                )
                // The dot is smaller than the ring by DND_RING_DP, so only a 2dp band of the ring
                // stays visible.
                drawCircle(color = dndDotRed, radius = dotRadius, center = center)
            }
        }
    }
    Box(
        modifier = modifier
            .size(HEADER_AVATAR_DP.dp)
            // Applied before the clip, so the DND dot is not cut by the circle.
            .drawWithContent(drawRing)
            .clip(CircleShape)
            // The disc fill is used only for the untinted glyph fallback.
            .then(
                when {
                    // A bitmap or an explicit tint both leave the disc unfilled.
                    image != null -> Modifier
                    tint != null -> Modifier
                    else -> Modifier.background(headerDiscFill())
                },
            )
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (image != null) {
            Image(
                bitmap = image,
                contentDescription = contentDesc,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .testTag(HEADER_AVATAR_IMAGE_TEST_TAG),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Person glyph fallback when no bitmap is supplied.
            Icon(
                imageVector = SoftphoneIcons.Person,
                contentDescription = contentDesc,
                modifier = Modifier.size(AVATAR_GLYPH_DP.dp),
                tint = tint ?: SuperAppTheme.colors.buttonTextAccent,
            )
        }
    }
}

/**
 * Samples the header gradient at the DND dot's height, so the ring around the dot blends
 * into the header instead of showing a flat band.
 *
 * The sample position is [DND_DOT_CENTER_ABOVE_BOTTOM_DP] above the header's bottom edge,
 * as a fraction of the header height. When [plateHeightPx] is not positive, [HEADER_ROW_DP]
 * is used as the header height.
 */
@Composable
fun rememberHeaderDndRing(plateHeightPx: Int, background: Color): Color {
    // The theme flag is read here because the remember block cannot call composables.
    val isDark = SuperAppTheme.isDark
    val density = LocalDensity.current
    // Density is a key because both dp conversions inside depend on it.
    return remember(isDark, background, plateHeightPx, density) {
        with(density) {
            // A plate height of zero or less falls back to the 64dp row, which also keeps the
            // division below away from zero.
            val headerHeightPx = if (plateHeightPx > 0) {
                plateHeightPx.toFloat()
            } else {
                HEADER_ROW_DP.dp.toPx()
            }
            // Worked example: with no measured plate height the header is 64dp, so the sample
            // fraction is (64 − 20) / 64 = 0.6875 of the header height, measured from the top.
            gradientTopBarColorAt(
                isDark,
                background,
                ((headerHeightPx - DND_DOT_CENTER_ABOVE_BOTTOM_DP.dp.toPx()) / headerHeightPx),
            )
        }
    }
}
