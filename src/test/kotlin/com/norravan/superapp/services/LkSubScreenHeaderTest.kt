/*
 * Checks LkSubScreenHeader in the dark theme: the back button and a trailing LkHeaderAction report
 * taps. The title reacts to taps only once onTitleClick is set. Both the subtitle and the title
 * callback sit in state, so the header is checked before and after they change.
 */
package com.norravan.superapp.services

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravan.superapp.designsystem.components.show
import com.norravan.superapp.designsystem.icons.SoftphoneIcons
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class LkSubScreenHeaderTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun headerGoesBackShowsTitlesAndTrailingAction() {
        val clicks = mutableListOf<String>()
        val subtitle = mutableStateOf<String?>(null)
        val onTitleClick = mutableStateOf<(() -> Unit)?>(null)
        rule.show(dark = true) {
            LkSubScreenHeader(
                title = "Услуги", onBack = { clicks += "back" }, subtitle = subtitle.value,
                onTitleClick = onTitleClick.value,
                trailing = { LkHeaderAction(SoftphoneIcons.Add, "Добавить", onClick = { clicks += "add" }) },
            )
        }
        rule.onNodeWithContentDescription("Назад").performClick()
        rule.onNodeWithContentDescription("Добавить").performClick()
        // onTitleClick is still null here, so this tap must record nothing.
        rule.onNodeWithText("Услуги").performClick()
        subtitle.value = "Договор 7"
        onTitleClick.value = { clicks += "title" }
        // Matched by substring, since the tapped node's text need not consist of the subtitle
        // alone.
        rule.onNodeWithText("Договор 7", substring = true).performClick()
        assertEquals(listOf("back", "add", "title"), clicks)
    }
}
