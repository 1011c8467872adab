package com.norravan.superapp.designsystem.components

/** The two picker-sheet title sizes, both medium-weight. */
enum class KitSheetTitleSize {
    /**
     * Declaration order fixes the ordinals, so append new entries to keep them stable.
     */
    Medium18,
    Medium20,
}
