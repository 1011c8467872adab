/*
 * Mutable holder for one list of charge segments, starting empty.
 */
package com.norravan.superapp.designsystem.components

internal class ShownSegments {
    var value: List<ChargeSegment> = emptyList()
}
