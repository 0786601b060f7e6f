/*
 * Splits payment methods into usable ones and ones excluded by payment type, adding a Google Pay
 * placeholder when Google Pay is reported available. createWithUser copies the user's methods,
 * adds CORPORATE and MULTI_USE to the exclusions, and hands off to create, which does the split.
 * The result holds copies of all three lists.
 */
package app.account

import android.content.Context
import com.soldevex.R
import com.soldevex.data.manager.payment.GooglePayConfig
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import org.joda.time.DateTime
import payment.PaymentMethod2

data class PaymentMethodsInformation(
    val allPaymentMethods: MutableList<PaymentMethod2> = ArrayList(),
    val usablePaymentMethods: MutableList<PaymentMethod2> = ArrayList(),
    val excludedPaymentMethods: List<PaymentMethod2> = ArrayList(),
) {

    companion object {

        @JvmStatic
        fun create(
            context: Context,
            paymentMethods: MutableList<PaymentMethod2>,
            excluded: List<PaymentType>,
            recentGooglePayStatus: GooglePayConfig.Status,
        ): PaymentMethodsInformation {
            // Only the AVAILABLE status adds the placeholder; every other status leaves it out.
            val googlePayAvailable = recentGooglePayStatus == GooglePayConfig.Status.AVAILABLE
            //
            // Inject the Google Pay placeholder payment method when Google Pay is available.
            //
            val placeHolderGooglePayPaymentMethod = PaymentMethod2(
                -1,
                PaymentType.GOOGLE_PAY,
                "",
                true,
                null,
                null,
                DateTime(1262304000L),
                context.getString(R.string.google_pay),
                false,
                null,
                null,
            )
            // create edits the caller's list in place. Removing first means a list that already
            // holds an equal placeholder ends with at most one, and loses it when Google Pay isn't
            // available.
            paymentMethods.remove(placeHolderGooglePayPaymentMethod)
            if (googlePayAvailable) {
                paymentMethods.add(placeHolderGooglePayPaymentMethod)
            }
            val usable: MutableList<PaymentMethod2> = ArrayList()
            val excludedServerSide: MutableList<PaymentMethod2> = ArrayList()
            // Each method lands in exactly one list, in input order. For example, with excluded
            // [CORPORATE], the methods [card, corporate] give usable [card] and excluded
            // [corporate].
            for (paymentMethod1 in paymentMethods) {
                if (excluded.contains(paymentMethod1.paymentType)) {
                    excludedServerSide.add(paymentMethod1)
                } else {
                    usable.add(paymentMethod1)
                }
            }
            return PaymentMethodsInformation(
                paymentMethods.toMutableList(),
                usable.toMutableList(),
                excludedServerSide.toMutableList(),
            )
        }

        @JvmStatic
        fun createWithUser(
            context: Context,
            user: User,
            excluded: List<PaymentType>,
            recentGooglePayStatus: GooglePayConfig.Status,
        ): PaymentMethodsInformation {
            // Copying keeps the user's own list untouched by create. A null list becomes empty,
            // which can still receive the placeholder.
            val methods = user.paymentMethods?.toMutableList() ?: ArrayList()

            val userModelExcludedPaymentMethods = mutableListOf<PaymentType>()

            userModelExcludedPaymentMethods.addAll(excluded)
            userModelExcludedPaymentMethods.add(PaymentType.CORPORATE)
            userModelExcludedPaymentMethods.add(PaymentType.MULTI_USE)

            return create(
                context,
                methods,
                userModelExcludedPaymentMethods,
                recentGooglePayStatus,
            )
        }
    }
}
