/*
 * Tone an action card can show: positive, negative or neutral.
 */
package com.norravan.superapp.designsystem.components

enum class ActionCardStatus { POSITIVE, NEGATIVE, NEUTRAL }
