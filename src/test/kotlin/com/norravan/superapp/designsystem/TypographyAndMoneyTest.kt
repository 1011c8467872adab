/*
 * Checks how typography tokens turn into TextStyles, how the mock helpers and FixedFontScale
 * behave inside a composition, and how currency symbols and balances are formatted.
 */
package com.norravan.superapp.designsystem

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.norravan.superapp.designsystem.tokens.FontWeightToken
import com.norravan.superapp.designsystem.tokens.TextStyleToken
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class TypographyAndMoneyTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun tokensBecomeTextStyles() {
        val ds14 = TypographyTokens.ds14Regular.toTextStyle()
        assertEquals(14.sp, ds14.fontSize)
        assertEquals(FontWeight.Normal, ds14.fontWeight)
        assertEquals(18.sp, ds14.lineHeight)
        assertEquals(0.004f.em, ds14.letterSpacing)
        // A token given only size and weight leaves line height and letter spacing Unspecified.
        val plain = TextStyleToken(12, FontWeightToken.SEMIBOLD).toTextStyle()
        assertEquals(FontWeight.SemiBold, plain.fontWeight)
        assertEquals(TextUnit.Unspecified, plain.lineHeight)
        assertEquals(TextUnit.Unspecified, plain.letterSpacing)
        assertEquals(FontWeight.Medium, TypographyTokens.medium14.toTextStyle().fontWeight)
        // mockDp maps an Int to the same number of dp.
        assertEquals(16.dp, 16.mockDp)
    }

    @Test
    fun mockStyleAndFixedFontScaleInsideComposition() {
        var style: TextStyle? = null
        var inner: Density? = null
        rule.setContent {
            // Density 2 with font scale 1.5: FixedFontScale is expected to keep the density but
            // reset the scale to 1, while mockStyle keeps its sp sizes (18sp text on a 20sp line
            // height).
            CompositionLocalProvider(LocalDensity provides Density(2f, fontScale = 1.5f)) {
                style = TypographyTokens.ds18Medium.mockStyle
                FixedFontScale { inner = LocalDensity.current }
            }
        }
        rule.waitForIdle()
        assertEquals(18.sp, style!!.fontSize)
        assertEquals(20.sp, style!!.lineHeight)
        assertEquals(2f, inner!!.density)
        assertEquals(1f, inner!!.fontScale)
    }

    @Test
    fun currencySymbolsAndBalances() {
        assertEquals("\u20BD", currencySymbol("RUB"))
        assertEquals("€", currencySymbol("EUR"))
        // Unknown or lowercase codes come back unchanged, so "usd" is not treated as USD.
        assertEquals("usd", currencySymbol("usd"))
        // formatBalance puts one separator character between the amount and the symbol. It leaves
        // the amount alone when the symbol is empty and returns an empty string for an empty
        // amount, even when a symbol is given.
        assertEquals("12,50\u00A0$", formatBalance("12,50", currencySymbol("USD")))
        assertEquals("12,50", formatBalance("12,50", ""))
        assertEquals("", formatBalance("", "$"))
    }
}
