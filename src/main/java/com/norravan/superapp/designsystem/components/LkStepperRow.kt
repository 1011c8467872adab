package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.mockDp
import com.norravan.superapp.designsystem.mockStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

private const val BORDER_DP: Int = 1
private const val FRAME_RADIUS_DP: Int = 14
private const val FRAME_PADDING_H_DP: Int = 10
private const val FRAME_HEIGHT_DP: Int = 26
private const val FRAME_GAP_DP: Int = 8
private const val GLYPH_WIDTH_DP: Int = 16
private const val PRICE_MIN_WIDTH_DP: Int = 56
private const val ROW_VERTICAL_PADDING_DP: Int = 8
private const val CONTROL_PRICE_GAP_DP: Int = 10
private const val MINUS_GLYPH: String = "−"
private const val PLUS_GLYPH: String = "+"

private const val MIN_QUANTITY: Int = 1
private val BUSY_SPINNER_DP: Dp = 14.dp
private val BUSY_SPINNER_STROKE_DP: Dp = 2.dp

/**
 * A row with a label at the leading edge and, trailing, a bordered
 * `( − value + )` stepper followed by an optional read-only price line.
 * `enabled` only switches the label and stepper colours to their
 * disabled variants.
 *
 * `busy` swaps the numeric at the centre of the stepper pill for a small
 * spinner; the − / + glyphs and the price line are unaffected.
 */
@Composable
fun LkStepperRow(
    label: String,
    value: Int,
    priceLine: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    busy: Boolean = false,
    onChange: ((Int) -> Unit)? = null,
) {
    val cs = SuperAppTheme.colors
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = ROW_VERTICAL_PADDING_DP.mockDp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(FRAME_GAP_DP.mockDp),
    ) {
        Text(
            text = label,
            style = TypographyTokens.regular12.mockStyle,
            color = if (enabled) cs.textPrimary else cs.textSecondary,
            modifier = Modifier.weight(1f),
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(CONTROL_PRICE_GAP_DP.mockDp),
        ) {
            CounterPill(
                value = value,
                enabled = enabled,
                busy = busy,
                onChange = onChange,
            )
            // Read-only price line on a single non-wrapping line; the min
            // width keeps the column from wobbling.
            priceLine?.let { price ->
                Text(
                    text = price,
                    style = TypographyTokens.regular11.mockStyle,
                    color = cs.textSecondary,
                    softWrap = false,
                    maxLines = 1,
                    modifier = Modifier.widthIn(min = PRICE_MIN_WIDTH_DP.mockDp),
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * The bordered `( − value + )` stepper; frame, glyphs and count all use the
 * brand colour. The decrement only dispatches when `value > MIN_QUANTITY`,
 * the increment whenever `onChange != null`. Without `onChange` the pill is
 * a single disabled semantics node announcing `value`.
 */
@Composable
private fun CounterPill(
    value: Int,
    enabled: Boolean,
    busy: Boolean,
    onChange: ((Int) -> Unit)?,
) {
    val cs = SuperAppTheme.colors
    // Enabled affects colour only. Clicks still dispatch when enabled is false, as long as
    // onChange is non-null.
    val brand = if (enabled) cs.buttonPrimaryContainer else cs.buttonPrimaryDisabledContainer
    val frame = RoundedCornerShape(FRAME_RADIUS_DP.mockDp)
    Row(
        modifier = Modifier
            .height(FRAME_HEIGHT_DP.mockDp)
            .border(BORDER_DP.mockDp, brand, frame)
            .then(
                if (onChange == null) {
                    Modifier.inactiveCounter(value)
                } else {
                    Modifier
                },
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(FRAME_GAP_DP.mockDp),
    ) {
        Glyph(
            glyph = MINUS_GLYPH,
            color = brand,
            padding = PaddingSide.Start,
            onClick = if (onChange != null && value > MIN_QUANTITY) {
                { onChange(value - 1) }
            } else {
                // A null handler leaves the face without the clickable modifier, so it gets no
                // button role, ripple or focus.
                null
            },
        )
        // Busy changes only the centre content. Both glyphs keep their click handlers, so onChange
        // can still fire while the spinner shows.
        if (busy) {
            Spinner(
                modifier = Modifier.size(BUSY_SPINNER_DP),
                color = brand,
                strokeWidth = BUSY_SPINNER_STROKE_DP,
            )
        } else {
            Text(
                text = value.toString(),
                style = TypographyTokens.semibold13.mockStyle,
                color = brand,
            )
        }
        Glyph(
            glyph = PLUS_GLYPH,
            color = brand,
            padding = PaddingSide.End,
            onClick = if (onChange == null) {
                null
            } else {
                { onChange(value + 1) }
            },
        )
    }
}

/** Merges the pill into one disabled node that announces the count. */
private fun Modifier.inactiveCounter(value: Int): Modifier =
    semantics(mergeDescendants = true) {
        // The description comes from the number alone, so a busy pill without a callback still
        // announces the count, not the spinner.
        contentDescription = value.toString()
        disabled()
    }

/** One pill button face. Fixed glyph width so − / + keep an even column
 *  footprint; tappable faces carry the button role. */
@Composable
private fun Glyph(
    glyph: String,
    color: Color,
    padding: PaddingSide,
    onClick: (() -> Unit)?,
) {
    val inset = FRAME_PADDING_H_DP.mockDp
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .then(if (onClick == null) Modifier else Modifier.clickable(role = Role.Button, onClick = onClick))
            .padding(
                start = if (padding == PaddingSide.Start) inset else 0.mockDp,
                end = if (padding == PaddingSide.End) inset else 0.mockDp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = glyph,
            style = TypographyTokens.medium14.mockStyle,
            color = color,
            textAlign = TextAlign.Center,
            modifier = Modifier.width(GLYPH_WIDTH_DP.mockDp),
        )
    }
}
