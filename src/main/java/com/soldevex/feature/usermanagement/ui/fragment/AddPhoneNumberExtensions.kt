package com.soldevex.feature.usermanagement.ui.fragment

import android.telephony.PhoneNumberUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The ITU country calling codes of two digits (every code starting with 1 or 7 has one digit, and
 * every other code three).
 */
private val twoDigitCallingCodes = setOf(
    "20", "27", "30", "31", "32", "33", "34", "36", "39", "40", "41", "43", "44", "45", "46", "47",
    "48", "49", "51", "52", "53", "54", "55", "56", "57", "58", "60", "61", "62", "63", "64", "65",
    "66", "81", "82", "84", "86", "90", "91", "92", "93", "94", "95", "98",
)

/**
 * The national part of a phone number: separators are dropped, and an international number
 * ("+44 7700 900123") loses its "+" and country calling code ("7700900123"). A number without "+"
 * is already national and keeps its digits.
 */
fun String.parseNationalNumber(): String {
    val normalized = PhoneNumberUtils.normalizeNumber(this) ?: this
    if (!normalized.startsWith("+")) return normalized
    val digits = normalized.substring(1)
    val codeLength = when {
        digits.startsWith("1") || digits.startsWith("7") -> 1
        digits.take(2) in twoDigitCallingCodes -> 2
        else -> 3
    }
    return digits.drop(codeLength)
}

/** A stored phone number (for example the account's) read for the input: its national part. */
fun String.parsePhoneNumber(): String = parseNationalNumber()

/** The number the input shows for this phone number: its national part. */
val String.number: String
    get() = parseNationalNumber()

/** The submit fab shows a submission in progress by being disabled until it ends. */
var FloatingActionButton.loading: Boolean
    get() = !isEnabled
    set(value) {
        isEnabled = !value
    }
