/*
 * The two bottom navigation bar styles, named surface and brand.
 */
package com.norravan.superapp.designsystem.components

enum class BottomNavBarStyle { SURFACE, BRAND }
