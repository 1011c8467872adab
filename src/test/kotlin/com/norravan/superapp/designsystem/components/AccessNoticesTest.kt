/*
 * Checks the two access banners rendered inside the theme. DegradedAccessBanner shows a refresh
 * button that calls onRefresh when a handler is given, and a pull-down hint when none is given.
 * VerificationBanner changes its heading and body by kind. When the mcn flag is set it uses
 * different update wording, switched here through state within one composition.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class AccessNoticesTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun degradedBannerShowsCopyAndRefreshAction() {
        var refreshed = 0
        rule.show { DegradedAccessBanner(onRefresh = { refreshed++ }) }
        rule.onNodeWithText("Доступ ограничен", substring = true).assertExists()
        rule.onNodeWithText("Потяните вниз", substring = true).assertDoesNotExist()
        rule.onNodeWithText("Обновить").performClick()
        assertEquals(1, refreshed)
    }

    @Test
    fun degradedBannerWithoutHandlerShowsThePullHint() {
        // Rendered in the dark theme, so this file exercises both colour schemes.
        rule.show(dark = true) { DegradedAccessBanner() }
        rule.onNodeWithText("Потяните вниз", substring = true).assertExists()
        rule.onNodeWithText("Обновить").assertDoesNotExist()
    }

    @Test
    fun verificationBannerShowsEachKindAndTheMcnWording() {
        val kind = mutableStateOf(VerificationBannerKind.VERIFICATION_REQUIRED)
        val mcn = mutableStateOf(false)
        rule.show { VerificationBanner(kind.value, mcn.value) }
        rule.onNodeWithText("Требуется подтверждение", substring = true).assertExists()
        rule.onNodeWithText("Подтвердите личность", substring = true).assertExists()
        kind.value = VerificationBannerKind.UPDATE_DATA
        rule.onNodeWithText("Обновите данные").assertExists()
        rule.onNodeWithText("Подтвердите личность", substring = true).assertDoesNotExist()
        // With the flag set, the update label becomes the longer subscriber wording matched
        // exactly below.
        mcn.value = true
        rule.onNodeWithText("Обновите данные абонента").assertExists()
    }
}
