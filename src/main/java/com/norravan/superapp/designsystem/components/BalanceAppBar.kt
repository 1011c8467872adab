package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.norravan.superapp.designsystem.FixedFontScale
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.gradientTopBarBrush
import com.norravan.superapp.designsystem.icons.CurrencyIcons
import com.norravan.superapp.designsystem.icons.SoftphoneIcons
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

/**
 * Applied after statusBarsPadding, so the plate's full height is the status-bar inset plus 64 dp,
 * and the gradient covers both.
 */
private const val TOPBAR_HEIGHT_DP = 64
private const val DND_DOT_DP = 12

private const val DND_RING_DP = 2

/**
 * Measured from the top-left of the modified node. With a 6 dp dot radius and a 2 dp ring, the
 * ring spans 24 to 40 dp on each axis.
 */
private const val DND_DOT_CENTER_DP = 32

private const val TRAILING_MIN_HEIGHT_DP = 48

private const val BALANCE_GAP_DP = 2
private const val BALANCE_RIPPLE_CORNER_DP = 8
private const val WALLET_DP = 48
private const val WALLET_GLYPH_DP = 24
private const val WALLET_BADGE_DP = 16
private const val WALLET_BADGE_GLYPH_DP = 10

/**
 * A line height of 1 em makes the line box follow the auto-sized font, so a balance shrunk to 16
 * sp also takes less vertical space.
 */
private const val BALANCE_LINE_HEIGHT_EM = 1f

/**
 * StepBased tries 24, 22, 20, 18 and 16 sp, picking the largest that fits on one line. Below 16 sp
 * the text is no longer shrunk.
 */
private const val BALANCE_MAX_FONT_SP = 24
private const val BALANCE_MIN_FONT_SP = 16
private const val BALANCE_FONT_STEP_SP = 2


/**
 * Фон кружков в шапке в светлой теме — #C0DFF3. Выбор по теме — через [headerDiscFill].
 */
private val ACCENT_ACTIVE_SECONDARY_BACKGROUND = Color(0xFFC0DFF3)

/**
 * Фон кружков в шапке в тёмной теме — #333333.
 */
private val WALLET_CIRCLE_DARK = Color(0xFF333333)

/**
 * Фон кружков в шапке по теме: [ACCENT_ACTIVE_SECONDARY_BACKGROUND]
 * в светлой, [WALLET_CIRCLE_DARK] в тёмной.
 */
@Composable
fun headerDiscFill(): Color =
    if (SuperAppTheme.isDark) WALLET_CIRCLE_DARK else ACCENT_ACTIVE_SECONDARY_BACKGROUND

/**
 * Плашка шапки с балансом.
 * Слева — кнопка-аватар с подписью меню (тап → [onMenuClick]); справа — вертикальный блок
 * баланс → лицевой счёт, выровненный по правому краю, и кружок-кошелёк с «+».
 * Фон — градиент под цвет страницы. [balance] `null` → строка баланса скрыта,
 * [accountText] `null` → строка лицевого счёта скрыта.
 */
@Composable
@Suppress("LongParameterList")
fun BalanceAppBar(
    balance: String?,
    accountText: String?,
    menuLabel: String,
    avatar: ImageBitmap?,
    walletLabel: String,
    onMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
    onWalletClick: (() -> Unit)? = null,
    showWallet: Boolean = true,
    /** Не беспокоить активно → передаётся в кнопку-аватар. */
    dnd: Boolean = false,
    /** Код валюты баланса → глиф в кружке кошелька. */
    walletCurrency: String? = "RUB",
    /** testTag кнопки кошелька. */
    walletTestTag: String? = null,
    /** Фон страницы — для тинта градиента ([gradientTopBarBrush]) и кольца DND; дефолт — `basicBackgroundPrimary`. */
    pageBackground: Color = SuperAppTheme.colors.basicBackgroundPrimary,
    /** Тап по блоку с балансом. Дефолт `null` — блок не кликабелен. */
    onBalanceClick: (() -> Unit)? = null,
    /** Обёртка вокруг кнопки-аватара. Дефолт — без украшения. */
    avatarDecoration: @Composable (content: @Composable () -> Unit) -> Unit = { content -> content() }
) {
    val isDark = SuperAppTheme.isDark
    // Градиент «в цвет страницы» сверху.
    val gradientBrush = remember(isDark, pageBackground) { gradientTopBarBrush(isDark, pageBackground) }
    // Высота плашки и фон страницы — для кольца точки DND.
    var plateHeightPx by remember { mutableIntStateOf(0) }
    // plateHeightPx stays 0 until the Row is first measured. Because onSizeChanged comes before
    // statusBarsPadding, it reports the height including the status-bar inset.
    val dndRing = rememberHeaderDndRing(plateHeightPx, pageBackground)
    val ink = SuperAppTheme.colors.basicTextPrimary
    // Кегль плашки не зависит от системного масштаба шрифта.
    FixedFontScale {
        // Modifier order matters: size is reported and the gradient painted before the status-bar
        // inset is applied, and content lays out only inside the 64 dp below it.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .onSizeChanged { plateHeightPx = it.height }
                .background(gradientBrush)
                // Градиент продолжается под статус-баром, содержимое — ниже него.
                .statusBarsPadding()
                .height(TOPBAR_HEIGHT_DP.dp)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The decoration wraps the button as content. The default lambda renders it unchanged.
            avatarDecoration {
                HeaderAvatarButton(
                    image = avatar,
                    label = menuLabel,
                    onClick = onMenuClick,
                    dnd = dnd,
                    dndRing = dndRing
                )
            }

            // Правая часть: блок баланса и кружок-кошелёк.
            Row(
                modifier = Modifier.defaultMinSize(minHeight = TRAILING_MIN_HEIGHT_DP.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // When both balance and accountText are null, the column is empty but the row
                // keeps its 48 dp minimum height.
                BalanceColumn(
                    balance = balance,
                    accountText = accountText,
                    tint = ink,
                    // fill=false — блок по содержимому, баланс сжимается при узком остатке.
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .then(
                            if (onBalanceClick != null) {
                                // The clip comes before clickable so the ripple stays within the 8
                                // dp rounded corners instead of a rectangle.
                                Modifier
                                    .clip(RoundedCornerShape(BALANCE_RIPPLE_CORNER_DP.dp))
                                    .clickable(onClick = onBalanceClick)
                            } else {
                                Modifier
                            }
                        )
                )
                // Кружок-кошелёк с глифом валюты баланса; тап → onWalletClick.
                if (showWallet) {
                    WalletButton(
                        label = walletLabel,
                        glyph = CurrencyIcons.forCode(walletCurrency),
                        onClick = onWalletClick,
                        testTag = walletTestTag
                    )
                }
            }
        }
    }
}

/** Вертикальный блок баланс ↕ номер лицевого счёта, выровненные по правому краю. */
@Composable
private fun BalanceColumn(balance: String?, accountText: String?, tint: Color, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(BALANCE_GAP_DP.dp),
        horizontalAlignment = Alignment.End
    ) {
        if (balance != null) {
            BalanceFigure(balance, tint)
        }
        if (accountText != null) {
            // Одна строка; при нехватке места обрезается многоточием.
            Text(
                text = accountText,
                color = tint,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = TypographyTokens.ds12Regular.toTextStyle()
            )
        }
    }
}

/**
 * Баланс в одну строку с авто-сжатием по ширине: от [BALANCE_MAX_FONT_SP] до
 * [BALANCE_MIN_FONT_SP] с шагом [BALANCE_FONT_STEP_SP].
 */
@Composable
private fun BalanceFigure(balance: String, tint: Color) {
    // Only the weight and family of ds24Semibold matter here, because autoSize overrides the font
    // size within the 16–24 sp range.
    val base = TypographyTokens.ds24Semibold.toTextStyle()
    BasicText(
        text = balance,
        style = base.copy(
            color = tint,
            textAlign = TextAlign.End,
            lineHeight = BALANCE_LINE_HEIGHT_EM.em
        ),
        softWrap = false,
        maxLines = 1,
        autoSize = TextAutoSize.StepBased(
            minFontSize = BALANCE_MIN_FONT_SP.sp,
            maxFontSize = BALANCE_MAX_FONT_SP.sp,
            stepSize = BALANCE_FONT_STEP_SP.sp
        )
    )
}

/**
 * A 48 dp circle with a 16 dp "+" badge overlapping its bottom-right corner. With a null onClick
 * it is not clickable but is still announced with label.
 */
@Composable
private fun WalletButton(label: String, glyph: ImageVector?, onClick: (() -> Unit)?, testTag: String?) {
    val colors = SuperAppTheme.colors
    // Кружок в той же заливке, что и остальные кружки шапки.
    val circleFill = headerDiscFill()
    val base = Modifier.size(WALLET_DP.dp)
    // Click, then test tag, then semantics are layered on the same 48 dp base, so the whole button
    // is one tappable, tagged node.
    val clicked = if (onClick != null) base.clickable(onClick = onClick) else base
    val tagged = if (testTag != null) clicked.testTag(testTag) else clicked
    // Кружок с валютным глифом + бейдж «+» в правом нижнем углу; вся кнопка — один узел с contentDescription.
    Box(modifier = tagged.semantics { contentDescription = label }) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .background(circleFill),
            contentAlignment = Alignment.Center
        ) {
            // null (неизвестный код валюты) → глиф не рисуем.
            if (glyph != null) {
                Icon(
                    imageVector = glyph,
                    contentDescription = null,
                    modifier = Modifier.size(WALLET_GLYPH_DP.dp),
                    tint = colors.buttonTextAccent
                )
            }
        }
        // Бейдж «+» поверх кружка в правом нижнем углу.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(WALLET_BADGE_DP.dp)
                .clip(CircleShape)
                .background(colors.buttonTextAccent),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = SoftphoneIcons.Add,
                contentDescription = null,
                modifier = Modifier.size(WALLET_BADGE_GLYPH_DP.dp),
                tint = colors.basicTextInverse
            )
        }
    }
}

/**
 * Красная точка «Не беспокоить» поверх содержимого, с кольцом цвета фона.
 * Центр точки — ([DND_DOT_CENTER_DP], [DND_DOT_CENTER_DP]) от левого верхнего угла,
 * диаметр — [DND_DOT_DP], ширина кольца — [DND_RING_DP]. Рисуется только при [visible].
 */
@Composable
fun Modifier.doNotDisturbDot(visible: Boolean): Modifier {
    // When not visible, the receiver is returned as is and no draw layer is added.
    if (!visible) return this
    val dot = SuperAppTheme.colors.accentErrorPrimary
    // The ring uses the theme background color, not a page color passed in, so it does not follow
    // a custom page background.
    val ring = SuperAppTheme.colors.background
    return this.drawWithContent {
        // Content is drawn first so the ring and dot sit on top of it.
        drawContent()
        val center = Offset(x = DND_DOT_CENTER_DP.dp.toPx(), y = DND_DOT_CENTER_DP.dp.toPx())
        val dotR = (DND_DOT_DP / 2f).dp.toPx()
        // The ring is a filled circle drawn before the dot. For example, radius 6 + 2 = 8 dp, of
        // which only the outer 2 dp remain visible once the dot covers the middle.
        drawCircle(color = ring, radius = dotR + DND_RING_DP.dp.toPx(), center = center) // кольцо
        drawCircle(color = dot, radius = dotR, center = center) // точка
    }
}
