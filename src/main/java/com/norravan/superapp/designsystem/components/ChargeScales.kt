package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import kotlin.math.max

// Non-zero shares below this are rounded up so the segment stays visible.
private const val MIN_VISIBLE_SHARE = 0.02f

/**
 * Two stacked proportional scales: a 10 dp rounded bar whose segments are in
 * proportion to their share, with the total next to it. The filling reveals from
 * the left as [progress] goes from 0 to 1, and the total is auto-sized to stay
 * on one line. When a totals column would leave the bar narrower than its
 * minimum width, the totals move above each bar at full width.
 */
@Composable
fun ChargeScales(
    incomeSegments: List<ChargeSegment>,
    incomeTotal: String,
    expenseSegments: List<ChargeSegment>,
    expenseTotal: String,
    progress: () -> Float,
) {
    val track = SuperAppTheme.colors.dashboardTrack
    val totalStyle = TypographyTokens.ds14Medium.toTextStyle().copy(
        color = dashboardInk().primary,
        textAlign = TextAlign.End,
    )
    // Shrink to fit one line, but never below 60% of the base font size.
    val totalAutoSize = remember(totalStyle.fontSize) {
        TextAutoSize.StepBased(minFontSize = totalStyle.fontSize * DashboardMetrics.TOTAL_MIN_FONT_SCALE, maxFontSize = totalStyle.fontSize)
    }

    // Each scale animates its segments from the previously shown shares to the
    // current ones on the shared `progress` ramp.
    val incomeFrom = rememberPreviousSegments(incomeSegments)
    val expenseFrom = rememberPreviousSegments(expenseSegments)

    Layout(
        modifier = Modifier.fillMaxWidth(),
        content = {
            ScaleTrack(
                segments = incomeSegments,
                from = incomeFrom,
                track = track,
                total = incomeTotal,
                progress = progress,
            )
            BasicText(
                text = incomeTotal,
                style = totalStyle,
                softWrap = false,
                maxLines = 1,
                autoSize = totalAutoSize,
            )
            ScaleTrack(
                segments = expenseSegments,
                from = expenseFrom,
                track = track,
                total = expenseTotal,
                progress = progress,
            )
            BasicText(
                text = expenseTotal,
                style = totalStyle,
                softWrap = false,
                maxLines = 1,
                autoSize = totalAutoSize,
            )
        },
        measurePolicy = ChargeScalesMeasurePolicy,
    )
}

@Composable
private fun ScaleTrack(
    segments: List<ChargeSegment>,
    from: List<ChargeSegment>,
    track: Color,
    total: String,
    progress: () -> Float,
) {
    // `drawWithCache` keeps the clip path and corner radius until the size
    // changes; `progress()` is read in the draw lambda, so the reveal redraws
    // the segments without recomposing.
    Spacer(
        Modifier
            .semantics {
                contentDescription = total
            }
            .drawWithCache {
                val edges = shareEdges(segments)
                val fromEdges = shareEdges(from)
                val cornerRadius = CornerRadius(size.height / 2f)
                val clip = Path().apply { addRoundRect(RoundRect(0f, 0f, size.width, size.height, cornerRadius)) }
                onDrawBehind {
                    drawRoundRect(track, cornerRadius = cornerRadius)
                    // Clipped to the rounded track so the segments follow its end caps.
                    clipPath(clip, clipOp = ClipOp.Intersect) {
                        drawSegments(
                            segments = segments,
                            from = fromEdges,
                            edges = edges,
                            progress = progress().coerceIn(0f, 1f),
                        )
                    }
                }
            },
    )
}

/** Fills each bracket to its own share of the bar, starting at the left edge. */
private fun DrawScope.drawSegments(
    segments: List<ChargeSegment>,
    from: FloatArray,
    edges: FloatArray,
    progress: Float,
) {
    var left = 0f
    segments.forEachIndexed { index, segment ->
        // Each bracket end interpolates from its edge in `from` to its edge in
        // `edges` by `progress`; at progress 1 it is exactly the final edge.
        val fromEdge = edgeAt(from, index)
        // At progress 0 each end sits on its previous edge, drawn in the current segment's colour.
        val edge = fromEdge + (edges[index] - fromEdge) * progress
        val x = edge * size.width
        // A zero-share bracket ends where the previous one ended and is skipped. A bracket whose
        // end has not passed `left` also draws nothing.
        if (x > left) {
            drawRect(
                color = segment.color,
                topLeft = Offset(left, 0f),
                size = Size(x - left, size.height),
            )
            // Each rectangle starts where the last drawn one stopped, so rectangles never overlap.
            left = x
        }
    }
}

/**
 * Cumulative bracket-end fractions on a 0..1 scale: each non-zero share is
 * clamped up for visibility and the result normalised against the actual sum,
 * so the last bracket ends at the full bar width.
 */
private fun shareEdges(segments: List<ChargeSegment>): FloatArray {
    // Zero, negative and NaN shares all fail the check and become 0. Positive shares are floored
    // at 0.02, so 0.99 and 0.01 become 0.99 and 0.02.
    val clamped = FloatArray(segments.size) { index ->
        if (segments[index].share > 0f) max(segments[index].share, MIN_VISIBLE_SHARE) else 0f
    }
    val total = clamped.sum()
    var edge = 0f
    return FloatArray(segments.size) { index ->
        if (total > 0f) edge += clamped[index] / total
        edge
    }
}

/** Safe indexed read: past the end it falls back to the last edge, or 0 for an empty array. */
private fun edgeAt(edges: FloatArray, index: Int): Float =
    if (index < edges.size) edges[index] else edges.lastOrNull() ?: 0f

/**
 * Returns the segments shown before the current ones. `remember(segments)` hands
 * back the stored snapshot (still the previous one) when the segments change; the
 * `SideEffect` then stores the current segments for the next change.
 */
@Composable
private fun rememberPreviousSegments(segments: List<ChargeSegment>): List<ChargeSegment> {
    val previous = remember { ShownSegments() }
    // The key is compared by equality, so an equal new list keeps the cached previous shares. On a
    // real change this block runs before the SideEffect below, so it reads the segments committed
    // by the last composition.
    val previousSegments = remember(segments) { previous.value }
    // This runs only after the composition is applied, so the stored value never runs ahead of
    // what was last shown.
    SideEffect { previous.value = segments }
    return previousSegments
}

/**
 * These indices must match the order of the children in the `Layout` content. Reordering the
 * content without updating them pairs the wrong bar with the wrong total.
 */
private const val INCOME_BAR = 0
private const val INCOME_TOTAL = 1
private const val EXPENSE_BAR = 2
private const val EXPENSE_TOTAL = 3

/**
 * Lays out the four children: income bar, income total, expense bar, expense total.
 */
private val ChargeScalesMeasurePolicy: MeasurePolicy = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val gap = DashboardMetrics.BAR_GAP.dp.roundToPx()
        val minTrack = DashboardMetrics.TRACK_MIN_WIDTH.dp.roundToPx()
        // The totals are measured at their intrinsic width.
        val incomeTotalIntrinsic = measurables[INCOME_TOTAL]
            .maxIntrinsicWidth(Constraints.Infinity)
        val expenseTotalIntrinsic = measurables[EXPENSE_TOTAL]
            .maxIntrinsicWidth(Constraints.Infinity)

        val availableWidth = if (constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            // Unbounded width: the bar takes its minTrack floor and the totals
            // take their intrinsic widths.
            maxOf(incomeTotalIntrinsic, expenseTotalIntrinsic) + gap + minTrack
        }
        // When the totals column would leave the bar narrower than minTrack, the
        // totals move above each bar at full width.
        val layoutPlan = arrangeChargeScales(
            width = availableWidth,
            incomeTotalWidth = incomeTotalIntrinsic,
            expenseTotalWidth = expenseTotalIntrinsic,
            gap = gap,
            minTrack = minTrack,
        )
        val trackWidth = layoutPlan.trackWidth
        // The bars are fixed at 10 dp high, and corner radius is half the height, so the ends are
        // 5 dp half-circles.
        val barConstraints = Constraints.fixed(trackWidth, DashboardMetrics.BAR_HEIGHT.dp.roundToPx())
        val incomeBar = measurables[INCOME_BAR].measure(barConstraints)
        val expenseBar = measurables[EXPENSE_BAR].measure(barConstraints)
        // Totals capped to the right column: everything except what the bar takes.
        val totalMax = Constraints(
            maxWidth = if (layoutPlan.totalsAbove) {
                // When the totals sit above the bars, a total wider than the whole row is shrunk
                // by auto-size rather than pushing the bars.
                availableWidth
            } else {
                // When the totals sit beside the bars, this equals the widest total's intrinsic
                // width, so both totals fit without shrinking.
                availableWidth - trackWidth - gap
            },
        )
        val incomeTotal = measurables[INCOME_TOTAL].measure(totalMax)
        val expenseTotal = measurables[EXPENSE_TOTAL].measure(totalMax)
        val rowGap = DashboardMetrics.BAR_ROW_GAP.dp.roundToPx()
        val incomeHeight = ScaleRow(incomeBar, incomeTotal)
            .height(layoutPlan.totalsAbove, gap)
        val expenseHeight = ScaleRow(expenseBar, expenseTotal)
            .height(layoutPlan.totalsAbove, gap)

        // The two rows are separated by `rowGap`, which is kept separate from the bar-to-total
        // `gap`.
        return layout(availableWidth, incomeHeight + rowGap + expenseHeight) {
            ScaleRow(incomeBar, incomeTotal)
                .arrange(this, 0, availableWidth, layoutPlan.totalsAbove, gap)
            ScaleRow(expenseBar, expenseTotal)
                .arrange(
                    this,
                    incomeHeight + rowGap,
                    availableWidth,
                    layoutPlan.totalsAbove,
                    gap,
                )
        }
    }
}

/**
 * Keeps the totals in a column next to the bars while the bars keep at least
 * [minTrack]; otherwise the totals go above the bars at full width.
 */
fun arrangeChargeScales(
    width: Int,
    incomeTotalWidth: Int,
    expenseTotalWidth: Int,
    gap: Int,
    minTrack: Int,
): ChargeScalesArrangement {
    val widestTotal = maxOf(incomeTotalWidth, expenseTotalWidth)
    // For example, with width 360, totals 80 and 120 and gap 4, the track is 236, which passes a
    // 96 floor. At width 200 the track would be 76, so the totals move above.
    val trackWidth = width - widestTotal - gap
    return if (trackWidth >= minTrack) {
        ChargeScalesArrangement(widestTotal, trackWidth, false)
    } else {
        // The column width is capped at the full width for a total wider than the row. In this
        // branch the bar spans the whole width.
        ChargeScalesArrangement(minOf(widestTotal, width), width, true)
    }
}
