/*
 * Covers input and profile components. formatPhoneForDisplay and PhoneMaskVisualTransformation are
 * checked as plain functions, including how cursor offsets map between stored digits and masked
 * text. The composable checks render profile rows, the avatar, promo card, header and settings
 * pieces, then TextField and TextInput. For the fields they cover masking, clearing, password
 * visibility, error and disabled colours, and IME actions. Flags and texts held in state are
 * changed mid-test so one composition is seen in several states.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import com.norravan.superapp.designsystem.currencySymbol
import com.norravan.superapp.designsystem.icons.SoftphoneIcons
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.resources.ds_preview_placeholder
import com.norravan.superapp.designsystem.resources.ic_ds_search
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class FieldsAndProfileTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun phoneMaskGroupsDigitsAndMapsOffsetsBothWays() {
        // Eleven digits become the grouped mask, and empty input stays empty rather than yielding
        // a bare prefix.
        assertEquals("+7 916 123-45-67", formatPhoneForDisplay("79161234567"))
        assertEquals("", formatPhoneForDisplay(""))
        val shown = PhoneMaskVisualTransformation().filter(AnnotatedString("79161234567"))
        assertEquals("+7 916 123-45-67", shown.text.text)
        val map = shown.offsetMapping
        // Each original offset maps to the position just after its digit in the mask. After the 7
        // is 2, after 9 is 4, after 91 is 5 and after 916 is 6. All eleven digits map to the end,
        // 16.
        assertEquals(listOf(0, 2, 4, 5, 6), (0..4).map { map.originalToTransformed(it) })
        assertEquals(16, map.originalToTransformed(11))
        // A masked position maps back to the count of digits before it, so 0 and 1 give 0, 2 and 3
        // give 1, and 4 gives 2.
        assertEquals(listOf(0, 0, 1, 1, 2), (0..4).map { map.transformedToOriginal(it) })
        assertEquals(11, map.transformedToOriginal(16))
        // Out-of-range offsets are clamped.
        assertEquals(16, map.originalToTransformed(99))
        assertEquals(0, map.transformedToOriginal(-1))
    }

    @Test
    fun phoneMaskSendsOriginalsPastTheShownDigitsToTheEnd() {
        // The custom formatter shows only two of the four digits. Originals 2 to 4 all land at the
        // end of the four-character result, and that end maps back to 2.
        val shown = PhoneMaskVisualTransformation { "+1 2" }.filter(AnnotatedString("1234"))
        assertEquals(listOf(0, 2, 4, 4, 4), (0..4).map { shown.offsetMapping.originalToTransformed(it) })
        assertEquals(2, shown.offsetMapping.transformedToOriginal(4))
    }

    @Test
    fun profileAvatarShowsImageMonogramLoadingAndEditBadge() {
        var edits = 0
        val image = mutableStateOf<ImageBitmap?>(null)
        val loading = mutableStateOf(false)
        // Image and loading are held in state, so the same avatar moves from monogram to image
        // with a spinner.
        rule.show { ProfileAvatar(image = image.value, imageDescription = "Фото", monogram = "ИП", loading = loading.value, editDescription = "Изменить", onEdit = { edits++ }) }
        rule.onNodeWithText("ИП").assertExists()
        rule.onNodeWithContentDescription("Изменить").performClick()
        // With an image present the monogram is dropped and its description goes to the image.
        // Loading adds a spinner node.
        image.value = ImageBitmap(4, 4)
        loading.value = true
        rule.onNodeWithText("ИП").assertDoesNotExist()
        rule.onNodeWithContentDescription("Фото").assertExists()
        rule.onNode(isSpinner, useUnmergedTree = true).assertExists()
        assertEquals(1, edits)
    }

    @Test
    fun profileRowsShowTheirTextAndReact() {
        val clicks = mutableListOf<String>()
        val switched = mutableListOf<Boolean>()
        rule.show {
            Column {
                // The contract row joins its two texts into one node, found by the combined string
                // below.
                ProfileContractRow("Счёт 101", " · договор 7", onClick = { clicks += "contract" })
                ProfileValueRow("ivan@example.ru", "Почта", verifiedLabel = "Подтверждено")
                ProfileVerificationRow("Данные проверены")
                // The current row is selected and has no click action, so "current" never reaches
                // the clicks list.
                ProfileListRow(SoftphoneIcons.Person, "Профиль", subtitle = "Имя и фото", current = true, onClick = { clicks += "current" })
                ProfileListRow(SoftphoneIcons.call, "Звонки", divider = ProfileRowDivider.List, onClick = { clicks += "calls" })
                ProfileSwitchRow("Уведомления", "Push", checked = false, onCheckedChange = { switched += it })
                // The disabled switch row ignores taps, which leaves only the enabled row's true
                // in switched.
                ProfileSwitchRow("Недоступно", "Нет", checked = false, enabled = false, onCheckedChange = { switched += it })
                ProfileRule(ProfileRowDivider.Card, Modifier.testTag("rule"))
            }
        }
        rule.onNodeWithText("Счёт 101 · договор 7").performClick()
        rule.onNodeWithContentDescription("Подтверждено").assertExists()
        rule.onNodeWithText("Данные проверены").assertExists()
        rule.onNode(isSelected() and hasAnyDescendant(hasText("Профиль"))).assertHasNoClickAction()
        rule.onNodeWithText("Звонки").performClick()
        rule.onNodeWithText("Уведомления").assertIsOff().performClick()
        rule.onNodeWithText("Недоступно").performClick()
        rule.onNodeWithTag("rule").assertExists()
        assertEquals(listOf("contract", "calls"), clicks)
        assertEquals(listOf(true), switched)
    }

    @Test
    fun promoScreenHeaderSettingsAndSpinner() {
        val clicks = mutableListOf<String>()
        val balance = mutableStateOf<String?>("250,00")
        val checked = mutableStateOf(false)
        rule.show {
            Column {
                PromoCard("Кешбэк 5%", "Подробнее", Res.drawable.ds_preview_placeholder, onClick = { clicks += "promo" })
                // The balance must match the exact string below, built from the amount and the
                // symbol for RUB. The top-up action is shown only while a balance is present.
                ScreenHeader("Договор 7", "Счёт 101", balance.value, currencySymbol("RUB"), canSwitchAccount = true,
                    onAccountClick = { clicks += "account" }, onTopUpClick = { clicks += "topup" })
                SettingsSwitchRow("Тёмная тема", checked.value, onCheckedChange = { checked.value = it })
                SettingsRule(Modifier.testTag("settings-rule"))
                Spinner(Modifier.testTag("spinner"))
            }
        }
        rule.onNodeWithText("Подробнее").performClick()
        rule.onNodeWithText("Договор 7").performClick()
        rule.onNodeWithText("Счёт 101").assertExists()
        rule.onNodeWithText("250,00\u00A0\u20BD").assertExists()
        rule.onNodeWithText("Пополнить").performClick()
        rule.onNodeWithText("Тёмная тема").performClick()
        rule.onNodeWithTag("settings-rule").assertExists()
        rule.onNodeWithTag("spinner").assert(isSpinner)
        // Setting the balance to null removes the top-up action.
        balance.value = null
        rule.onNodeWithText("Пополнить").assertDoesNotExist()
        assertEquals(listOf("promo", "account", "topup"), clicks)
        assertTrue(checked.value)
    }

    /**
     * Matches a node whose editable text is exactly the given string, used to see what a password
     * field displays.
     */
    private fun shows(text: String) = SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString(text))

    /**
     * These are the content descriptions the TextField tests look up: the clear button and the two
     * states of the password toggle.
     */
    private val clear = "\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u044c"
    private val showPassword = "\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u043f\u0430\u0440\u043e\u043b\u044c"
    private val hidePassword = "\u0421\u043a\u0440\u044b\u0442\u044c \u043f\u0430\u0440\u043e\u043b\u044c"

    @Test
    fun textFieldShowsItsPartsMasksPhonesAndClears() {
        val text = mutableStateOf("")
        val type = mutableStateOf(TextFieldKeyboardType.Phone)
        rule.show {
            TextField(text.value, onValueChange = { text.value = it }, label = "Телефон", placeholder = "+7",
                helperText = "Для входа", keyboardType = type.value, clearable = true)
        }
        listOf("Телефон", "+7", "Для входа").forEach { rule.onNodeWithText(it).assertExists() }
        // Only digits are stored, and the Phone keyboard type displays them through the phone
        // mask.
        rule.onNode(hasSetTextAction()).performTextInput("79161234567")
        rule.onNodeWithText("+7 916 123-45-67").assertExists()
        // Clearing empties the value through onValueChange.
        rule.onNodeWithContentDescription(clear).performClick()
        assertEquals("", text.value)
    }

    @Test
    fun textFieldPasswordEyeTogglesVisibility() {
        rule.show { TextField("secret", onValueChange = {}, isPassword = true, clearable = true) }
        // Password fields show no clear button even with clearable set, and mask each of the six
        // characters with a dot.
        rule.onNodeWithContentDescription(clear).assertDoesNotExist()
        rule.onNode(hasSetTextAction()).assert(shows("••••••"))
        rule.onNodeWithContentDescription(showPassword).performClick()
        rule.onNode(hasSetTextAction()).assert(shows("secret"))
        rule.onNodeWithContentDescription(hidePassword).assertExists()
    }

    @Test
    fun textFieldUsesErrorAndDisabledColours() {
        rule.show {
            Column {
                TextField("x", onValueChange = {}, isError = true, modifier = Modifier.testTag("error"))
                TextField("y", onValueChange = {}, enabled = false, modifier = Modifier.testTag("disabled"))
            }
        }
        val errorContainer = Color(0xFFFDF1F0)
        val disabledContainer = Color(0xFFE0E0E0)
        // A 0.02 tolerance per channel requires the container colour itself to be painted, not
        // just a nearby shade.
        assertTrue(rule.onNodeWithTag("error").captureToImage().hasPixel(errorContainer, 0.02f))
        assertTrue(rule.onNodeWithTag("disabled").captureToImage().hasPixel(disabledContainer, 0.02f))
    }

    @Test
    fun textInputClearsOnlyWhenFocusedOrInErrorAndRunsTheImeAction() {
        val text = mutableStateOf("abc")
        val error = mutableStateOf(false)
        var imeActions = 0
        rule.show {
            TextInput(text.value, onValueChange = { text.value = it }, label = "Имя", description = "Как в паспорте",
                isError = error.value, imeAction = ImeAction.Done, onImeAction = { imeActions++ },
                leadingIcon = { DsInputIcon(Res.drawable.ic_ds_search, "Лупа") })
        }
        rule.onNodeWithContentDescription("Лупа").assertExists()
        // The clear button is hidden while the field is neither focused nor in error.
        rule.onNodeWithContentDescription("Очистить поле").assertDoesNotExist()
        error.value = true
        // In error, the description is exposed as the Error semantics value, and the clear button
        // appears without focus.
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Error, "Как в паспорте")).assertExists()
        rule.onNodeWithContentDescription("Очистить поле").performClick()
        assertEquals("", text.value)
        // Out of error again, the clear button returns only once the field is focused.
        error.value = false
        text.value = "x"
        rule.onNode(hasSetTextAction()).requestFocus()
        rule.onNodeWithContentDescription("Очистить поле").assertExists()
        // The Done IME action calls onImeAction exactly once.
        rule.onNode(hasSetTextAction()).performImeAction()
        assertEquals(1, imeActions)
    }

    @Test
    fun textInputPasswordToggle() {
        // TextInput has its own password toggle, whose descriptions are matched here as plain
        // text.
        rule.show { TextInput("secret", onValueChange = {}, label = "Пароль", isPassword = true) }
        rule.onNode(hasSetTextAction()).assert(shows("••••••"))
        rule.onNodeWithContentDescription("Показать пароль").performClick()
        rule.onNode(hasSetTextAction()).assert(shows("secret"))
        rule.onNodeWithContentDescription("Скрыть пароль").assertExists()
    }
}
