package com.norravan.superapp.designsystem.components

/**
 * This is file-private, so only declarations in this file can reference it.
 */
private enum class PaddingSide { Start, End }
