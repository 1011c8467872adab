package com.norravan.superapp.designsystem.components

/**
 * Internal layout tokens for the kit.
 *
 * Sizes and radii that are part of how a control *dimensionally works* rather than a knob a caller
 * tunes.
 */
internal object KitMetrics {
    // Checkbox
    const val CHECKBOX_SIZE = 20
    const val CHECKBOX_RADIUS = 4
    const val CHECKBOX_BORDER = 1
    const val CHECKBOX_CHECK_GLYPH = 16

    // Switch
    const val SWITCH_WIDTH = 52
    const val SWITCH_HEIGHT = 32
    /**
     * The on handle is 24 and the off handle is 16; both fit inside the 32-high track.
     */
    const val SWITCH_HANDLE_ON = 24
    const val SWITCH_HANDLE_OFF = 16
    const val SWITCH_TOUCH_INSET = 8
    const val SWITCH_DISABLED_ALPHA = 0.4f

    // Radio
    const val RADIO_SIZE = 20
    const val RADIO_RING = 2
    /**
     * The space inside the ring is 20 − 2×2 = 16, so the 10 dot leaves 3 on each side.
     */
    const val RADIO_DOT = 10

    // Hairline thickness used by separators
    const val RULE_THICKNESS = 1

    // Search field
    const val SEARCH_HEIGHT = 40
    const val SEARCH_FILLED_RADIUS = 4
    const val SEARCH_FILLED_PADDING = 8
    const val SEARCH_FILLED_GLYPH = 16
    const val SEARCH_FILLED_GLYPH_BOX = 24
    const val SEARCH_OUTLINED_RADIUS = 8
    const val SEARCH_OUTLINED_PADDING = 12
    const val SEARCH_OUTLINED_GLYPH = 20
    const val SEARCH_OUTLINED_BORDER = 1
    const val SEARCH_CONTENT_GAP = 8
    const val SEARCH_CLEAR_BOX = 24

    // Selector field
    const val SELECTOR_HEIGHT = 48
    const val SELECTOR_RADIUS = 8
    const val SELECTOR_BORDER = 1
    const val SELECTOR_PADDING_H = 16
    const val SELECTOR_PADDING_V = 12
    const val SELECTOR_GAP = 8
    const val SELECTOR_CHEVRON_BOX = 16
    const val SELECTOR_CHEVRON_GLYPH = 14

    // Picker sheet
    const val SHEET_CORNER_RADIUS = 28
    const val SHEET_HANDLE_WIDTH = 32
    const val SHEET_HANDLE_HEIGHT = 4
    const val SHEET_HANDLE_TOP = 16
    const val SHEET_TITLE_TOP = 40
    /**
     * Handle top 16 + handle height 4 + 20 = 40, which equals SHEET_TITLE_TOP. Change these
     * together to keep that equality.
     */
    const val SHEET_TITLE_TOP_BELOW_HANDLE = 20
    const val SHEET_TITLE_BOTTOM = 16
    const val SHEET_TITLE_INSET_H = 24
    const val SHEET_ROW_MIN_HEIGHT = 56
    const val SHEET_ROW_MIN_HEIGHT_WITH_SUBTITLE = 72
    const val SHEET_ROW_PADDING_H = 20
    const val SHEET_ROW_PADDING_V = 18
    const val SHEET_ROW_RADIO_GAP = 12
}
