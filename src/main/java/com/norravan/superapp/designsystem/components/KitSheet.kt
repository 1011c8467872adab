package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.kitTextTertiary
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import com.norravan.superapp.designsystem.toTextStyle

/**
 * Kit bottom sheet shell — wraps [ModalBottomSheet] with DS surface colors and a [KitSheetHandle]
 * drag handle. Pass [blocksDismiss] = true to keep the sheet from moving to the hidden state when
 * the consumer owns dismissal.
 */
@Composable
public fun KitBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    blocksDismiss: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = SuperAppTheme.colors
    // Track the dismiss-blocker in a State so rememberModalBottomSheetState can hold a stable
    // confirmValueChange lambda while the host flips blocksDismiss across recompositions.
    val blocksDismissState = rememberUpdatedState(blocksDismiss)
    // Returns false only for a move to Hidden while blocking is on, so opening and expanding
    // always pass. Keyed on the State object, which stays the same, so this lambda is built once.
    val confirmValueChange = remember(blocksDismissState) {
        { value: SheetValue -> value != SheetValue.Hidden || !blocksDismissState.value }
    }
    val sheetState = rememberModalBottomSheetState(
        // Single-stop sheet: no partially expanded state.
        skipPartiallyExpanded = true,
        confirmValueChange = confirmValueChange,
    )
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = kitSheetShape(),
        containerColor = colors.basicBackgroundPrimary,
        contentColor = colors.basicTextPrimary,
        scrimColor = colors.basicBackgroundOverlay,
        dragHandle = { KitSheetHandle() },
        modifier = modifier,
        content = content,
    )
}

/**
 * Top corners only — sheets are anchored to the bottom edge with rounded tops.
 */
private fun kitSheetShape(): RoundedCornerShape = RoundedCornerShape(topStart = KitMetrics.SHEET_CORNER_RADIUS.dp, topEnd = KitMetrics.SHEET_CORNER_RADIUS.dp)

/**
 * 32 × 4 dp tertiary handle pinned to the top of the sheet. Apply via `Modifier.align(...)` or set
 * inside a Box.
 */
@Composable
public fun KitSheetHandle(modifier: Modifier = Modifier) {
    // Order matters: the top padding comes before size, so the 16 dp gap lies outside the 4 dp
    // bar. The background comes after size, so only the bar is filled.
    Box(
        modifier = modifier
            .padding(top = KitMetrics.SHEET_HANDLE_TOP.dp)
            .size(width = KitMetrics.SHEET_HANDLE_WIDTH.dp, height = KitMetrics.SHEET_HANDLE_HEIGHT.dp)
            .background(color = SuperAppTheme.kitTextTertiary, shape = CircleShape),
    )
}

/**
 * Sheet title. Medium (18/20 sp), horizontal inset 24 dp by default, vertical padding 20 top + 16
 * bottom. Marked as a heading for accessibility.
 */
@Composable
public fun KitSheetHeader(
    title: String,
    modifier: Modifier = Modifier,
    size: KitSheetTitleSize = KitSheetTitleSize.Medium18,
    horizontalInset: Dp = KitMetrics.SHEET_TITLE_INSET_H.dp,
) {
    // This is an expression, so each new size needs its own branch here.
    val textStyle = when (size) {
        KitSheetTitleSize.Medium18 -> TypographyTokens.ds18Medium
        KitSheetTitleSize.Medium20 -> TypographyTokens.ds20Medium
    }
    Text(
        text = title,
        style = textStyle.toTextStyle(),
        color = SuperAppTheme.colors.basicTextPrimary,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = horizontalInset, end = horizontalInset, top = KitMetrics.SHEET_TITLE_TOP_BELOW_HANDLE.dp, bottom = KitMetrics.SHEET_TITLE_BOTTOM.dp)
            .semantics { this.heading() },
    )
}

/**
 * Single-select sheet row. Top + bottom rules drawn via [KitRule]. The row is full-bleed: ≥ 56 dp
 * tall, 20 dp horizontal padding, 18 dp vertical padding. The selected state turns the label
 * medium; when [showsRadio] is set, a [KitRadio] reflecting the selection leads the label.
 *
 * `subtitle != null` bumps height to ≥ 72 dp; the subtitle sits under the label in regular weight
 * at `basic/text/secondary`.
 */
@Composable
public fun KitSheetRow(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    showsRadio: Boolean = true,
    /**
     * Draw the top divider rule. Set `true` for the first row in a list; interior rows leave it
     * `false` so adjacent rows don't double the rule.
     */
    isFirst: Boolean = false,
) {
    val colors = SuperAppTheme.colors
    // Minimum height includes the 18 dp vertical padding: 56 − 2 × 18 leaves 20 dp for content,
    // and 72 leaves 36 dp for the two text lines.
    val minHeight = if (subtitle != null) KitMetrics.SHEET_ROW_MIN_HEIGHT_WITH_SUBTITLE else KitMetrics.SHEET_ROW_MIN_HEIGHT
    // A Box lets the rules sit over the row's top and bottom edges without adding height. The
    // selectable sits here, so the radio, label and padding form one click target.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                onClick = onClick,
                role = if (showsRadio) Role.RadioButton else null,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minHeight.dp)
                .padding(horizontal = KitMetrics.SHEET_ROW_PADDING_H.dp, vertical = KitMetrics.SHEET_ROW_PADDING_V.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(KitMetrics.SHEET_ROW_RADIO_GAP.dp),
        ) {
            if (showsRadio) {
                // Clicks and selection semantics come from the parent's selectable modifier.
                KitRadio(selected = selected)
            }
            // The text column takes the width left after the radio and the 12 dp gap, so a long
            // title wraps instead of pushing past the padding.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    style = if (selected) TypographyTokens.ds14Medium.toTextStyle() else TypographyTokens.ds14Regular.toTextStyle(),
                    color = colors.basicTextPrimary,
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = TypographyTokens.ds14Regular.toTextStyle(),
                        color = colors.basicTextSecondary,
                    )
                }
            }
        }
        // Only the first row draws a top rule, but every row draws a bottom one, so n stacked rows
        // show n + 1 rules with none doubled.
        if (isFirst) {
            KitRule(modifier = Modifier.align(Alignment.TopCenter))
        }
        KitRule(modifier = Modifier.align(Alignment.BottomCenter))
    }
}
