/*
 * The two looks an audio route picker can take: CallHero or Kit.
 */
package com.norravan.superapp.designsystem.components

enum class AudioRoutePickerStyle {
    CallHero,
    Kit,
}
