/*
 * Holds the trailing icons for text fields as single-path placeholder vectors, built once when the
 * object is first used and tinted by whoever draws them.
 */
package com.norravan.superapp.designsystem.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Text-field trailing glyphs (placeholder art, one solid shape each). */
object TextFieldIcons {
    val close: ImageVector = placeholderIcon(
        "close",
        "M6,4.6l6,6l6,-6l1.4,1.4l-6,6l6,6l-1.4,1.4l-6,-6l-6,6l-1.4,-1.4l6,-6l-6,-6z",
    )
    val visibility: ImageVector = placeholderIcon("visibility", "M1,12c3,-5 7,-7 11,-7s8,2 11,7c-3,5 -7,7 -11,7s-8,-2 -11,-7z")
    val visibilityOff: ImageVector = placeholderIcon("visibilityOff", "M3,4.5L4.5,3L21,19.5L19.5,21z")
}
