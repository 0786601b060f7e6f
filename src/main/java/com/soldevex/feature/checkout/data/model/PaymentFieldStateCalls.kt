package com.soldevex.feature.checkout.data.model

import androidx.lifecycle.MutableLiveData
import app.payment.intent.UserManager
import checkout.state.PaymentFieldState

/** Function form of [MutableLiveData.updatePaymentFieldEnabledState] (the state first), as the extend checkout's details observer calls it. */
fun updatePaymentFieldEnabledState(paymentState: MutableLiveData<PaymentFieldState>, userManager: UserManager) =
    paymentState.updatePaymentFieldEnabledState(userManager)
