package app.hilt.promotion;

import com.soldevex.feature.usermanagement.ui.fragment.promotion.PromotionsListFragment;

public interface PromotionsListFragmentInjector {
    /**
     * Declares the single method through which a PromotionsListFragment receives its injected
     * dependencies.
     */
    void injectPromotionsListFragment(PromotionsListFragment fragment);
}
