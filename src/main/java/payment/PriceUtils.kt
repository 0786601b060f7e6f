/*
 * Helpers for phone numbers and prices: matching, adding and stripping dialling codes, formatting
 * currency in the device locale, and converting between Price and LegacyPrice, where value is in
 * major units and pennies in whole minor units. A missing currency defaults to GBP.
 */
package payment

import com.soldevex.jp.R

import android.content.Context
import app.listing.model.Currency2
import com.soldevex.diallingcodes.domain.DiallingCode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Returns the first code whose dialCode prefixes this string; codes with a null dialCode are
 * skipped, and a null list gives null.
 */
fun String.matchingDiallingCode(
  diallingCodes: List<DiallingCode>?
) = diallingCodes?.firstOrNull { startsWith(it.dialCode ?: return@firstOrNull false) }

fun String.withDialcode(diallingCode: DiallingCode?) = "${diallingCode.dialCode()}$this"

/**
 * Every occurrence of the code is removed, not only a prefix, then all plus signs and whitespace:
 * "+44 12 34" with code "+44" becomes "1234".
 */
fun String.withoutDialcode(diallingCode: DiallingCode?) = (if (diallingCode?.dialCode == null) this else this
    .replace(diallingCode?.dialCode ?: "", ""))
    .replace(Regex("\\+"), "")
    .replace(Regex("\\s+"), "")

fun DiallingCode?.dialCode() = this?.dialCode ?: ""

fun Float.formatHistogramPrice(currency: String?): String {
  val currencyCode = currency ?: "GBP"
  val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
  currencyFormatter.currency = Currency.getInstance(currencyCode)
  // The amount is truncated to an Int first, so 12.9 is formatted as 12.
  return currencyFormatter.format(this.toInt())
}

fun Double.fromPenniesToPrice(currency: Currency2?): LegacyPrice {
  val currencyCode = currency?.code ?: "GBP"
  val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
  currencyFormatter.currency = Currency.getInstance(currencyCode)
  // Example: 1250.0 pennies in GBP gives value 12.5.
  val value = this / 100
  return LegacyPrice(value, currencyCode, currencyFormatter.format(value))
}

fun Price.toLegacyPriceWithPennies() = LegacyPrice(pennies / 100.0, currency, formatted)

fun Price.toLegacyPrice() = LegacyPrice(value, currency, formatted)

fun LegacyPrice.toPrice() = Price(value, pennies(), currency, formatted)

/**
 * BigDecimal shifts the point exactly, so 12.34 gives 1234; toInt drops any further fraction.
 */
fun LegacyPrice.pennies() = value.toBigDecimal().movePointRight(2).toInt()

fun LegacyPrice.formattedWithFree(context: Context): String? {
  return when (this.value) {
    // Only an exact zero shows the free string; any other value returns the existing formatted
    // text.
    0.0 -> context.getString(R.string.free)
    else -> this.formatted
  }
}
