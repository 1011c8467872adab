/*
 * Exercises the header, button, card, navigation and highlight composables of the design system
 * through a Compose test rule, one scenario per test. Each test composes its subject, mostly
 * through the shared show helper. It then drives the subject by text, tag or content description
 * and records callbacks into local lists or counters that are checked at the end. Several tests
 * change a mutableStateOf after composing, so the rule recomposes before the next finder runs and
 * one node can be checked in both states. Pixel checks go through captureToImage and the hasPixel
 * helper, while pure layout and color functions are called directly.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.icons.SoftphoneIcons
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.resources.ic_ds_gift_16
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class HeaderAndButtonsTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Buttons in the loading state expose this state description; the one matcher is reused for
     * both loading buttons in the button test.
     */
    private val loading = SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, "Загрузка")

    @Test
    fun balanceAppBarShowsItsLinesAndReportsClicks() {
        val clicks = mutableListOf<String>()
        // The balance is held in state so it can be set to null later in the same composition.
        val balance = mutableStateOf<String?>("1 200 ₽")
        rule.show {
            BalanceAppBar(
                balance = balance.value, accountText = null, menuLabel = "Меню", avatar = null, walletLabel = "Кошелёк",
                onMenuClick = { clicks += "menu" }, onWalletClick = { clicks += "wallet" }, walletTestTag = "wallet",
                onBalanceClick = { clicks += "balance" }, dnd = true,
            )
        }
        // With dnd = true the menu button's content description is the menu label followed by ",
        // не беспокоить", so matching the bare label would fail.
        rule.onNodeWithContentDescription("Меню, не беспокоить").performClick()
        rule.onNodeWithText("1 200 ₽").performClick()
        rule.onNodeWithContentDescription("Кошелёк").performClick()
        rule.onNodeWithTag("wallet").assertExists()
        // Setting the balance to null after composition must remove the balance line entirely, not
        // leave an empty text node.
        balance.value = null
        rule.onNodeWithText("1 200 ₽").assertDoesNotExist()
        // The list order proves each tap reached its own callback, in the order the taps were
        // made.
        assertEquals(listOf("menu", "balance", "wallet"), clicks)
    }

    @Test
    fun headerDiscAndDndDotFollowTheTheme() {
        // Unspecified marks these as not yet written; they are filled during composition and only
        // read after setContent.
        var light = Color.Unspecified
        var dark = Color.Unspecified
        var ring = Color.Unspecified
        rule.setContent {
            Column {
                SuperAppTheme(dark = false) {
                    light = headerDiscFill()
                    // Both boxes share the size and theme and differ only in the flag, so any
                    // difference in pixels comes from doNotDisturbDot.
                    Box(Modifier.size(48.dp).testTag("dot").doNotDisturbDot(true))
                    Box(Modifier.size(48.dp).testTag("plain").doNotDisturbDot(false))
                }
                SuperAppTheme(dark = true) {
                    dark = headerDiscFill()
                    // Passing Color.Black as the base and expecting a different result shows the
                    // ring color is not simply the input handed back.
                    ring = rememberHeaderDndRing(0, Color.Black)
                }
            }
        }
        assertNotEquals(light, dark)
        assertNotEquals(Color.Black, ring)
        // The dot's expected color value; the box tagged plain must not contain it anywhere.
        val red = Color(0xFFEB5757)
        assertTrue(rule.onNodeWithTag("dot").captureToImage().hasPixel(red))
        assertFalse(rule.onNodeWithTag("plain").captureToImage().hasPixel(red))
    }

    @Test
    fun buttonsClickUnlessDisabledOrLoading() {
        val clicks = mutableListOf<String>()
        val busy = mutableStateOf(false)
        rule.show {
            Column {
                ButtonPrimary("Оплатить", onClick = { clicks += "primary" }, isLoading = busy.value)
                ButtonSecondary("Отмена", onClick = { clicks += "secondary" }, tone = ButtonTone.Cancel, isLoading = busy.value)
                ButtonPrimary("Недоступно", onClick = { clicks += "disabled" }, enabled = false)
                SecondaryButton("Пополнить", onClick = { clicks += "compact" }, icon = SoftphoneIcons.Add, compact = true, isLoading = busy.value)
                TextButton("Подробнее", onClick = { clicks += "text" })
                Fab(SoftphoneIcons.call, onClick = { clicks += "fab" }, modifier = Modifier.testTag("fab"))
            }
        }
        // The disabled button is tapped too, so its absence from the list below shows that enabled
        // = false swallows the click.
        listOf("Оплатить", "Отмена", "Недоступно", "Пополнить", "Подробнее").forEach { rule.onNodeWithText(it).performClick() }
        rule.onNodeWithTag("fab").performClick()
        assertEquals(listOf("primary", "secondary", "compact", "text", "fab"), clicks)
        // Flipping busy recomposes all three buttons that take isLoading; none of the taps below
        // may add to the list.
        busy.value = true
        rule.onNodeWithText("Оплатить").assertIsNotEnabled().assert(loading).performClick()
        // The secondary button is only checked for the loading state, yet its tap must still be
        // ignored, which the unchanged count of 5 proves.
        rule.onNodeWithText("Отмена").assert(loading).performClick()
        rule.onNodeWithText("Пополнить").assertIsNotEnabled().performClick()
        assertEquals(5, clicks.size)
    }

    @Test
    fun textButtonTakesTheBrandOverride() {
        rule.show {
            Column {
                // Only the button inside this provider gets the override; the second button must
                // keep its default content color.
                CompositionLocalProvider(LocalTextButtonContentColor provides Color.Red) {
                    TextButton("Красная", onClick = {}, modifier = Modifier.testTag("red"))
                }
                TextButton("Обычная", onClick = {}, modifier = Modifier.testTag("plain"))
            }
        }
        // 0.2f is the tolerance passed to hasPixel, so the antialiased edges of red text still
        // count as red.
        assertTrue(rule.onNodeWithTag("red").captureToImage().hasPixel(Color.Red, 0.2f))
        assertFalse(rule.onNodeWithTag("plain").captureToImage().hasPixel(Color.Red, 0.2f))
        // With an override, the disabled color is that override at alpha 0.65; with null, the
        // second argument comes back unchanged.
        assertEquals(Color.Red.copy(alpha = 0.65f), textButtonDisabledContentColor(Color.Red, Color.Blue))
        assertEquals(Color.Blue, textButtonDisabledContentColor(null, Color.Blue))
    }

    @Test
    fun chargesCardShowsTotalsLegendsAndFooter() {
        var clicks = 0
        rule.show {
            // Income has one segment of fraction 1 and expense splits into 0.25 and 0.75, so each
            // side's fractions sum to 1.
            ChargesCard(
                title = "Начисления",
                incomeLegend = listOf(ChargeLegendItem(Res.drawable.ic_ds_gift_16, Color.Green, "Бонусы")),
                incomeSegments = listOf(ChargeSegment(Color.Green, 1f)),
                incomeTotal = "300 ₽",
                expenseSegments = listOf(ChargeSegment(Color.Red, 0.25f), ChargeSegment(Color.Blue, 0.75f)),
                expenseTotal = "120 ₽",
                expenseLegend = listOf(ChargeLegendItem(Res.drawable.ic_ds_gift_16, Color.Red, "Связь")),
                footer = "За месяц",
                onClick = { clicks++ },
            )
        }
        listOf("Бонусы", "300 ₽", "120 ₽", "Связь", "За месяц").forEach { rule.onNodeWithText(it).assertExists() }
        // Tapping the title counts as a tap on the whole card, so onClick fires exactly once.
        rule.onNodeWithText("Начисления").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun chargeScalesPutTotalsBesideOrAboveTheBars() {
        // At 360 the expected values are 120 and 236, where 236 = 360 − 120 − 4, and the flag is
        // false. At 200 the flag turns true and the second value is the full 200. At 100 both
        // values equal 100 and the flag is true.
        assertEquals(ChargeScalesArrangement(120, 236, false), arrangeChargeScales(360, 80, 120, 4, 96))
        assertEquals(ChargeScalesArrangement(120, 200, true), arrangeChargeScales(200, 80, 120, 4, 96))
        assertEquals(ChargeScalesArrangement(100, 100, true), arrangeChargeScales(100, 150, 10, 4, 96))
    }

    @Test
    fun chevronCardsAndEmptyStateRender() {
        var actions = 0
        val subtitle = mutableStateOf<String?>("Добавьте первую")
        rule.show {
            Column {
                Chevron(Color.Red, Modifier.testTag("chevron"))
                DashboardShadowCards()
                EmptyState(SoftphoneIcons.Person, "Нет карт", subtitle.value, actionText = "Добавить", onAction = { actions++ })
            }
        }
        // Only the chevron's tint is checked, at the same 0.2f tolerance used for text.
        assertTrue(rule.onNodeWithTag("chevron").captureToImage().hasPixel(Color.Red, 0.2f))
        // DashboardShadowCards gives each DashboardCardShadow entry its own card, labelled with
        // the entry's name.
        DashboardCardShadow.entries.forEach { rule.onNodeWithText(it.name).assertExists() }
        rule.onNodeWithText("Добавьте первую").assertExists()
        rule.onNodeWithText("Добавить").performClick()
        // Clearing the subtitle must drop its text node while the title and the action stay.
        subtitle.value = null
        rule.onNodeWithText("Добавьте первую").assertDoesNotExist()
        assertEquals(1, actions)
    }

    /**
     * Renders one DashboardCard per shadow entry, then a small circle with elevation3SoftShadow;
     * nothing asserts on the circle, it only has to compose.
     */
    @androidx.compose.runtime.Composable
    private fun DashboardShadowCards() {
        DashboardCardShadow.entries.forEach { DashboardCard(shadow = it) { Text(it.name) } }
        Box(Modifier.size(10.dp).elevation3SoftShadow(androidx.compose.foundation.shape.CircleShape))
    }

    @Test
    fun expandableNumberCardTogglesItsContent() {
        val expanded = mutableStateOf(false)
        rule.show {
            // The card never toggles itself: onToggleExpand flips the external state, and the
            // expanded argument alone decides whether the trailing content is shown.
            ExpandableNumberCard("+7 900 000-00-00", "Основной", "Тариф «Старт»", expanded.value,
                onToggleExpand = { expanded.value = !expanded.value }) { Text("Детали") }
        }
        rule.onNodeWithText("Детали").assertDoesNotExist()
        rule.onNodeWithText("+7 900 000-00-00").performClick()
        rule.onNodeWithText("Детали").assertExists()
        // The plan line toggles the card as well as the number does, so this second tap collapses
        // it again.
        rule.onNodeWithText("Тариф «Старт»").performClick()
        rule.onNodeWithText("Детали").assertDoesNotExist()
    }

    @Test
    fun floatingNavBarSelectsTabsByIndex() {
        val selected = mutableListOf<Int>()
        var actions = 0
        rule.show {
            FloatingNavBar(
                items = listOf(
                    FloatingNavItem(SoftphoneIcons.call, SoftphoneIcons.call, "Звонки", badgeCount = 4),
                    FloatingNavItem(SoftphoneIcons.Person, SoftphoneIcons.Person, "Профиль"),
                ),
                selectedIndex = 0,
                onSelect = { selected += it },
                action = FloatingNavAction(SoftphoneIcons.Add, "Новый", onClick = { actions++ }),
            )
        }
        // A badgeCount of 4 on the first item renders as the text "4".
        rule.onNodeWithText("4").assertExists()
        rule.onNodeWithContentDescription("Профиль").performClick()
        rule.onNodeWithContentDescription("Новый").performClick()
        // Only the tapped tab is reported, by its index 1; the already selected index 0 is never
        // sent.
        assertEquals(listOf(1), selected)
        assertEquals(1, actions)
    }

    @Test
    fun focusedItemScrollsHighlightsForTwoSecondsThenCallsBack() {
        // With autoAdvance off, time moves only through advanceTimeBy, so the highlight's two
        // seconds can be stepped through exactly.
        rule.mainClock.autoAdvance = false
        val ended = mutableListOf<String>()
        var highlighted: String? = null
        rule.show {
            val state = rememberLazyListState()
            // The key and index 40 name the item to reach; the lambda receives that key once the
            // highlight ends.
            highlighted = rememberFocusedItemHighlight(state, "item-40", 40) { ended += it }
            // A 100dp column shows only a few of the 60 rows, so item-40 can exist only if the
            // list scrolled to it.
            LazyColumn(Modifier.size(100.dp), state = state) {
                items(60) { i -> FocusHighlightBox(highlighted == "item-$i", reduceMotion = true) { Text("item-$i") } }
            }
        }
        rule.mainClock.advanceTimeBy(100)
        rule.onNodeWithText("item-40").assertExists()
        assertEquals("item-40", highlighted)
        // 100 + 2 100 = 2 200 ms in total, past the two seconds of the highlight, so it must be
        // cleared and the callback fired exactly once.
        rule.mainClock.advanceTimeBy(2_100)
        assertEquals(null, highlighted)
        assertEquals(listOf("item-40"), ended)
    }

    @Test
    fun headerAvatarShowsImageOrGlyphAndDndInItsDescription() {
        var clicks = 0
        val image = mutableStateOf<ImageBitmap?>(null)
        val dnd = mutableStateOf(false)
        rule.show { HeaderAvatarButton(image.value, "Профиль", onClick = { clicks++ }, dnd = dnd.value) }
        rule.onNodeWithContentDescription("Профиль").performClick()
        // Without an image the avatar draws a glyph instead, so the image tag is absent.
        rule.onNodeWithTag(HEADER_AVATAR_IMAGE_TEST_TAG).assertDoesNotExist()
        image.value = ImageBitmap(4, 4)
        dnd.value = true
        // The image node is merged into the button's semantics, so it is found only in the
        // unmerged tree.
        rule.onNodeWithTag(HEADER_AVATAR_IMAGE_TEST_TAG, useUnmergedTree = true).assertExists()
        // dnd appends the same ", не беспокоить" suffix to the avatar's description as it does in
        // the app bar.
        rule.onNodeWithContentDescription("Профиль, не беспокоить").assertExists()
        assertEquals(1, clicks)
    }
}
