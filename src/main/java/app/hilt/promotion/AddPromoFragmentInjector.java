/*
 * Declares the single method that injects dependencies into an AddPromoFragment.
 */
package app.hilt.promotion;

import com.soldevex.feature.usermanagement.ui.fragment.promotion.AddPromoFragment;

public interface AddPromoFragmentInjector {
    void injectAddPromoFragment(AddPromoFragment fragment);
}
