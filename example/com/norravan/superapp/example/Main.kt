/*
 * Runs a desktop window that hosts the design system: everything sits inside SuperAppTheme, whose
 * dark flag comes from a switch, and four remembered states link the controls. The header and the
 * primary button both set pickerOpen, which composes AccountPickerSheet. Choosing an account there
 * replaces account, so the header's number and balance change, and then closes the sheet. The
 * phone field stores only the digits of what is typed.
 */
package com.norravan.superapp.example

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.currencySymbol
import com.norravan.superapp.designsystem.components.AccountPickerGroup
import com.norravan.superapp.designsystem.components.AccountPickerItem
import com.norravan.superapp.designsystem.components.AccountPickerSheet
import com.norravan.superapp.designsystem.components.ButtonPrimary
import com.norravan.superapp.designsystem.components.ScreenHeader
import com.norravan.superapp.designsystem.components.SettingsSwitchRow
import com.norravan.superapp.designsystem.components.TextFieldKeyboardType
import com.norravan.superapp.designsystem.components.TextInput

/**
 * The one contract shown. Its items are the only accounts onSelect can resolve, so their ids (101,
 * 102) must be unique and the sheet must report one of them, or first throws
 * NoSuchElementException.
 */
private val contract = AccountPickerGroup(
    contractId = 7,
    title = "Договор 7",
    items = listOf(
        AccountPickerItem(101, "Лицевой счёт 101", "1 250,00", null, isActive = true, isDefault = true),
        AccountPickerItem(102, "Лицевой счёт 102", "-80,00", "500,00", isActive = false, isDefault = false),
    ),
)

/** A host app's view of the library: a theme, a few controls and the state they share. */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "SuperApp design system") {
        // Remembered inside Window, so these four values survive recomposition and are shared by
        // the header, the field, the switch and the sheet.
        var dark by remember { mutableStateOf(false) }
        var phone by remember { mutableStateOf("") }
        var pickerOpen by remember { mutableStateOf(false) }
        // Starts on the first item, account 101, so the header has an account before the picker is
        // ever opened.
        var account by remember { mutableStateOf(contract.items.first()) }
        // The background is read from SuperAppTheme.colors, which throws outside the theme, so the
        // Column and the sheet must stay inside this call.
        SuperAppTheme(dark = dark) {
            Column(
                Modifier.fillMaxSize().background(SuperAppTheme.colors.background),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                ScreenHeader(
                    contractName = contract.title,
                    accountNumber = account.title,
                    balance = account.balance,
                    currency = currencySymbol("RUB"),
                    canSwitchAccount = true,
                    onAccountClick = { pickerOpen = true },
                )
                Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Filtering in onValueChange means the state never holds other characters:
                    // typing "+7 (900)" stores "7900".
                    TextInput(
                        value = phone,
                        onValueChange = { phone = it.filter(Char::isDigit) },
                        label = "Телефон",
                        keyboardType = TextFieldKeyboardType.Phone,
                    )
                    SettingsSwitchRow(label = "Тёмная тема", checked = dark, onCheckedChange = { dark = it })
                    ButtonPrimary(text = "Выбрать счёт", onClick = { pickerOpen = true })
                }
            }
            // The sheet is composed only while pickerOpen is true; dismissing clears the flag and
            // leaves account as it was.
            if (pickerOpen) {
                AccountPickerSheet(
                    groups = listOf(contract),
                    onSelect = { id ->
                        account = contract.items.first { it.accountId == id }
                        pickerOpen = false
                    },
                    onDismiss = { pickerOpen = false },
                )
            }
        }
    }
}
