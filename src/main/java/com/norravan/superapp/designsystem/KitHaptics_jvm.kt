/*
 * Reports the highest Int value as the haptic platform level on JVM.
 */
package com.norravan.superapp.designsystem

internal fun hapticPlatformLevel(): Int = Int.MAX_VALUE
