/*
 * Shows a modal bottom sheet with a title and one row per option, each row marked by a radio
 * circle, and passes the tapped item's value to onSelect. NumberPickerSheet builds the list
 * content, NumberRow draws each clickable row, and Radio draws the ring and dot from the item's
 * selected flag. Selection lives in the items the caller passes in, so tapping neither moves the
 * mark nor closes the sheet; the caller must update items or stop showing the sheet.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * Bottom-sheet picker: a medium-16 title followed by a list of medium-14
 * labels, each preceded by a 20dp two-state radio (2dp `trackNeutral` ring
 * when unselected; `buttonPrimaryContainer` ring and dot when selected).
 * The sheet container uses `colors.background`.
 */
@Composable
fun <T> NumberPickerSheet(
    title: String,
    items: List<NumberPickerItem<T>>,
    onSelect: (T) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = SuperAppTheme.colors
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(),
        containerColor = colors.background,
    ) {
        // Remembered on items, title, colors and onSelect, so LazyColumn gets the same content
        // lambda across recompositions until one of these changes; a caller passing a new onSelect
        // lambda each time rebuilds it.
        val content: LazyListScope.() -> Unit = remember(items, title, colors, onSelect) {
            {
                // The title is a scrolling list item under a fixed key, so it scrolls away with
                // the rows rather than staying pinned.
                item(key = TITLE_KEY) {
                    Text(
                        text = title,
                        style = TypographyTokens.medium16.toTextStyle(),
                        color = colors.textPrimary,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        ),
                    )
                }
                // Rows get no explicit key, so they are identified by position and a reordered
                // list reuses rows by index.
                itemsIndexed(items) { _, item ->
                    NumberRow(item = item, onClick = { onSelect(item.value) })
                }
            }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            content = content,
        )
    }
}

@Composable
private fun <T> NumberRow(item: NumberPickerItem<T>, onClick: () -> Unit) {
    val colors = SuperAppTheme.colors
    // The padding comes after selectable, so the padded area is also tappable, and the 48dp
    // minimum keeps the touch height even for one short label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = ROW_MIN_HEIGHT_DP.dp)
            .selectable(selected = item.selected, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Radio has no click handling of its own; the row's selectable handles the tap and reports
        // the selected state.
        Radio(selected = item.selected)
        Text(
            text = item.label,
            style = TypographyTokens.medium14.toTextStyle(),
            color = colors.textPrimary,
        )
    }
}

@Composable
private fun Radio(selected: Boolean) {
    val colors = SuperAppTheme.colors
    // A 2dp border on a 20dp circle leaves a 16dp interior.
    Box(
        modifier = Modifier
            .size(RADIO_DP.dp)
            .clip(CircleShape)
            .border(
                width = RADIO_BORDER_DP.dp,
                color = if (selected) colors.buttonPrimaryContainer else colors.trackNeutral,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The 10dp dot is centred in the 16dp interior, leaving a 3dp gap on each side: (20 − 2·2
        // − 10) / 2 = 3.
        if (selected) {
            Box(
                modifier = Modifier
                    .size(RADIO_DOT_DP.dp)
                    .clip(CircleShape)
                    .background(colors.buttonPrimaryContainer),
            )
        }
    }
}

/**
 * Sizes are plain Ints and become dp where they are used.
 */
private const val RADIO_DP = 20
private const val RADIO_BORDER_DP = 2
private const val RADIO_DOT_DP = 10
private const val ROW_MIN_HEIGHT_DP = 48
private const val TITLE_KEY = "number-picker-title"
