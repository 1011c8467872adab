/*
 * Builds the dashboard's Charges card inside DashboardBodyCard, stacking the title, income legend,
 * paired income and expense scales, expense legend and a ruled footer from top to bottom.
 * ChargesCard reads the ink palette once and passes colours down to the private Legend and Footer
 * helpers. The progress lambda goes straight through to ChargeScales. When no progress is given,
 * it defaults to a constant 1f.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.DsIcon
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * The dashboard's **Charges** card: a title, the income legend, the income and
 * expense money scales, the expense legend, and a footer line. The scales are
 * driven by a single [progress] value.
 *
 * Colours, icons and number strings arrive already resolved from the caller.
 */
@Composable
public fun ChargesCard(
    title: String,
    incomeLegend: List<ChargeLegendItem>,
    incomeSegments: List<ChargeSegment>,
    incomeTotal: String,
    expenseSegments: List<ChargeSegment>,
    expenseTotal: String,
    expenseLegend: List<ChargeLegendItem>,
    footer: String,
    modifier: Modifier = Modifier,
    progress: () -> Float = SettledProgress,
    onClick: (() -> Unit)? = null,
) {
    // The palette is read once here. Legend gets only the primary colour, while Footer takes the
    // whole palette for its rule and text colours.
    val ink = dashboardInk()
    DashboardBodyCard(modifier = modifier, onClick = onClick) {
        Text(
            text = title,
            style = TypographyTokens.ds16Medium.toTextStyle(),
            color = ink.primary,
        )
        Legend(incomeLegend, ink.primary)
        // Progress is handed on as an uncalled lambda, so this function never reads its value
        // itself.
        ChargeScales(
            incomeSegments = incomeSegments,
            incomeTotal = incomeTotal,
            expenseSegments = expenseSegments,
            expenseTotal = expenseTotal,
            progress = progress,
        )
        Legend(expenseLegend, ink.primary)
        Footer(footer, ink)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Legend(items: List<ChargeLegendItem>, ink: Color) {
    // FlowRow wraps entries onto further lines when they overflow the card width. LEGEND_GAP
    // separates entries within a line and LEGEND_LINE_GAP separates the lines. An empty list gives
    // a row with no entries.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DashboardMetrics.LEGEND_GAP.dp),
        verticalArrangement = Arrangement.spacedBy(DashboardMetrics.LEGEND_LINE_GAP.dp),
    ) {
        items.forEach { item ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(DashboardMetrics.LEGEND_ICON_GAP.dp),
            ) {
                // The icon has no content description, because the text beside it carries the
                // label.
                DsIcon(
                    id = item.icon,
                    contentDescription = null,
                    tint = item.color,
                    modifier = Modifier.size(DashboardMetrics.LEGEND_ICON.dp),
                )
                Text(text = item.text, style = TypographyTokens.ds10Regular.toTextStyle(), color = ink)
            }
        }
    }
}

@Composable
private fun Footer(text: String, ink: DashboardInk) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A full-width box RULE_THICKNESS tall, filled with the rule colour, draws the divider
        // line above the footer text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(DashboardMetrics.RULE_THICKNESS.dp)
                .background(ink.rule),
        )
        // The top padding of FOOTER_TOP keeps the text clear of the rule above it.
        Text(
            text = text,
            modifier = Modifier.padding(top = DashboardMetrics.FOOTER_TOP.dp),
            style = TypographyTokens.ds10Regular.toTextStyle(),
            color = ink.footer,
        )
    }
}

/** Default progress: the card is shown fully settled. */
private val SettledProgress: () -> Float = { 1f }
