/*
 * Exercises account and card components: the grouped account picker sheet and its bare content,
 * ActionCard, AppBar and AudioRoutePicker. Taps go to recording lambdas. State changed between
 * assertions shows one composition in several variants: a pending default, another trailing kind,
 * a back handler added later, a new picker style. Results are checked by text, content
 * descriptions, selection, the shared isSpinner matcher and, for the CallHero style, pixel colour
 * via hasPixel.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.icons.SoftphoneIcons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.captureToImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class AccountsAndCardsTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Contract 7 holds an active default account 1 and an account 2 with a credit value. Contract
     * 8 holds account 3, which has neither balance nor credit.
     */
    private val groups = listOf(
        AccountPickerGroup(
            7, "Договор 7",
            listOf(
                AccountPickerItem(1, "Счёт 1", "100,00", null, isActive = true, isDefault = true),
                AccountPickerItem(2, "Счёт 2", "5,00", "50,00", isActive = false, isDefault = false),
            ),
        ),
        AccountPickerGroup(8, "Договор 8", listOf(AccountPickerItem(3, "Счёт 3", null, null, false, false))),
    )

    @Test
    fun pickerSelectsAccountsAndSetsTheDefault() {
        val picked = mutableListOf<Int>()
        val defaultsSet = mutableListOf<Pair<Int, Int>>()
        val pending = mutableStateOf<Int?>(null)
        rule.show {
            AccountPickerSheet(groups, onSelect = { picked += it }, onDismiss = {},
                defaults = AccountPickerDefaults(pending.value) { contract, account -> defaultsSet += contract to account })
        }
        rule.onNodeWithText("Договор 8").assertExists()
        rule.onNodeWithText("Кредит").assertExists()
        // Each account row merges its name, balance and credit into one content description, which
        // is also its click target.
        rule.onNodeWithContentDescription("Счёт 2, Баланс 5,00, Кредит 50,00").performClick()
        rule.onNodeWithContentDescription("Счёт 1", substring = true).assertExists()
        rule.onNodeWithContentDescription("Выбран, По умолчанию", substring = true).assertExists()
        // Tapping the make-default action records the pair 7 to 2. While nothing is pending, no
        // spinner is shown.
        rule.onNodeWithContentDescription("Сделать «Счёт 2» счётом по умолчанию").performClick()
        rule.onAllNodes(isSpinner, useUnmergedTree = true).assertCountEquals(0)
        // While a change is pending, that account shows a spinner instead of a star.
        pending.value = 3
        rule.onNodeWithContentDescription("Сделать «Счёт 3»", substring = true).assertDoesNotExist()
        rule.onAllNodes(isSpinner, useUnmergedTree = true).assertCountEquals(1)
        assertEquals(listOf(2), picked)
        assertEquals(listOf(7 to 2), defaultsSet)
    }

    @Test
    fun pickerContentIgnoresTapsWhileSwitchingIsOff() {
        val picked = mutableListOf<Int>()
        // With switching off and no defaults given, a tap on account 3 calls nothing and no
        // make-default action appears.
        rule.show { AccountPickerContent(groups, onSelect = { picked += it }, switchEnabled = false) }
        rule.onNodeWithContentDescription("Счёт 3").performClick()
        rule.onNodeWithContentDescription("Сделать", substring = true).assertDoesNotExist()
        assertEquals(emptyList<Int>(), picked)
    }

    @Test
    fun actionCardShowsItsPartsAndTrailingKinds() {
        var clicks = 0
        val trailing = mutableStateOf(ActionCardTrailing.RADIO)
        rule.show {
            ActionCard(
                title = "Автоплатёж", description = "Каждый месяц", statusDot = ActionCardStatus.POSITIVE,
                badgeCount = 2, trailing = trailing.value, selected = true, onClick = { clicks++ },
            )
        }
        rule.onNodeWithText("Каждый месяц").assertExists()
        rule.onNodeWithText("2").assertExists()
        // RADIO trailing adds exactly one selectable node, and NONE removes it.
        rule.onAllNodes(androidx.compose.ui.test.isSelectable()).assertCountEquals(1)
        rule.onNodeWithText("Автоплатёж").performClick()
        trailing.value = ActionCardTrailing.NONE
        rule.onAllNodes(androidx.compose.ui.test.isSelectable()).assertCountEquals(0)
        assertEquals(1, clicks)
    }

    @Test
    fun appBarShowsBackOnlyWithAHandler() {
        var backs = 0
        val onBack = mutableStateOf<(() -> Unit)?>(null)
        // The handler is held in state, so the back button can appear after the first composition
        // once a handler is set.
        rule.show { AppBar(title = "Настройки", onBack = onBack.value) }
        rule.onNodeWithText("Настройки").assertExists()
        rule.onNodeWithContentDescription("Назад").assertDoesNotExist()
        onBack.value = { backs++ }
        rule.onNodeWithContentDescription("Назад").performClick()
        assertEquals(1, backs)
    }

    @Test
    fun audioRoutePickerChecksTheSelectedRouteInBothStyles() {
        val picked = mutableListOf<AudioRouteUi>()
        val style = mutableStateOf(AudioRoutePickerStyle.CallHero)
        rule.show {
            AudioRoutePicker(AudioRouteUi.entries, AudioRouteUi.SPEAKER, onSelect = { picked += it }, style = style.value)
        }
        // CallHero marks the selected route with a check in the accent colour.
        val accent = Color(0xFF2A7BA7)
        // Only the selected route's row contains a pixel within 0.08 per channel of the accent
        // colour.
        assertTrue(rule.onNodeWithText("Динамик").captureToImage().hasPixel(accent))
        assertFalse(rule.onNodeWithText("Телефон").captureToImage().hasPixel(accent))
        rule.onNodeWithText("Телефон").performClick()
        // The selected route stays SPEAKER after the tap because it is a fixed argument. Kit marks
        // it through selection semantics.
        style.value = AudioRoutePickerStyle.Kit
        rule.onNodeWithText("Динамик").assertIsSelected()
        rule.onNodeWithText("Телефон").assertIsNotSelected()
        rule.onNodeWithText("Гарнитура").performClick()
        rule.onNodeWithText("Bluetooth").assertExists()
        // Taps are reported but do not change the shown selection. The Телефон and Гарнитура
        // labels map to EARPIECE and WIRED_HEADSET.
        assertEquals(listOf(AudioRouteUi.EARPIECE, AudioRouteUi.WIRED_HEADSET), picked)
    }
}
