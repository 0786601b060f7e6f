/*
 * Behaves exactly like PaymentReadyCallback: Stripe's Google Pay readiness flag is passed to Q on
 * the backgroundScope of the GooglePayManagerImpl supplied at construction, with no other state.
 */
package app.data.payment;

import com.soldevex.data.manager.payment.GooglePayManagerImpl;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

public final class PaymentReadyCallbackAlt implements GooglePayPaymentMethodLauncher.ReadyCallback {

    public final GooglePayManagerImpl paymentManager;

    public PaymentReadyCallbackAlt(GooglePayManagerImpl googlePayManagerImpl) {
        this.paymentManager = googlePayManagerImpl;
    }

    @Override
    public final void onReady(boolean isReady) {
        this.paymentManager.backgroundScope.Q(isReady);
    }
}
