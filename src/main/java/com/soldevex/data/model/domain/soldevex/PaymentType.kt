/*
 * Maps free-form payment-method strings to a fixed set of payment types, each of which carries a
 * display label and a drawable. fromValue tries keyword checks in a set order, then an exact label
 * match, then the constant name, and returns UNKNOWN when nothing fits. Parceling writes the
 * constant name and reads it back with valueOf, so renaming a constant changes what the reading
 * side must find.
 */
package com.soldevex.data.model.domain.soldevex

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.soldevex.core.R

import app.serialization.PaymentTypeSerializer

import java.util.Locale

import kotlinx.serialization.Serializable

@Serializable(with = PaymentTypeSerializer::class)
enum class PaymentType(val displayName: String, @DrawableRes val drawableId: Int) : Parcelable {
    VISA("Visa", R.drawable.ic_visa_card),
    AMERICAN_EXPRESS("Amex", R.drawable.ic_amex_card),
    MASTERCARD("MasterCard", R.drawable.ic_mastercard),
    PAYPAL("PayPal", R.drawable.ic_paypal),
    GOOGLE_PAY("Google Pay", R.drawable.ic_google_pay_mark_card),
    APPLE_PAY("Apple Pay", R.drawable.ic_apple_pay_card),
    CORPORATE("Corporate", R.drawable.ic_jp_card),
    MULTI_USE("Multi-use", R.drawable.ic_payment_multi_use),
    PARKING_CREDIT("Parking Credit", R.drawable.ic_jp_card),
    DISCOVER("Discover", R.drawable.ic_discover),
    DINERS_CLUB("Diners", R.drawable.ic_diners),
    JCB("JCB", R.drawable.ic_jcb),
    UNIONPAY("UnionPay", R.drawable.ic_unionpay),
    BC_CARD_DINER_CARD("BCcard and DinaCard", R.drawable.ic_jp_card),
    BANK("Bank", R.drawable.ic_jp_card),
    CREDIT_CARD("Credit Card", R.drawable.ic_jp_card),
    UNKNOWN("unknown", R.drawable.ic_jp_card);

    companion object {
        /**
         * Matching is by substring on a lowercased copy, so the first check that fits wins:
         * "Google Pay Visa" returns GOOGLE_PAY because the Google Pay check runs before the Visa
         * check.
         */
        @JvmStatic
        fun fromValue(rawValue: String?): PaymentType {
            if (rawValue.isNullOrEmpty()) return UNKNOWN
            return try {
                // A fixed locale keeps the lowercasing the same whatever the device locale is, so
                // the keyword checks behave the same everywhere.
                val calculatedRawValue = rawValue.lowercase(Locale.UK)
                if(isGooglePay(calculatedRawValue)) return GOOGLE_PAY
                if(isVisa(calculatedRawValue)) return VISA
                if(isAmex(calculatedRawValue)) return AMERICAN_EXPRESS
                if(isMasterCard(calculatedRawValue)) return MASTERCARD
                if(isPayPal(calculatedRawValue)) return PAYPAL
                // The corporate keyword is checked after PayPal, so "paypal corporate" still
                // resolves to PAYPAL.
                if(calculatedRawValue.contains("corporate")) return CORPORATE
                if(isMultiUse(calculatedRawValue)) return MULTI_USE
                if(isParkingCredit(calculatedRawValue)) return PARKING_CREDIT
                // The label match uses the original, case-sensitive string, so "Diners" gives
                // DINERS_CLUB. Otherwise "diners club" becomes "DINERS_CLUB" and valueOf resolves
                // it.
                return entries.find { it.displayName == rawValue} ?:
                valueOf(rawValue.uppercase(Locale.UK).replace(' ','_'))

            } catch (e: IllegalArgumentException) {
                // valueOf throws IllegalArgumentException for any name that is not in the enum, so
                // a string such as "cash" ends here as UNKNOWN.
                UNKNOWN
            }
        }

        private fun isParkingCredit(rawValue: String): Boolean {
            return rawValue.contains("parking credit") || rawValue.contains("parking_credit")
        }

        private fun isMultiUse(rawValue: String): Boolean {
            return rawValue.contains("multi-use") || rawValue.contains("multi-usage") || rawValue.contains("multiuse")
        }

        private fun isPayPal(rawValue: String): Boolean {
            return rawValue.contains("paypal") || rawValue.contains("pay pal")
        }

        private fun isMasterCard(rawValue: String): Boolean {
            return rawValue.contains("mastercard") || rawValue.contains("master card")
        }

        private fun isAmex(rawValue: String): Boolean {
            return rawValue.contains("amex") || rawValue.contains("american express") || rawValue.contains("americanexpress")
        }

        private fun isGooglePay(rawValue: String): Boolean {
            return rawValue.contains("android pay") || rawValue.contains("android_pay") || rawValue.contains("androidpay") ||
                    rawValue.contains("google pay") || rawValue.contains("google_pay") || rawValue.contains("googlepay")
        }

        private fun isVisa(rawValue: String): Boolean {
            return rawValue.contains("visa") || rawValue.contains("visa debit")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentType> =
            object : Parcelable.Creator<PaymentType> {
                override fun createFromParcel(`in`: Parcel): PaymentType {
                    // Reads the constant name that writeToParcel wrote. A null string fails the
                    // non-null assertion before valueOf is reached.
                    return valueOf(`in`.readString()!!)
                }

                override fun newArray(size: Int): Array<PaymentType?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints only the label, so "Amex" appears rather than AMERICAN_EXPRESS.
     */
    override fun toString(): String {
        return "PaymentType(displayName='$displayName')"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written. The label and drawable come back from the constant that
        // valueOf returns.
        dest.writeString(name)
    }
}
