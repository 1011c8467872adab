/*
 * Always reports reduced motion as off on JVM, returning false.
 */
package com.norravan.superapp.designsystem

import androidx.compose.runtime.Composable

@Composable
fun rememberReduceMotion(): Boolean = false
