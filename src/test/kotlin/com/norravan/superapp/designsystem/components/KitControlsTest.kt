package com.norravan.superapp.designsystem.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.norravan.superapp.designsystem.SuperAppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class KitControlsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun checkedCheckboxDrawsItsCheckAndToggles() {
        var changes = mutableListOf<Boolean>()
        rule.setContent {
            SuperAppTheme(dark = false) {
                KitCheckbox(checked = true, onCheckedChange = { changes += it }, modifier = Modifier.testTag("box"))
            }
        }
        rule.onNodeWithTag("box").assertIsOn().performClick()
        assertEquals(listOf(false), changes)
    }
}
