package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.DsIcon
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.kitAccentRefill
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.resources.ic_ds_check_circle
import com.norravan.superapp.designsystem.resources.ic_ds_chevron_right
import com.norravan.superapp.designsystem.resources.ic_ds_description
import com.norravan.superapp.designsystem.resources.ic_ds_stylus
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * Обёртка аватара 80dp.
 *
 * @param image         загруженный битмап фото.
 * @param imageDescription доступное описание фото.
 * @param monogram      плейсхолдер-монограмма, показывается при отсутствии [image].
 * @param loading       поверх выводится [Spinner] (состояние загрузки).
 * @param editDescription доступное описание иконки стилуса.
 * @param onEdit        нажатие на бейдж «стилус»; null делает бейдж некликабельным.
 */
@Composable
fun ProfileAvatar(
    modifier: Modifier = Modifier,
    image: ImageBitmap? = null,
    imageDescription: String? = null,
    monogram: String? = null,
    loading: Boolean = false,
    editDescription: String? = null,
    onEdit: (() -> Unit)? = null,
) {
    val colors = SuperAppTheme.colors
    Box(modifier = modifier.size(ProfileMetrics.AVATAR_SIDE.dp)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(colors.textFieldContainer),
            contentAlignment = Alignment.Center,
        ) {
            // The photo takes priority over the monogram. If both are null, the circle shows only
            // the textFieldContainer fill.
            when {
                image != null -> Image(
                    bitmap = image,
                    contentDescription = imageDescription,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                monogram != null -> Text(
                    text = monogram,
                    color = colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = TypographyTokens.medium24.toTextStyle(),
                )
            }
            // Children of a Box are drawn in order, so the scrim comes after the photo or monogram
            // to cover it, and the spinner comes after the scrim to stay on top of it. The spinner
            // is centred by the Box's contentAlignment.
            if (loading) {
                // Полупрозрачный скрим поверх фото + спиннер 32dp в центре.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.background.copy(alpha = SCRIM_ALPHA)),
                )
                Spinner(modifier = Modifier.size(ProfileMetrics.AVATAR_SPINNER.dp))
            }
        }

        // Бейдж стилуса — 24dp кружок, заливка accentActivePrimaryForeground, иконка basicTextInverse.
        val badge = Modifier
            .align(Alignment.BottomEnd)
            .padding(ProfileMetrics.EDIT_BADGE_INSET.dp)
            .size(ProfileMetrics.EDIT_BADGE_SIDE.dp)
            .clip(CircleShape)
            .background(colors.accentActivePrimaryForeground)
        // The badge is declared after the inner circle so it is drawn over the photo. clickable is
        // appended after clip and background, so the touch area and ripple stay inside the 24dp
        // circle. The badge is 8dp in from the bottom-end corner. When onEdit is null, the badge
        // is still drawn but does not react to taps.
        Box(
            modifier = if (onEdit != null) badge.clickable(onClick = onEdit) else badge,
            contentAlignment = Alignment.Center,
        ) {
            DsIcon(
                Res.drawable.ic_ds_stylus,
                editDescription,
                Modifier.size(ProfileMetrics.EDIT_GLYPH.dp),
                colors.basicTextInverse,
            )
        }
    }
}

/**
 * The background colour is drawn at 60% opacity over the photo.
 */
private const val SCRIM_ALPHA = 0.6f

/**
 * Строка договора с иконкой документа, обрамлённая сверху и снизу полосами [ProfileRule].
 * [accountText] выводится цветом profileTextPrimary, [contractText] — приглушённым
 * basicTextSecondary.
 *
 * @param onClick       не null — строка кликабельна и с chevron'ом справа; null — статичная
 *   строка без chevron'а.
 */
@Composable
fun ProfileContractRow(
    accountText: String,
    contractText: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val colors = SuperAppTheme.colors
    // accountText and contractText are appended with no separator between them. Any space or
    // punctuation must already be in the strings.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = colors.profileTextPrimary)) { append(accountText) }
        // Договор — приглушённым цветом.
        withStyle(SpanStyle(color = colors.basicTextSecondary)) { append(contractText) }
    }
    Column(modifier = modifier.fillMaxWidth()) {
        // Верхняя полоса карты.
        ProfileRule(ProfileRowDivider.Card)
        // The contract row is never shown as the current one, so current is always false here.
        Row(
            modifier = Modifier.fillMaxWidth().profileRowTarget(current = false, onClick = onClick, breathBelow = ProfileMetrics.ROW_PADDING.dp),
            horizontalArrangement = Arrangement.spacedBy(ProfileMetrics.ROW_GAP.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DsIcon(Res.drawable.ic_ds_description, null, Modifier.size(ProfileMetrics.ROW_ICON.dp), tint = colors.profileRowIcon)
            // weight(1f) gives the text all remaining width, which keeps the chevron pinned to the
            // end of the row.
            Text(text = text, modifier = Modifier.weight(1f), style = TypographyTokens.ds16Regular.toTextStyle())
            // The chevron appears only when the row is clickable.
            if (onClick != null) ProfileChevron()
        }
        // Нижняя полоса замыкает карту.
        ProfileRule(ProfileRowDivider.Card)
    }
}

/**
 * Строка значения: сверху значение [TypographyTokens.ds16Regular] profileTextPrimary,
 * под ним подпись [TypographyTokens.ds14Regular] basicTextSecondary.
 *
 * @param verifiedLabel если задан, перед значением рисуется иконка check_circle (20dp,
 *   kitAccentRefill) с этим описанием. Null = без иконки.
 */
@Composable
fun ProfileValueRow(
    value: String,
    caption: String,
    modifier: Modifier = Modifier,
    verifiedLabel: String? = null,
) {
    val colors = SuperAppTheme.colors
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(ProfileMetrics.PAIR_INNER_GAP.dp)) {
        // Top alignment keeps the icon level with the first line when the value wraps onto several
        // lines.
        Row(horizontalArrangement = Arrangement.spacedBy(ProfileMetrics.VERIFIED_GAP.dp), verticalAlignment = Alignment.Top) {
            if (verifiedLabel != null) {
                DsIcon(
                    Res.drawable.ic_ds_check_circle,
                    verifiedLabel,
                    Modifier.size(ProfileMetrics.VERIFIED_ICON.dp),
                    SuperAppTheme.kitAccentRefill,
                )
            }
            // Значение переносит по ширине; верх строки — с иконкой.
            Text(
                text = value,
                color = colors.profileTextPrimary,
                style = TypographyTokens.ds16Regular.toTextStyle(),
            )
        }
        Text(
            text = caption,
            color = colors.basicTextSecondary,
            style = TypographyTokens.ds14Regular.toTextStyle(),
        )
    }
}

/** Строка пояснения о верификации: текст ds14Regular цвета basicTextSecondary на всю ширину. */
@Composable
fun ProfileVerificationRow(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth(),
        color = SuperAppTheme.colors.basicTextSecondary,
        style = TypographyTokens.ds14Regular.toTextStyle(),
    )
}

/**
 * Строка навигации: 24dp icon + label + optional subtitle + trailing chevron_right,
 * снизу optional [ProfileRule].
 *
 * @param current       текущая опция: label и иконка окрашиваются accentActivePrimaryForeground,
 *   label — полужирный ([TypographyTokens.ds16Semibold]).
 * @param accentIcon    окрасить иконку в тот же accent без выделения label.
 * @param showDivider   рисовать ли под строкой [ProfileRule] вида [divider].
 * @param onClick       обработчик нажатия, передаётся в [profileRowTarget]; chevron показан всегда.
 */
@Composable
fun ProfileListRow(
    icon: ImageVector,
    label: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    current: Boolean = false,
    accentIcon: Boolean = false,
    showDivider: Boolean = true,
    divider: ProfileRowDivider = ProfileRowDivider.Card,
    verticalPadding: Dp = ProfileMetrics.ROW_PADDING.dp,
    onClick: (() -> Unit)? = null,
) {
    val colors = SuperAppTheme.colors
    val accent = colors.accentActivePrimaryForeground
    // Текущая строка выделяется полужирным accent-label.
    val currentLabel = TypographyTokens.ds16Semibold.toTextStyle()
    val regularLabel = TypographyTokens.ds16Regular.toTextStyle()
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().profileRowTarget(current = current, onClick = onClick, breathBelow = verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(ProfileMetrics.ROW_GAP.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(ProfileMetrics.ROW_ICON.dp),
                tint = if (current || accentIcon) accent else colors.profileRowIcon,
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = label,
                    color = if (current) accent else colors.profileTextPrimary,
                    style = if (current) currentLabel else regularLabel,
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = colors.basicTextSecondary,
                        style = TypographyTokens.ds14Regular.toTextStyle(),
                    )
                }
            }
            // The chevron is drawn even when onClick is null.
            ProfileChevron()
        }
        // The divider sits outside the clickable row, so it is not part of the touch target.
        if (showDivider) ProfileRule(divider)
    }
}

/**
 * Строка-переключатель: label и вторичная подпись [caption] слева, [LkSwitchTrack] справа.
 * Вся строка переключается с ролью Switch, если [enabled] и задан [onCheckedChange].
 *
 * @param enabled        при false label приглушается (basicTextSecondary) и строка не переключается.
 * @param onCheckedChange null — строка только отображает состояние.
 */
@Composable
fun ProfileSwitchRow(
    label: String,
    caption: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    val colors = SuperAppTheme.colors
    // toggleable is applied before heightIn and padding, so the whole row, including its vertical
    // padding, is the touch target. heightIn is measured outside the padding, so the total height
    // is at least 48dp and the content gets at least 32dp.
    Row(
        modifier = modifier.fillMaxWidth()
            .toggleableIfActionable(checked, enabled, onCheckedChange)
            .heightIn(min = 48.dp)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                color = if (enabled) colors.basicTextPrimary else colors.basicTextSecondary,
                style = TypographyTokens.ds16Regular.toTextStyle(),
            )
            Text(
                text = caption,
                color = colors.basicTextSecondary,
                style = TypographyTokens.ds12Regular.toTextStyle(),
            )
        }
        // The track only receives checked and enabled, with no callback. All toggling goes through
        // the row's toggleable modifier.
        LkSwitchTrack(checked = checked, enabled = enabled)
    }
}

/** Toggleable только для активной строки с обработчиком; иначе модификатор без изменений. */
private fun Modifier.toggleableIfActionable(
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
): Modifier = if (enabled && onCheckedChange != null) {
    // toggleable calls onValueChange with the inverse of checked. For example, if checked is
    // false, the handler receives true, and the caller must feed the new value back through
    // checked.
    toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
} else {
    // A disabled row, or one without a handler, gets no toggleable semantics and no Switch role.
    // It is not focusable or clickable as a switch.
    this
}

/**
 * Разделитель по контексту: [ProfileRowDivider.Card] — полоса 1dp цвета profileDivider,
 * [ProfileRowDivider.List] — [KitRule].
 */
@Composable
fun ProfileRule(divider: ProfileRowDivider, modifier: Modifier = Modifier) {
    when (divider) {
        ProfileRowDivider.Card -> Box(
            modifier = modifier
                .fillMaxWidth()
                .height(ProfileMetrics.HAIRLINE.dp)
                .background(SuperAppTheme.colors.profileDivider),
        )
        // The Card branch builds its own 1dp bar, while List hands the modifier straight to
        // KitRule.
        ProfileRowDivider.List -> KitRule(modifier)
    }
}

/** Chevron_right 24dp в конце строки. */
@Composable
private fun ProfileChevron(modifier: Modifier = Modifier) {
    DsIcon(Res.drawable.ic_ds_chevron_right, null, modifier.size(ProfileMetrics.CHEVRON.dp), tint = SuperAppTheme.colors.basicTextPrimary)
}
