package com.soldevex.feature.usermanagement.ui.fragment

import android.content.Context
import androidx.lifecycle.LiveData
import app.usermanagement.viewmodel.AutoPaySetupViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import payment.PaymentMethod2

/**
 * The texts the auto-pay screen's preferred payment field shows for a method: its name (the
 * payment type) and its details (the card's last four digits, else the account's email).
 */
object PaymentMethodTextFactory {
    fun getName(paymentMethod: PaymentMethod2?): String? = paymentMethod?.paymentType?.displayName

    fun getDetails(paymentMethod: PaymentMethod2?, context: Context): String? = when {
        paymentMethod == null -> null
        !paymentMethod.lastFour.isNullOrEmpty() -> "**** ${paymentMethod.lastFour}"
        else -> paymentMethod.email
    }
}

/** Formats the preferred payment field (DispatchLambda kind 3). */
val AutoPaySetupFragment.paymentMethodTextFactory: PaymentMethodTextFactory get() = PaymentMethodTextFactory

/** The vehicles to enrol, the other half of what the confirm button depends on. */
val AutoPaySetupViewModel.autoPayState: LiveData<List<Vehicle>> get() = vehicles

/** Restyles the confirm (Done) button for the selected method and the vehicles (see updateButtonBackground). */
fun AutoPaySetupFragment.updateConfirmButton(paymentMethod: PaymentMethod2?, vehicles: List<Vehicle>?) =
    updateButtonBackground(paymentMethod, vehicles)
