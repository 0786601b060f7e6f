package app.account

import com.soldevex.data.model.domain.soldevex.PaymentType

/**
 * Card schemes the add-card form recognises from the number typed: the leading digits pick the
 * scheme, and a number is valid for a scheme when its prefix and length match and its Luhn check
 * digit is right. UNKNOWN matches no number.
 */
enum class CardBrand(
    val paymentType: PaymentType,
    private val prefixes: List<IntRange>,
    private val lengths: IntRange,
) {
    VISA(PaymentType.VISA, listOf(4..4), 13..19),
    MASTERCARD(PaymentType.MASTERCARD, listOf(51..55, 2221..2720), 16..16),
    AMERICAN_EXPRESS(PaymentType.AMERICAN_EXPRESS, listOf(34..34, 37..37), 15..15),
    DISCOVER(PaymentType.DISCOVER, listOf(6011..6011, 644..649, 65..65), 16..19),
    DINERS_CLUB(PaymentType.DINERS_CLUB, listOf(300..305, 36..36, 38..39), 14..19),
    JCB(PaymentType.JCB, listOf(3528..3589), 16..19),
    UNIONPAY(PaymentType.UNIONPAY, listOf(62..62), 16..19),
    UNKNOWN(PaymentType.UNKNOWN, emptyList(), 0..0);

    /**
     * Whether the number starts like this scheme; spaces are ignored, and a number shorter than a
     * prefix does not match it.
     */
    fun hasPrefix(cardNumber: String): Boolean {
        val digits = cardNumber.replace(" ", "")
        return prefixes.any { range ->
            val width = range.first.toString().length
            digits.length >= width && digits.substring(0, width).toIntOrNull()?.let { it in range } == true
        }
    }

    /**
     * Whether the number (spaces ignored) is a complete number of this scheme: prefix, length and
     * Luhn check digit.
     */
    fun isValid(cardNumber: String): Boolean {
        val digits = cardNumber.replace(" ", "")
        return digits.all { it.isDigit() } && digits.length in lengths && hasPrefix(digits) && passesLuhn(digits)
    }

    /** Length of the security code printed on the card: four digits for Amex, three otherwise. */
    fun cvvLength(): Int = if (this == AMERICAN_EXPRESS) 4 else 3

    /** Most digits a number of this scheme can have; unknown numbers may run to 19. */
    fun maxCardNumberLength(): Int = if (this == UNKNOWN) 19 else lengths.last

    companion object {
        /** The schemes accepted by default; all recognised schemes when [showAll]. */
        fun allCardTypes(showAll: Boolean): List<CardBrand> =
            if (showAll) entries.filter { it != UNKNOWN } else listOf(VISA, MASTERCARD, AMERICAN_EXPRESS)

        /** Luhn check: doubling every second digit from the right, the sum is a multiple of ten. */
        private fun passesLuhn(digits: String): Boolean {
            var sum = 0
            digits.reversed().forEachIndexed { index, c ->
                val d = c - '0'
                sum += if (index % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }
            return sum % 10 == 0
        }
    }
}
