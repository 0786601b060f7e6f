package app.checkout;

import com.soldevex.checkout.ui.view.CheckoutActivity;

/**
 * Implemented by the activity component; the activity's injection base casts its component to it.
 */
public interface CheckoutInjector {
    void inject(CheckoutActivity activity);
}
