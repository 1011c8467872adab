/*
 * Checks that the icon sets hold distinct vector glyphs that render in a composition, and that
 * CurrencyIcons.forCode returns a distinct glyph for a fixed set of currency codes and null
 * otherwise.
 */
package com.norravan.superapp.designsystem.icons

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.VectorPath
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import com.norravan.superapp.designsystem.components.show
import com.norravan.superapp.designsystem.currencySymbol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

class IconsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun iconSetsDrawDistinctGlyphs() {
        val icons = listOf(
            SoftphoneIcons.Add, SoftphoneIcons.Check, SoftphoneIcons.Person, SoftphoneIcons.UnfoldMore,
            SoftphoneIcons.bluetooth, SoftphoneIcons.call, SoftphoneIcons.headsetMic, SoftphoneIcons.volumeUp,
            TextFieldIcons.close, TextFieldIcons.visibility, TextFieldIcons.visibilityOff,
            LkIcons.chevronRight, BackofficeIcons.arrowBack,
        )
        // Distinctness is judged by the path data of each icon's first root node, which must be a
        // VectorPath or the cast throws.
        assertEquals(icons.size, icons.map { (it.root[0] as VectorPath).pathData }.toSet().size)
        // Each icon's name serves as its content description, so it can be found after rendering.
        rule.show { Row { icons.forEach { Icon(it, it.name) } } }
        icons.forEach { rule.onNodeWithContentDescription(it.name).assertExists() }
    }

    @Test
    fun currencyGlyphsForKnownCodesOnly() {
        val known = listOf("USD", "EUR", "GBP", "HUF", "CHF", "RUB")
        known.forEach { assertNotNull(it, CurrencyIcons.forCode(it)) }
        assertEquals(known.size, known.map { CurrencyIcons.forCode(it) }.toSet().size)
        // An unlisted code, the result of currencySymbol for "usd", and null must all yield no
        // glyph.
        assertNull(CurrencyIcons.forCode("JPY"))
        assertNull(CurrencyIcons.forCode(currencySymbol("usd")))
        assertNull(CurrencyIcons.forCode(null))
    }
}
