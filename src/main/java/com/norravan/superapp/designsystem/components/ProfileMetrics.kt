package com.norravan.superapp.designsystem.components

/**
 * Named dp sizes for the avatar header, cards and destination rows a
 * profile surface is built from.
 */
object ProfileMetrics {
    /** Screen gutter. */
    const val PAGE_INSET: Int = 20

    /** Space below the last card. */
    const val PAGE_BOTTOM: Int = 20

    /** Avatar block → first card. */
    const val AVATAR_TO_CARD: Int = 20

    /** Card → card. */
    const val CARD_TO_CARD: Int = 16
    /** Card → following list. */
    const val CARD_TO_LIST: Int = 16

    /** Minimum height of a destination row. */
    const val ROW_HEIGHT: Int = 48

    /** Header band height. */
    const val HEADER_ROW_HEIGHT: Int = 64

    /** Header slot and the glyph it holds. */
    const val HEADER_SLOT: Int = 48
    /**
     * Leaves 24 dp of the 48 dp slot around the glyph.
     */
    const val HEADER_GLYPH: Int = 24

    /** Avatar box and how far it overlaps the card below. */
    const val AVATAR_SIDE: Int = 80
    /**
     * Half of AVATAR_SIDE, so 40 of the 80 dp box sits over the card.
     */
    const val AVATAR_OVERLAP: Int = 40
    const val AVATAR_TOP: Int = 24

    /** Edit-pencil badge geometry. */
    const val EDIT_BADGE_SIDE: Int = 24
    const val EDIT_BADGE_INSET: Int = 8
    /**
     * Leaves 10 dp of EDIT_BADGE_SIDE around the glyph.
     */
    const val EDIT_GLYPH: Int = 14

    /** Progress indicator shown over the avatar. */
    const val AVATAR_SPINNER: Int = 32

    /** Card body padding. */
    const val CARD_CONTENT_INSET: Int = 16

    /** Vertical padding around a card of key/value pairs. */
    const val PAIRS_VERTICAL_PADDING: Int = 16

    /** Gap between two pairs, and between a key and its value. */
    const val PAIR_GAP: Int = 12
    /**
     * At 2 dp against 12 dp between pairs, a value sits much closer to its own key than to the
     * next pair.
     */
    const val PAIR_INNER_GAP: Int = 2

    /** Verified mark and its gap to the name. */
    const val VERIFIED_ICON: Int = 20
    const val VERIFIED_GAP: Int = 8

    /** Padding below a card's content. */
    const val CARD_BOTTOM_PADDING: Int = 4

    /** Destination-row padding. */
    const val ROW_PADDING: Int = 12

    /** Destination-row leading icon and icon-to-text gap. */
    const val ROW_ICON: Int = 24
    /**
     * Together with ROW_ICON, this puts row text 36 dp past the row's content start.
     */
    const val ROW_GAP: Int = 12

    /** Trailing disclosure marker. */
    const val CHEVRON: Int = 24

    /** Divider thickness. */
    const val HAIRLINE: Int = 1

    /** Corner radius of the row's ripple clip. */
    const val RIPPLE_RADIUS: Int = 12

    /** How far the row's ripple bleeds past its width on each side. */
    const val RIPPLE_OUTSET: Int = 8

    /** Vertical gap between the ripple and the row's edges. */
    const val RIPPLE_RULE_GAP: Int = 3
}
