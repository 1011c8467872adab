/*
 * Names the two color tones a primary button can take.
 */
package com.norravan.superapp.designsystem.components

enum class ButtonTone {
    Accent,
    Cancel,
}
