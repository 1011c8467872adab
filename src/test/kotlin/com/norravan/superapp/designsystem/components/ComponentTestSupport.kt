package com.norravan.superapp.designsystem.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import com.norravan.superapp.designsystem.SuperAppTheme

/** Shows [content] inside SuperAppTheme (light unless [dark]), as a host app would. */
fun ComposeContentTestRule.show(dark: Boolean = false, content: @Composable () -> Unit) =
    setContent { SuperAppTheme(dark = dark, content = content) }

val isSpinner = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)

/** Whether any pixel of the image is within [tolerance] of [color] on every channel. */
fun ImageBitmap.hasPixel(color: Color, tolerance: Float = 0.08f): Boolean {
    val pixels = toPixelMap()
    for (x in 0 until width) for (y in 0 until height) {
        val p = pixels[x, y]
        if (kotlin.math.abs(p.red - color.red) < tolerance && kotlin.math.abs(p.green - color.green) < tolerance &&
            kotlin.math.abs(p.blue - color.blue) < tolerance
        ) return true
    }
    return false
}

/** A HapticFeedback that records every type it is asked to perform. */
class RecordingHaptics : HapticFeedback {
    val sent = mutableListOf<HapticFeedbackType>()

    override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
        sent += hapticFeedbackType
    }
}
