/*
 * Holds personal-account icons, each built once from placeholder path data on first use.
 */
package com.norravan.superapp.designsystem.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Personal-account glyphs (placeholder art). */
object LkIcons {
    val chevronRight: ImageVector = placeholderIcon("chevronRight", "M8.6,16.6L13.2,12L8.6,7.4L10,6l6,6l-6,6z")
}
