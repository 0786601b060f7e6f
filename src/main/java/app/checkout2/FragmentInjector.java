/*
 * Injection entry point that the Hilt fragment base casts its component to.
 */
package app.checkout2;

import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment;

public interface FragmentInjector {
    void inject(PoeCheckoutFragment fragment);
}
