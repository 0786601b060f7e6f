/*
 * Relays Stripe's Google Pay readiness result to the GooglePayManagerImpl given at construction by
 * passing the boolean to Q on its backgroundScope. It holds no other state.
 */
package app.data.payment;

import com.soldevex.data.manager.payment.GooglePayManagerImpl;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

public final class PaymentReadyCallback implements GooglePayPaymentMethodLauncher.ReadyCallback {

    public final GooglePayManagerImpl paymentManager;

    public PaymentReadyCallback(GooglePayManagerImpl googlePayManagerImpl) {
        this.paymentManager = googlePayManagerImpl;
    }

    @Override
    public final void onReady(boolean isReady) {
        this.paymentManager.backgroundScope.Q(isReady);
    }
}
