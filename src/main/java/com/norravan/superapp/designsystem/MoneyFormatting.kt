package com.norravan.superapp.designsystem

/**
 * Maps ISO 4217 currency codes to display-ready symbols for amount formatting.
 *
 * Any code not listed here passes through unchanged, so an unrecognized
 * currency shows the raw code instead of a symbol.
 */
fun currencySymbol(currencyCode: String): String {
    // Matching is exact and case-sensitive, so "usd" falls through and shows as "usd".
    return when (currencyCode) {
        "USD" -> "$"
        "EUR" -> "€"
        "GBP" -> "£"
        "HUF" -> "Ft"
        "CHF" -> "CHF"
        "RUB" -> "\u20BD"
        else -> currencyCode
    }
}

/** No-break space placed between a balance amount and its currency symbol. */
const val BALANCE_CURRENCY_SEPARATOR: String = "\u00A0"

/**
 * Joins a balance amount and its currency symbol for display, separated by
 * [BALANCE_CURRENCY_SEPARATOR]. If either [amount] or [currencySymbol] is
 * empty, [amount] is returned unchanged.
 */
fun formatBalance(amount: String, currencySymbol: String): String {
    return if (amount.isNotEmpty() && currencySymbol.isNotEmpty()) {
        "$amount$BALANCE_CURRENCY_SEPARATOR$currencySymbol"
    } else {
        amount
    }
}
