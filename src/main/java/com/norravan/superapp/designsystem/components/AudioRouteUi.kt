/*
 * Audio outputs the UI can offer: earpiece, speaker, Bluetooth or a wired headset.
 */
package com.norravan.superapp.designsystem.components

enum class AudioRouteUi {
    EARPIECE,
    SPEAKER,
    BLUETOOTH,
    WIRED_HEADSET,
}
