/*
 * Holds back-office icons, each built once from placeholder path data when the object is first
 * used.
 */
package com.norravan.superapp.designsystem.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Back-office glyphs (placeholder art). */
object BackofficeIcons {
    val arrowBack: ImageVector = placeholderIcon("arrowBack", "M20,11H7.8l5.6,-5.6L12,4l-8,8l8,8l1.4,-1.4L7.8,13H20z")
}
