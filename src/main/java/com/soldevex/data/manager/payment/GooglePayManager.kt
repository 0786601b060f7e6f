/*
 * Contract for a Google Pay flow tied to a lifecycle: callers register result and payment-method
 * callbacks, fetch the available methods for a cart, then request payment and feed back activity
 * results, wallet events and authorized tokens, with outcomes reaching GooglePayResultListener.
 */
package com.soldevex.data.manager.payment

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import checkout.model2.GooglePayCartPrice
import app.checkout2.BaseCheckoutFragment
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.networkutil.exceptions.ApiException
import payment.GooglePayMethod
import payment.PaymentToken
import app.dialog2.BaseActivity

interface GooglePayManager : DefaultLifecycleObserver {

    /**
     * Nullable, so passing null detaches the current listener.
     */
    fun setResultListener(listener: GooglePayResultListener?)

    fun fetchPaymentMethods(
        cartData: GooglePayCartPrice,
        paymentTypes: List<PaymentType>,
        threshold: Int,
        isNeedReset: Boolean
    )

    fun setPaymentMethodCallback(callback: PaymentMethodCallback?)

    fun requestPayment(googlePayPaymentMethodData: GooglePayPaymentMethodData)

    fun onPaymentAuthorized(
        token: PaymentToken,
        googlePayPaymentMethodData: GooglePayPaymentMethodData
    )

    fun handleSessionResult(fragment: BaseCheckoutFragment<*>)

    fun onActivityResult(resultCode: Int, data: Intent?)

    fun onWalletEvent(activity: BaseActivity)

    /**
     * Suspends until the selection finishes and reports the outcome as a GooglePayConfig.Status;
     * the listed payment types are excluded from the choice.
     */
    suspend fun selectPaymentMethod(
        excludedPaymentTypes: List<PaymentType>,
        useLaunchers: Boolean
    ): GooglePayConfig.Status

    /**
     * Carries an optional backend ApiException from the networking module, not the Play services
     * one.
     */
    class GooglePayException(msg: String?, val apiException: ApiException?) : Exception(msg)

    interface GooglePayResultListener {
        fun onPaymentSuccess(
            payments: PaymentToken,
            googlePayPaymentMethodData: GooglePayPaymentMethodData
        )

        fun onPaymentFailure(methodType: GooglePayMethod?, exception: GooglePayException?)
    }

    interface PaymentMethodCallback {
        fun onPaymentMethodSelected(googlePayPaymentMethodData: GooglePayPaymentMethodData)
    }
}
