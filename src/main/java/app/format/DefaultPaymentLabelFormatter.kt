/*
 * Turns a payment method into the two texts a payment row shows: an uppercase, typeface-styled
 * label and an optional detail line. formatLabel gives fixed resource labels for bank, credit
 * card, PayPal and Google Pay, and otherwise falls back to the type's display name, adding the
 * last four digits when they are known. formatDetail picks an email, a name, the remaining credit
 * or a formatted expiry, depending on the type. A null payment method yields null from both
 * methods.
 */
package app.format

import com.soldevex.jp.R

import android.content.Context
import payment.PaymentMethod2
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults
import com.soldevex.data.model.domain.soldevex.PaymentType
import java.util.Locale
import org.joda.time.format.DateTimeFormat

class DefaultPaymentLabelFormatter(private val context: Context) : PaymentLabelFormatter {

    /**
     * Null in, null out; otherwise the label depends on the payment type alone, plus lastFour in
     * the fallback case.
     */
    override fun formatLabel(paymentMethod: PaymentMethod2?): CharSequence? {
        if (paymentMethod == null) {
            return null
        }

        // This lambda is used by UNKNOWN, CORPORATE, MULTI_USE, PARKING_CREDIT and the else
        // branch, so the fallback text is built only when one of those is hit. With lastFour
        // present it returns a plain formatted String with no styling: display name "Visa" and
        // lastFour "1234" give payment_card_last_four filled with "VISA" and "1234". Without
        // lastFour it returns the uppercased name styled with the default sub-text typeface, and
        // the label text is passed to that call as well.
        val baseSpannable = {
            val text = paymentMethod.paymentType.displayName.uppercase(Locale.getDefault())
            paymentMethod.lastFour?.let { context.getString(R.string.payment_card_last_four, text, it) }
                ?: ResourceSpannableBuilder(context, text).apply {
                    applyTypefaceWithDefaults(R.array.object_style_text_sub_text_default, text)
                }
        }

        // Used as an expression; card brands and any other type without a fixed label take the
        // else branch.
        return when (paymentMethod.paymentType) {
            // Fixed-label types uppercase their localized string with the default locale and style
            // the whole text.
            PaymentType.BANK -> context.getString(R.string.app_account_bank_details)
                .uppercase(Locale.getDefault())
                .let { ResourceSpannableBuilder(context, it) }
                .apply {
                    applyTypefaceWithDefaults(R.array.object_style_text_sub_text_default)
                }
            PaymentType.CREDIT_CARD -> context.getString(R.string.app_credit_card)
                .uppercase(Locale.getDefault())
                .let { ResourceSpannableBuilder(context, it) }
                .apply {
                    applyTypefaceWithDefaults(R.array.object_style_text_sub_text_default)
                }
            PaymentType.PAYPAL -> context.getString(R.string.app_paypal).uppercase(
                Locale.getDefault()).let {
                ResourceSpannableBuilder(context, it)
            }.apply {
                applyTypefaceWithDefaults(R.array.object_style_text_sub_text_default)
            }
            PaymentType.GOOGLE_PAY -> context.getString(R.string.google_pay).uppercase(
                Locale.getDefault()).let {
                ResourceSpannableBuilder(context, it)
            }.apply {
                applyTypefaceWithDefaults(R.array.object_style_text_sub_text_default)
            }
            PaymentType.UNKNOWN -> {
                baseSpannable()
            }
            PaymentType.CORPORATE -> {
                baseSpannable()
            }
            PaymentType.MULTI_USE -> {
                baseSpannable()
            }
            PaymentType.PARKING_CREDIT -> {
                baseSpannable()
            }
            else -> {
                baseSpannable()
            }
        }
    }

    /**
     * Strings here come from the context argument, not the constructor's. Types listed before else
     * return a stored field or null; every other type falls through to the expiration string.
     */
    override fun formatDetail(paymentMethod: PaymentMethod2?, context: Context): String? {
        return when {
            paymentMethod == null -> null
            paymentMethod.paymentType === PaymentType.PAYPAL -> {
                paymentMethod.email
            }
            paymentMethod.paymentType === PaymentType.CORPORATE -> {
                paymentMethod.name
            }
            paymentMethod.paymentType === PaymentType.MULTI_USE -> {
                paymentMethod.name
            }
            paymentMethod.paymentType === PaymentType.GOOGLE_PAY -> {
                null
            }
            // remainingCredit is passed as the argument of the generic_price format string.
            paymentMethod.paymentType === PaymentType.PARKING_CREDIT -> {
                context.getString(R.string.generic_price,
                                          paymentMethod.remainingCredit)
            }
            paymentMethod.paymentType === PaymentType.UNKNOWN -> {
                null
            }
            else -> context.getString(R.string.expiration,
                                      paymentMethod.expiryDate?.let {
                                          // BANK, CREDIT_CARD and card brands reach this branch. The
                                          // expiry is printed as two-digit month and two-digit
                                          // year, and a missing expiry passes "" into the
                                          // expiration string.
                                          DateTimeFormat.forPattern("MM/yy").print(it)
                                      } ?: "")
        }
    }
}
