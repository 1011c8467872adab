package com.norravan.superapp.designsystem.components

import io.michaelrocks.libphonenumber.kotlin.PhoneNumberUtil
import io.michaelrocks.libphonenumber.kotlin.metadata.defaultMetadataLoader

private const val UNKNOWN_REGION_CODE = "ZZ"
private const val DEFAULT_REGION_CODE = "RU"

/**
 * Lazy, so the metadata loads on first use and one util instance is shared.
 */
private val phoneNumberUtil by lazy {
    PhoneNumberUtil.createInstance(defaultMetadataLoader())
}

/**
 * Formats raw digits for display. Prefers a grouped result from the default region formatter,
 * then from the region-agnostic formatter, then any non-empty default region result, and
 * finally the plain "+digits" string.
 */
fun formatPhoneForDisplay(digits: String): String {
    // Empty input stays empty instead of becoming a lone "+".
    if (digits.isEmpty()) return ""
    val international = "+$digits"
    // A failing formatter yields null, so formatting falls through to the next option.
    val system = runCatching { regionTelephonyMask(international) }.getOrNull()
    val grouped = system?.takeIf { isGrouped(it) }
        ?: runCatching { bundledLibPhoneNumberMask(digits) }.getOrNull()?.takeIf { isGrouped(it) }
    return grouped ?: system?.takeIf(String::isNotEmpty) ?: international
}

// A formatted number is grouped when it contains separators besides digits and '+'.
private fun isGrouped(s: String): Boolean = s.any { !it.isDigit() && it != '+' }

private fun regionTelephonyMask(international: String): String {
    var formatted = international
    phoneNumberUtil
        .getAsYouTypeFormatter(DEFAULT_REGION_CODE)
        .run { international.forEach { formatted = inputDigit(it) } }
    return formatted
}

private fun bundledLibPhoneNumberMask(digits: String): String {
    // With the unknown region "ZZ", the leading '+' lets the formatter read the country code from
    // the digits.
    val formatter = phoneNumberUtil.getAsYouTypeFormatter(UNKNOWN_REGION_CODE).apply { inputDigit('+') }
    var formatted = ""
    digits.forEach { formatted = formatter.inputDigit(it) }
    return formatted
}
