/*
 * Loads every drawable of the design system's resource set through DsIcon, plus one through
 * DsBrandMark, inside a light SuperAppTheme, and checks that each reaches the semantics tree under
 * its own name.
 */
package com.norravan.superapp.designsystem.resources

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.DsBrandMark
import com.norravan.superapp.designsystem.DsIcon
import com.norravan.superapp.designsystem.SuperAppTheme
import org.jetbrains.compose.resources.DrawableResource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class DrawableResourcesTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun everyDrawableLoadsThroughDsIconAndBrandMark() {
        val all = mutableMapOf<String, DrawableResource>()
        // Fills the map with each drawable's name and resource; the expected count of 42 must
        // change whenever drawables are added or removed.
        _collectCommonMainDrawable0Resources(all)
        assertEquals(42, all.size)
        rule.setContent {
            SuperAppTheme(dark = false) {
                Column {
                    // Each drawable's name doubles as its content description; the 4dp size keeps
                    // the column small.
                    all.forEach { (name, id) -> DsIcon(id, name, Modifier.size(4.dp)) }
                    DsBrandMark(Res.drawable.ic_ds_gosuslugi, "brand", Modifier.size(4.dp))
                }
            }
        }
        all.keys.forEach { rule.onNodeWithContentDescription(it).assertExists() }
        rule.onNodeWithContentDescription("brand").assertExists()
    }
}
