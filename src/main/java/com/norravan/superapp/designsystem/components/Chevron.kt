/*
 * Draws a right-pointing chevron on a Canvas sized by the size parameter, as two round-capped
 * lines meeting at the right inset edge's vertical midpoint.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fraction of the canvas width kept clear as inset, e.g. 4.8px on a 16px-wide canvas, applied to
 * both axes.
 */
private const val CHEVRON_INSET_FRACTION = 0.3f
private const val CHEVRON_STROKE_WIDTH_DP = 2

/** A right-pointing chevron drawn as two lines. */
@Composable
fun Chevron(
    color: Color,
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
) {
    Canvas(modifier.size(size)) {
        val inset = this.size.width * CHEVRON_INSET_FRACTION
        // Converted inside the draw scope so the stroke keeps 2dp thickness at any density.
        val stroke = CHEVRON_STROKE_WIDTH_DP.dp.toPx()
        drawLine(
            color = color,
            start = Offset(inset, inset),
            end = Offset(this.size.width - inset, this.size.height / 2),
            strokeWidth = stroke,
            cap = StrokeCap.Round,
        )
        // Starts where the first line ends, so both strokes join at the tip.
        drawLine(
            color = color,
            start = Offset(this.size.width - inset, this.size.height / 2),
            end = Offset(inset, this.size.height - inset),
            strokeWidth = stroke,
            cap = StrokeCap.Round,
        )
    }
}
