/*
 * Avatar outline choice: a circle or a squircle.
 */
package com.norravan.superapp.designsystem.components

enum class AvatarShape { CIRCLE, SQUIRCLE }
