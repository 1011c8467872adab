/*
 * Checks SuperAppTheme: palettes per brand and dark flag, the MCN palette for unknown brands, the
 * error when colours are read outside the theme, the colour roles that switch with dark mode, and
 * the top-bar gradient's stop lookup and blending.
 */
package com.norravan.superapp.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import com.norravan.superapp.designsystem.tokens.DesignTokens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class ThemeTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Composes a light and a dark SuperAppTheme side by side under one brand and returns what
     * read() saw in each, light first; a composable lambda cannot return, so slots 0 and 1 carry
     * the values out.
     */
    private fun <T> inBothThemes(brand: String = "MCN", read: @Composable () -> T): Pair<T, T> {
        val seen = arrayOfNulls<Any?>(2)
        rule.setContent {
            CompositionLocalProvider(LocalSuperAppBrand provides brand) {
                SuperAppTheme(dark = false) { seen[0] = read() }
                SuperAppTheme(dark = true) { seen[1] = read() }
            }
        }
        rule.waitForIdle()
        @Suppress("UNCHECKED_CAST")
        return (seen[0] as T) to (seen[1] as T)
    }

    @Test
    fun themeProvidesThePaletteOfBrandAndDarkFlag() {
        val (light, dark) = inBothThemes(brand = "kompaas") { SuperAppTheme.colors to SuperAppTheme.isDark }
        assertEquals(Color(0xFFFFFFFF), light.first.background)
        assertEquals(Color(0xFF10181D), dark.first.background)
        assertEquals(false to true, light.second to dark.second)
        assertEquals(Color(0xFF47A992), light.first.callButton)
        assertEquals(Color(0xFF296054), dark.first.callButton)
    }

    @Test
    fun unknownBrandFallsBackToMcn() {
        // Unknown brands resolve to MCN. The second check expects a capitalised "Kompaas" to give
        // the MCN palette too, while the palette check above passes lowercase "kompaas".
        assertEquals(DesignTokens.colors("MCN", true), DesignTokens.colors("no-such-brand", true))
        assertEquals(DesignTokens.colors("MCN", false), DesignTokens.colors("Kompaas", false))
    }

    @Test
    fun readingColorsOutsideTheThemeThrows() {
        // setContent throws from inside the composition, and runCatching captures the exception so
        // its type can be checked.
        val failure = runCatching { rule.setContent { SuperAppTheme.colors } }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
    }

    @Test
    fun colourRolesFollowTheDarkFlag() {
        val (light, dark) = inBothThemes {
            // The assertions below address this list by index (0 cardSurface, 1 appBarContainer, 3
            // appBarDivider, 9 background, 10 textFieldContainer, 11 buttonPrimaryContainer, 12
            // kitAccentRefill), so inserting or reordering entries breaks them.
            listOf(
                SuperAppTheme.cardSurface, SuperAppTheme.appBarContainer, SuperAppTheme.onAppBar,
                SuperAppTheme.appBarDivider, SuperAppTheme.kitBackgroundSecondary, SuperAppTheme.kitDangerLight,
                SuperAppTheme.brandSoft, SuperAppTheme.elementBrand, SuperAppTheme.floatingBottomNavContainer,
                SuperAppTheme.colors.background, SuperAppTheme.colors.textFieldContainer,
                SuperAppTheme.colors.buttonPrimaryContainer, SuperAppTheme.kitAccentRefill,
            )
        }
        // Light: the card is the background and the bar is the primary container, with no divider.
        assertEquals(light[9], light[0])
        assertEquals(light[11], light[1])
        assertNull(light[3])
        // Dark: the card is the field container, the bar is the background, and a divider shows.
        assertEquals(dark[10], dark[0])
        assertEquals(dark[9], dark[1])
        // In dark mode the divider is onAppBar at 8% alpha.
        assertEquals(dark[2]!!.copy(alpha = 0.08f), dark[3])
        // Roles 4 to 8 must differ between modes, and the index appears in the failure message;
        // kitAccentRefill must not change.
        for (i in listOf(4, 5, 6, 7, 8)) assertNotEquals("role $i", light[i], dark[i])
        assertEquals(light[12], dark[12])
    }

    @Test
    fun gradientColourClampsOutsideTheStopsAndBlendsBetween() {
        val end = Color.Red
        val light = gradientTopBarColorStops(false, end)
        // Positions outside the stops clamp: -1 gives the first light stop's colour, and 2 gives
        // end.
        assertEquals(light.first().second, gradientTopBarColorAt(false, end, -1f))
        assertEquals(end, gradientTopBarColorAt(false, end, 0.9f))
        assertEquals(end, gradientTopBarColorAt(true, end, 2f))
        val dark = gradientTopBarColorStops(true, end)
        assertEquals(4, dark.size)
        assertEquals(dark[1].second, gradientTopBarColorAt(true, end, dark[1].first))
        // Halfway between the last two dark stops, the red channel is expected to be the mean of
        // stop 2 and end, within 0.01.
        val mid = gradientTopBarColorAt(true, end, (dark[2].first + dark[3].first) / 2)
        assertEquals((dark[2].second.red + end.red) / 2, mid.red, 0.01f)
        // The colour list is the stop colours with end as the last one, and the brush is expected
        // to be a LinearGradient.
        assertEquals(listOf(dark[0].second, dark[1].second, dark[2].second, end), gradientTopBarColors(true, end))
        assertTrue(gradientTopBarBrush(true, end) is androidx.compose.ui.graphics.LinearGradient)
    }
}
