/*
 * Drives the kit's input and selection controls through a Compose test rule and verifies both what
 * they render and which callbacks they fire. Each test composes a control through show, taps or
 * types into it by text, tag, content description or a semantics matcher, and compares the
 * recorded callback values with the expected ones. Inputs held in mutableStateOf are changed
 * mid-test to move a control between states such as editable, busy, disabled, selected or in
 * error, and the rule recomposes before the next assertion. Haptic feedback is observed by
 * providing a recording implementation through LocalHapticFeedback.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertHasNoClickAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class KitControlsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun checkedCheckboxDrawsItsCheckAndToggles() {
        val changes = mutableListOf<Boolean>()
        rule.show {
            Column {
                // Tapping a checked box reports the new value false; the box does not flip itself,
                // it only hands the inverted value to the callback.
                KitCheckbox(checked = true, onCheckedChange = { changes += it }, modifier = Modifier.testTag("box"))
                // A null onCheckedChange makes the box read-only, so it must carry no click action
                // at all.
                KitCheckbox(checked = false, onCheckedChange = null, modifier = Modifier.testTag("readonly"))
            }
        }
        rule.onNodeWithTag("box").assertIsOn().performClick()
        rule.onNodeWithTag("readonly").assertHasNoClickAction()
        assertEquals(listOf(false), changes)
    }

    @Test
    fun switchRadioLinkAndRuleReact() {
        // sent collects every haptic type the controls perform while this instance is provided
        // below.
        val feedback = RecordingHaptics()
        val sent = feedback.sent
        val changes = mutableListOf<Boolean>()
        var links = 0
        rule.show {
            CompositionLocalProvider(LocalHapticFeedback provides feedback) {
                Column {
                    // Switching from off to on must send exactly one ToggleOn; the radio, link and
                    // rule must send nothing.
                    KitSwitch(checked = false, onCheckedChange = { changes += it }, modifier = Modifier.testTag("switch"))
                    KitRadio(selected = true)
                    KitTextLink("Условия", onClick = { links++ })
                    KitRule(Modifier.testTag("rule"))
                }
            }
        }
        rule.onNodeWithTag("switch").assertIsOff().performClick()
        rule.onNodeWithText("Условия").performClick()
        rule.onNodeWithTag("rule").assertExists()
        assertEquals(listOf(true), changes)
        assertEquals(listOf(HapticFeedbackType.ToggleOn), sent)
        assertEquals(1, links)
    }

    @Test
    fun searchFieldClearsThroughOnValueChange() {
        val query = mutableStateOf("")
        rule.show { KitSearchField(query.value, onValueChange = { query.value = it }, placeholder = "Поиск") }
        // The clear button exists only while the query is non-empty.
        rule.onNodeWithContentDescription("Очистить поиск").assertDoesNotExist()
        // The field is found through its placeholder, which serves as its content description, and
        // typed text reaches the state only through onValueChange.
        rule.onNodeWithContentDescription("Поиск").performTextInput("кафе")
        assertEquals("кафе", query.value)
        // Clearing goes through onValueChange with an empty string; the field keeps no text of its
        // own.
        rule.onNodeWithContentDescription("Очистить поиск").performClick()
        assertEquals("", query.value)
        rule.onNodeWithContentDescription("Очистить поиск").assertDoesNotExist()
    }

    @Test
    fun selectorBoxShowsValueOrPlaceholder() {
        var clicks = 0
        val value = mutableStateOf<String?>(null)
        // A null value shows the placeholder; the placeholder and the value are both clickable,
        // giving two clicks.
        rule.show { KitSelectorBox(value.value, onClick = { clicks++ }, placeholder = "Выберите город") }
        rule.onNodeWithText("Выберите город").performClick()
        value.value = "Москва"
        rule.onNodeWithText("Выберите город").assertDoesNotExist()
        rule.onNodeWithText("Москва").performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun bottomSheetDismissesUnlessBlocked() {
        var dismissed = 0
        val blocks = mutableStateOf(true)
        val selected = mutableListOf<String>()
        rule.show {
            // blocksDismiss is read on each recomposition, so turning it off later lets the same
            // close button dismiss the sheet.
            KitBottomSheet(onDismissRequest = { dismissed++ }, blocksDismiss = blocks.value) {
                KitSheetHeader("Способ связи")
                KitSheetRow("Звонок", selected = true, onClick = { selected += "call" }, isFirst = true)
                KitSheetRow("Чат", selected = false, onClick = { selected += "chat" }, subtitle = "Онлайн")
            }
        }
        rule.onNodeWithText("Способ связи").assertExists()
        rule.onNodeWithText("Звонок").assertIsSelected()
        // Only the unselected row is tapped, so "chat" is the single entry in selected.
        rule.onNodeWithText("Чат").assertIsNotSelected().performClick()
        rule.onNodeWithContentDescription("Close sheet").performClick()
        // waitForIdle lets pending work from the close tap finish before the dismissal count is
        // read.
        rule.waitForIdle()
        assertEquals(0, dismissed)
        blocks.value = false
        rule.onNodeWithContentDescription("Close sheet").performClick()
        rule.waitForIdle()
        assertEquals(1, dismissed)
        assertEquals(listOf("chat"), selected)
    }

    @Test
    fun listCellChipAndStepperRows() {
        var clicks = 0
        val changes = mutableListOf<Int>()
        val value = mutableStateOf(1)
        val busy = mutableStateOf(false)
        val editable = mutableStateOf(true)
        rule.show {
            Column {
                // Tapping the trailing text lands on the cell's single click target, which is why
                // clicks ends at 1.
                ListCell("Тариф", subtitle = "Старт", trailingText = "300 ₽", showChevron = true, showDivider = true, onClick = { clicks++ })
                LkChip("Новое")
                LkStepperRow("SIM-карты", value.value, priceLine = "100 ₽", busy = busy.value,
                    onChange = if (editable.value) ({ changes += it }) else null)
            }
        }
        rule.onNodeWithText("Старт").assertExists()
        rule.onNodeWithText("300 ₽").performClick()
        rule.onNodeWithText("Новое").assertExists()
        // At 1 the minus does nothing; plus always reports the next value.
        rule.onNodeWithText("−").assertHasNoClickAction()
        rule.onNodeWithText("+").performClick()
        // At 3 the minus becomes active and reports 2, so both entries in changes end up as 2.
        value.value = 3
        rule.onNodeWithText("−").performClick()
        // While busy the number gives way to a spinner, matched by isSpinner in the unmerged tree.
        busy.value = true
        rule.onNodeWithText("3").assertDoesNotExist()
        rule.onNode(isSpinner, useUnmergedTree = true).assertExists()
        busy.value = false
        editable.value = false
        // With onChange null the stepper exposes its value as a disabled content description and
        // has no click action.
        rule.onNodeWithContentDescription("3").assertIsNotEnabled().assertHasNoClickAction()
        assertEquals(1, clicks)
        assertEquals(listOf(2, 2), changes)
    }

    @Test
    fun toggleRowTogglesOrAnnouncesItsReadOnlyState() {
        var toggles = 0
        // onToggle is held in state so it can later be set to null, turning the row read-only.
        val onToggle = mutableStateOf<(() -> Unit)?>({ toggles++ })
        val busy = mutableStateOf(false)
        val enabled = mutableStateOf(true)
        rule.show {
            Column {
                LkToggleRow("Роуминг", checked = true, priceLine = "50 ₽", enabled = enabled.value, busy = busy.value, onToggle = onToggle.value)
                LkSwitchTrack(checked = false, modifier = Modifier.testTag("track"))
            }
        }
        // One tap while enabled and idle; the two taps below, while disabled and while busy, must
        // not add to toggles.
        rule.onNode(isToggleable()).assertIsOn().performClick()
        // A disabled or busy row shows a disabled switch and ignores taps.
        enabled.value = false
        rule.onNode(isToggleable()).assertIsNotEnabled().performClick()
        enabled.value = true
        busy.value = true
        rule.onNode(isToggleable()).assertIsNotEnabled().performClick()
        busy.value = false
        assertEquals(1, toggles)
        onToggle.value = null
        // Without onToggle the row drops its toggleable node, yet it still shows its price line
        // and announces the checked state through a state description rather than a content
        // description.
        rule.onNode(isToggleable()).assertDoesNotExist()
        rule.onNodeWithText("50 ₽").assertExists()
        rule.onNodeWithContentDescription("Включено").assertDoesNotExist()
        rule.onNode(androidx.compose.ui.test.SemanticsMatcher.expectValue(
            androidx.compose.ui.semantics.SemanticsProperties.StateDescription, "Включено")).assertExists()
        busy.value = true
        // Busy shows a spinner even in the read-only row.
        rule.onNode(isSpinner, useUnmergedTree = true).assertExists()
        rule.onNodeWithTag("track").assertExists()
    }

    @Test
    fun numberPickerReportsTheTappedValue() {
        val picked = mutableListOf<Int>()
        rule.show {
            NumberPickerSheet(
                title = "Сколько минут",
                items = listOf(NumberPickerItem(100, "100 мин", false), NumberPickerItem(300, "300 мин", true)),
                onSelect = { picked += it },
                onDismiss = {},
            )
        }
        rule.onNodeWithText("Сколько минут").assertExists()
        // The selected flag of the second item marks its row as selected.
        rule.onNodeWithText("300 мин").assertIsSelected()
        rule.onNodeWithText("100 мин").performClick()
        // The callback receives the item's numeric value, not its label.
        assertEquals(listOf(100), picked)
    }

    @Test
    fun otpTakesDigitsOnlyAndCompletes() {
        val code = mutableStateOf("")
        val completed = mutableListOf<String>()
        rule.show { OtpInput(code.value, onValueChange = { code.value = it }, length = 9, onComplete = { completed += it }) }
        // Non-digits are dropped, so "12a3" yields "123".
        rule.onNode(hasSetTextAction()).performTextInput("12a3")
        assertEquals("123", code.value)
        // Of the four digits typed only three fit the remaining cells, so the 7 is dropped.
        rule.onNode(hasSetTextAction()).performTextInput("4567")
        // A length above 6 is clamped to 6 cells.
        assertEquals("123456", code.value)
        // onComplete fires once, with the full code, when the last cell fills.
        assertEquals(listOf("123456"), completed)
    }

    @Test
    fun otpClampsShortLengthsAndClearsTheCodeOnError() {
        val code = mutableStateOf("")
        val error = mutableStateOf(false)
        val completed = mutableListOf<String>()
        rule.show {
            OtpInput(code.value, onValueChange = { code.value = it }, length = 2, isError = error.value, onComplete = { completed += it })
        }
        // After "12" nothing completes, so a length of 2 is raised; the code completes only at
        // four digits, "1234".
        rule.onNode(hasSetTextAction()).performTextInput("12")
        assertEquals(emptyList<String>(), completed)
        rule.onNode(hasSetTextAction()).performTextInput("34")
        assertEquals(listOf("1234"), completed)
        error.value = true
        // In error the field exposes the Error semantics key.
        rule.onNode(androidx.compose.ui.test.SemanticsMatcher.keyIsDefined(
            androidx.compose.ui.semantics.SemanticsProperties.Error)).assertExists()
        // Two seconds after the error appears, the code is expected to be cleared through
        // onValueChange("").
        rule.mainClock.advanceTimeBy(2_000)
        rule.waitForIdle()
        assertEquals("", code.value)
    }

    @Test
    fun paymentMethodCellShowsArtworkOrNameAndSelects() {
        var clicks = 0
        val artwork = mutableStateOf<androidx.compose.ui.graphics.painter.Painter?>(null)
        rule.show { PaymentMethodCell("Карта Мир", artwork.value, selected = true, onClick = { clicks++ }) }
        rule.onNodeWithText("Карта Мир").assertIsSelected().performClick()
        // Supplying artwork replaces the visible name; the name moves to the content description
        // and the selection is kept.
        artwork.value = androidx.compose.ui.graphics.painter.ColorPainter(androidx.compose.ui.graphics.Color.Green)
        rule.onNodeWithText("Карта Мир").assertDoesNotExist()
        rule.onNodeWithContentDescription("Карта Мир").assertIsSelected()
        assertEquals(1, clicks)
    }
}
