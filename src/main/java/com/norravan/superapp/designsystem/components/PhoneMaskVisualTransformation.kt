/*
 * Shows phone input through a formatter while the field's stored text stays raw, and builds tables
 * that move cursor offsets between the raw and formatted strings. The mapping assumes the
 * formatted string holds the raw digits in order, adding only non-digit separators.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneMaskVisualTransformation(
    private val formatPhone: (String) -> String = ::formatPhoneForDisplay,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val formatted = formatPhone(text.text)
        val originalToTransformed = IntArray(text.length + 1)
        val transformedToOriginal = IntArray(formatted.length + 1)

        // Map offsets by counting digits: each digit in the formatted text corresponds to one original character.
        var digitsSeen = 0
        // For example, raw "79" shown as "+7 9" yields originalToTransformed [0,2,4] and
        // transformedToOriginal [0,0,1,1,2].
        formatted.forEachIndexed { index, char ->
            transformedToOriginal[index] = digitsSeen
            if (char.isDigit()) {
                digitsSeen++
                if (digitsSeen <= text.length) originalToTransformed[digitsSeen] = index + 1
            }
        }
        transformedToOriginal[formatted.length] = digitsSeen
        // Raw characters that never appear as digits in the formatted text map to its end.
        for (i in (digitsSeen + 1)..text.length) originalToTransformed[i] = formatted.length

        return TransformedText(
            text = AnnotatedString(formatted),
            offsetMapping = object : OffsetMapping {
                // coerceIn clamps any out-of-range offset to the table bounds instead of throwing.
                override fun originalToTransformed(offset: Int): Int =
                    originalToTransformed[offset.coerceIn(originalToTransformed.indices)]

                override fun transformedToOriginal(offset: Int): Int =
                    transformedToOriginal[offset.coerceIn(transformedToOriginal.indices)]
            },
        )
    }
}
