/*
 * Standalone extension helpers that read or reshape users, vehicle lists and payment-method lists.
 * No state is shared between them, and each returns its result without needing any call order.
 */
package app.booking3

import com.soldevex.jp.R

import app.account.BaseVehicle
import android.content.Context
import com.soldevex.data.manager.payment.GooglePayConfig
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import org.joda.time.DateTime
import payment.PaymentMethod2
import java.util.regex.Pattern

fun User?.fullName(): String? = if (this != null) {
    "$firstName $lastName"
} else {
    null
}

fun List<BaseVehicle>.withLicensePlates(
    removeManualPlates: Boolean = true
): List<BaseVehicle> {
    // With the default of true, vehicles whose registration is null are removed; false returns the
    // same list object.
    return if (removeManualPlates) {
        filter { it.registration != null }
    } else {
        this
    }
}

// Puts a placeholder Google Pay method first when Google Pay is available.
fun User.checkForGooglePay(context: Context, config: GooglePayConfig): User {
    val isGooglePayAvailable = config.status == GooglePayConfig.Status.AVAILABLE
    val fakeGooglePay = PaymentMethod2(
        -1,
        PaymentType.GOOGLE_PAY,
        "",
        true,
        null,
        null,
        DateTime(1262304000L),
        context.getString(R.string.google_pay_name),
        false,
        null,
        null
    )
    // Entries equal (==) to the placeholder are dropped first, so running this again on its own
    // result does not add a second placeholder.
    var paymentMethods = this.paymentMethods?.filterNot { it == fakeGooglePay }

    // If Google Pay is available and the list is null or empty, the result is just the
    // placeholder; if available otherwise, the placeholder goes before the rest. If unavailable,
    // the filtered list is kept, and a null list stays null.
    paymentMethods = when {
        isGooglePayAvailable && paymentMethods.isNullOrEmpty() -> listOf(fakeGooglePay)
        isGooglePayAvailable -> listOf(fakeGooglePay).plus(paymentMethods ?: emptyList())
        else -> paymentMethods
    }

    return copy(paymentMethods = paymentMethods)
}

/**
 * Returns false for an empty list or when no types are passed.
 */
fun List<PaymentMethod2>.hasTypes(vararg paymentTypes: PaymentType) =
    any { paymentMethod -> paymentTypes.contains(paymentMethod.paymentType) }

fun User.isIvrUser(): Boolean {
    // Pattern.matches needs the whole email to match, and a null email counts as no match.
    val hasValidEmail = email?.let { Pattern.matches("driveup.*@webapp\\.example", it) } == true
    val hasNullOrEmptyName =
        (firstName.isNullOrEmpty() && lastName.isNullOrEmpty())

    return hasValidEmail && hasNullOrEmptyName
}
