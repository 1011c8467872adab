package com.norravan.superapp.designsystem.adaptive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme

private const val DEFAULT_LIST_WIDTH_DP = 360

private const val DIVIDER_WIDTH_DP = 1

/**
 * Two-pane list-detail scaffold.
 *
 * Wide layouts: list occupies a fixed [listWidth] column on the leading edge, a divider
 * sits at the boundary, detail fills the remainder. If [hasSelection] is false the
 * detail slot renders [emptyDetail] instead.
 *
 * Compact layouts: list (if [hasSelection] is false) or detail (if true) takes the
 * full screen.
 */
@Composable
fun ListDetailScaffold(
    hasSelection: Boolean,
    list: @Composable () -> Unit,
    detail: @Composable () -> Unit,
    emptyDetail: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    listWidth: Dp = DEFAULT_LIST_WIDTH_DP.dp,
) {
    val layout = LocalWindowLayout.current
    // Only Compact collapses to a single pane. Every other layout value gets two panes.
    if (layout == WindowLayout.Compact) {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // In compact mode a selection replaces the list, and emptyDetail is never shown.
            if (hasSelection) detail() else list()
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The list keeps listWidth whatever the window width.
            Box(modifier = Modifier.width(listWidth).fillMaxHeight()) {
                list()
            }
            Box(
                modifier =
                    Modifier
                        .width(DIVIDER_WIDTH_DP.dp)
                        .fillMaxHeight()
                        .background(SuperAppTheme.colors.divider),
            )
            // Weight 1 gives the detail pane whatever width is left after the fixed list and the
            // 1dp divider. For example, an 840dp window leaves 840 - 360 - 1 = 479dp.
            Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                if (hasSelection) {
                    detail()
                } else {
                    emptyDetail()
                }
            }
        }
    }
}
