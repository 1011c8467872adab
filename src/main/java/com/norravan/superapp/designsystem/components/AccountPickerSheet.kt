/*
 * Shows accounts grouped by contract for the user to pick one, either inside a bottom sheet or as
 * bare content. AccountPickerSheet only wraps AccountPickerContent in KitBottomSheet. The content
 * builds one lazy list in which each group adds a header and then its rows; each row is laid out
 * from TitleCluster and SplitLine. When defaults is non-null, every row also gets a star control
 * that shows a spinner, a filled star or a tappable outline star, and all star taps are disabled
 * while any change is pending. Each row's text is merged into one spoken description.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.DsIcon
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.resources.account_picker_balance_voice
import com.norravan.superapp.designsystem.resources.account_picker_credit
import com.norravan.superapp.designsystem.resources.account_picker_credit_voice
import com.norravan.superapp.designsystem.resources.account_picker_default
import com.norravan.superapp.designsystem.resources.account_picker_selected
import com.norravan.superapp.designsystem.resources.account_picker_set_default
import com.norravan.superapp.designsystem.resources.ic_ds_check_16
import com.norravan.superapp.designsystem.resources.ic_ds_star_16
import com.norravan.superapp.designsystem.resources.ic_ds_star_fill_16
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import org.jetbrains.compose.resources.stringResource

/**
 * Content types let the lazy list reuse a composed row only for another row, and a header only for
 * another header.
 */
private const val ROW_CONTENT_TYPE = "account-picker-row"

private const val HEADER_CONTENT_TYPE = "account-picker-header"

/**
 * Shared size of the star, check and spinner glyphs.
 */
private const val GLYPH_DP = 16

private const val TITLE_TO_RULE_DP = 20

private const val RULE_DP = 1

/**
 * Equals the 16dp star plus the 8dp spacing in TitleCluster, so the credit label lines up under
 * the title rather than under the star.
 */
private const val CREDIT_INDENT_DP = 24

/** Modal account picker. Selecting a row invokes [onSelect] with its `accountId`. */
@Composable
public fun AccountPickerSheet(
    groups: List<AccountPickerGroup>,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    switchEnabled: Boolean = true,
    defaults: AccountPickerDefaults? = null,
) {
    // Dismissal goes straight to onDismiss, and onSelect is passed through unchanged, so closing
    // the sheet after a pick is left to the caller.
    KitBottomSheet(onDismissRequest = onDismiss, modifier = modifier) {
        AccountPickerContent(
            groups = groups,
            onSelect = onSelect,
            switchEnabled = switchEnabled,
            defaults = defaults,
        )
    }
}

/** The picker body without the sheet. */
@Composable
public fun AccountPickerContent(
    groups: List<AccountPickerGroup>,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    switchEnabled: Boolean = true,
    defaults: AccountPickerDefaults? = null,
) {
    // This is the last group that has rows, so trailing empty groups cannot take away the closing
    // rule. For groups A with 2 rows and B with 0 rows, A's second row gets the bottom rule.
    val lastGroup = groups.lastOrNull { it.items.isNotEmpty() }
    // One lazy list across every contract: each group adds a header item followed by its rows.
    LazyColumn(
        modifier = modifier.fillMaxWidth().navigationBarsPadding(),
        contentPadding = PaddingValues(top = 16.dp, bottom = 24.dp),
    ) {
        // Keys combine contractId and accountId, so the same account under two contracts stays
        // distinct. contractId must be unique across groups and accountId unique within a group,
        // because LazyColumn rejects duplicate keys.
        groups.forEachIndexed { groupIndex, group ->
            item(key = "header-${group.contractId}", contentType = HEADER_CONTENT_TYPE) {
                // A header is emitted even for a group with no rows. Only the group at index 0
                // skips its divider, even when that group is empty.
                ContractHeader(title = group.title, isFirst = groupIndex == 0)
            }
            items(
                items = group.items,
                key = { item -> "row-${group.contractId}-${item.accountId}" },
                contentType = { ROW_CONTENT_TYPE },
            ) { item ->
                AccountRow(
                    item = item,
                    contractId = group.contractId,
                    defaults = defaults,
                    isLast = group == lastGroup && item == group.items.last(),
                    onClick = if (switchEnabled) ({ onSelect(item.accountId) }) else null,
                )
            }
        }
    }
}

/** Section header plus the divider above it; the first header carries no divider. */
@Composable
private fun ContractHeader(
    title: String,
    isFirst: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Groups after the first are separated by a divider with 24dp of space on each side.
        if (!isFirst) {
            Rule(
                color = SuperAppTheme.colors.basicBorderPrimary,
                modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
            )
        }
        Text(
            text = title,
            modifier =
                Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = TITLE_TO_RULE_DP.dp)
                    .semantics { heading() },
            style = TypographyTokens.ds16Medium.toTextStyle(),
            color = SuperAppTheme.colors.basicTextPrimary,
        )
    }
}

/** One account: the title line with its balance at the trailing edge, and an optional credit line. */
@Composable
internal fun AccountRow(
    item: AccountPickerItem,
    contractId: Int,
    defaults: AccountPickerDefaults?,
    isLast: Boolean,
    onClick: (() -> Unit)?,
) {
    // The pieces are joined with ", " and nulls are skipped. For example, an active item with a
    // balance and no credit gives the title, the balance phrase and the selected phrase. The
    // default phrase appears only when the star is shown, that is, when defaults is non-null.
    val colors = SuperAppTheme.colors
    // Spoken summary of the whole row, merged into a single accessibility node.
    val spokenRow =
        listOfNotNull(
            item.title,
            item.balance?.let { stringResource(Res.string.account_picker_balance_voice, it) },
            item.credit?.let { stringResource(Res.string.account_picker_credit_voice, it) },
            stringResource(Res.string.account_picker_selected).takeIf { item.isActive },
            stringResource(Res.string.account_picker_default).takeIf { defaults != null && item.isDefault },
        ).joinToString(", ")
    // clickable comes before padding, so the tap area covers the full width, including the 24dp
    // side padding. The merged semantics make the row one focus stop that reads spokenRow.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .semantics(mergeDescendants = true) { contentDescription = spokenRow }
                .padding(horizontal = 24.dp),
    ) {
        // Each row opens with its own top rule, so neighbouring rows share one divider and only
        // the final row needs an extra one.
        Rule(color = colors.basicBorderSecondary)
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // With no balance, end is null and the title gets the whole line width.
            SplitLine(
                start = { TitleCluster(item, contractId, defaults) },
                end = item.balance?.let { balance -> { LineText(balance, colors.basicTextPrimary) } },
            )
            item.credit?.let { credit ->
                val label = stringResource(Res.string.account_picker_credit)
                SplitLine(
                    start = {
                        LineText(
                            text = label,
                            ink = colors.basicTextSecondary,
                        )
                    },
                    end = { LineText(credit, colors.basicTextSecondary) },
                    modifier = Modifier.padding(start = if (defaults != null) CREDIT_INDENT_DP.dp else 0.dp),
                )
            }
        }
        // Only the last row of the list closes with a bottom rule.
        if (isLast) Rule(color = colors.basicBorderSecondary)
    }
}

/** Default star, title and active check. */
@Composable
private fun TitleCluster(
    item: AccountPickerItem,
    contractId: Int,
    defaults: AccountPickerDefaults?,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (defaults != null) DefaultStar(item, contractId, defaults)
        LineText(item.title, SuperAppTheme.colors.basicTextPrimary)
        // The check is decorative. Its meaning is spoken through the selected phrase in the row's
        // description.
        if (item.isActive) {
            DsIcon(
                id = Res.drawable.ic_ds_check_16,
                contentDescription = null,
                modifier = Modifier.size(GLYPH_DP.dp),
                tint = SuperAppTheme.colors.accentActivePrimaryForeground,
            )
        }
    }
}

/** Default control: spinner while a change is pending, filled star for the default, outline star to set it. */
@Composable
private fun DefaultStar(
    item: AccountPickerItem,
    contractId: Int,
    defaults: AccountPickerDefaults,
) {
    val inkColor = SuperAppTheme.colors.accentActivePrimaryForeground
    val glyph = Modifier.size(GLYPH_DP.dp)
    when {
        // The pending test comes first, so the account being changed shows the spinner even if it
        // is currently the default.
        defaults.pendingAccountId == item.accountId ->
            Spinner(
                modifier = glyph,
                strokeWidth = 2.dp,
            )
        item.isDefault ->
            DsIcon(
                id = Res.drawable.ic_ds_star_fill_16,
                contentDescription = null,
                modifier = glyph,
                tint = inkColor,
            )
        else -> {
            val spokenAction =
                stringResource(Res.string.account_picker_set_default, item.title)
            // The 48dp touch target is measured in full, but the layout reports only the
            // glyph's size, so the surrounding spacing stays that of the glyph.
            Box(
                contentAlignment = Alignment.Center,
                modifier =
                    Modifier
                        .layout { measurable, constraints ->
                            val touch = 48.dp.roundToPx()
                            val slot = GLYPH_DP.dp.roundToPx()
                            val placed = measurable.measure(Constraints.fixed(touch, touch))
                            layout(slot, slot) {
                                // The offset centres the large box over the small slot. At density
                                // 1, touch is 48 and slot is 16, giving (16 - 48) / 2 = -16, so
                                // the box extends 16px past the slot on every side. The clip and
                                // clickable that follow act on that 48px box.
                                placed.place((slot - touch) / 2, (slot - touch) / 2)
                            }
                        }.clip(CircleShape)
                        .clickable(
                            enabled = defaults.pendingAccountId == null,
                            role = Role.Button,
                        ) { defaults.onSetDefault(contractId, item.accountId) }
                        .semantics { contentDescription = spokenAction },
            ) {
                // The icon carries no description because the enclosing Box supplies the spoken
                // action.
                DsIcon(
                    id = Res.drawable.ic_ds_star_16,
                    contentDescription = null,
                    modifier = glyph,
                    tint = inkColor,
                )
            }
        }
    }
}

/**
 * Single-line text in the regular body style that never wraps. Text wider than its constraints is
 * cut off at the edge.
 */
@Composable
private fun LineText(
    text: String,
    ink: Color,
) {
    Text(
        text = text,
        style = TypographyTokens.ds16Regular.toTextStyle(),
        color = ink,
        maxLines = 1,
        softWrap = false,
    )
}

/** Start content at the leading edge and optional end content at the trailing edge of a full-width line. */
@Composable
private fun SplitLine(
    start: @Composable () -> Unit,
    end: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Replacing a missing end with an empty slot keeps exactly two content lists, so
    // measurables[1] always exists.
    val slots = listOf(start, end ?: {})
    val policy =
        remember {
            MultiContentMeasurePolicy { measurables, constraints ->
                val loose = constraints.copy(minWidth = 0, minHeight = 0)
                // The end content is measured first, and the start content gets what remains. With
                // maxWidth 300 and an end width of 80, start is capped at 220; if the end is wider
                // than the line, start gets 0.
                val endPlaceables = measurables[1].map { it.measure(loose) }
                val endWidth = endPlaceables.maxOfOrNull { it.width } ?: 0
                val startConstraints = loose.copy(maxWidth = (constraints.maxWidth - endWidth).coerceAtLeast(0))
                val startPlaceables = measurables[0].map { it.measure(startConstraints) }
                val width = constraints.maxWidth
                // The line is as tall as its tallest piece, and both sides are centred vertically
                // within it.
                val height = (startPlaceables + endPlaceables).maxOfOrNull { it.height } ?: 0
                layout(width, height) {
                    startPlaceables.forEach { it.placeRelative(0, (height - it.height) / 2) }
                    // placeRelative mirrors both positions in right-to-left layouts, so the end
                    // content stays at the trailing edge.
                    endPlaceables.forEach { it.placeRelative(width - it.width, (height - it.height) / 2) }
                }
            }
        }
    Layout(
        contents = slots,
        modifier = modifier.fillMaxWidth(),
        measurePolicy = policy,
    )
}

/** A full-width 1dp divider. */
@Composable
private fun Rule(
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Callers pass padding through the modifier, for example the spacing around the group divider.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(RULE_DP.dp)
                .background(color),
    )
}
