/*
 * Holds the softphone icons as placeholder vectors, each one filled path on a 24-unit grid, built
 * when the object is first used.
 */
package com.norravan.superapp.designsystem.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Softphone glyphs (placeholder art, one solid shape each). */
object SoftphoneIcons {
    /**
     * The first argument becomes the ImageVector's name; in each entry here it matches the
     * property name as written, casing included.
     */
    val Add: ImageVector = placeholderIcon("Add", "M10,4h4v6h6v4h-6v6h-4v-6h-6v-4h6z")
    val Check: ImageVector = placeholderIcon("Check", "M9,16.2L4.8,12l-1.4,1.4L9,19L21,7l-1.4,-1.4z")
    val Person: ImageVector = placeholderIcon("Person", "M4,22v-2c0,-4 4,-7 8,-7s8,3 8,7v2z")
    val UnfoldMore: ImageVector = placeholderIcon("UnfoldMore", "M12,3l6,9l-6,9l-6,-9z")
    val bluetooth: ImageVector = placeholderIcon("bluetooth", "M11,2h2l5,5l-4,5l4,5l-5,5h-2v-8l-4,4l-1,-1l5,-5l-5,-5l1,-1l4,4z")
    val call: ImageVector = placeholderIcon("call", "M4,3h5l2,5l-3,2c1,3 3,5 6,6l2,-3l5,2v5c-9,0 -17,-8 -17,-17z")
    val headsetMic: ImageVector = placeholderIcon("headsetMic", "M4,14a8,8 0 0,1 16,0v6h-4v-6h2a6,6 0 0,0 -12,0h2v6h-4z")
    val volumeUp: ImageVector = placeholderIcon("volumeUp", "M3,9h4l5,-5v16l-5,-5h-4z")
}
