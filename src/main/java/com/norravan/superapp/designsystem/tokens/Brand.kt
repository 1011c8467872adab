/*
 * Lists the two brands that DesignTokens.colors can resolve from a string.
 */
package com.norravan.superapp.designsystem.tokens

internal enum class Brand { MCN, KOMPAAS }
