/*
 * What an action card shows at its end: a radio, a chevron or nothing.
 */
package com.norravan.superapp.designsystem.components

enum class ActionCardTrailing { RADIO, CHEVRON, NONE }
