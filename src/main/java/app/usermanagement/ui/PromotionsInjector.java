package app.usermanagement.ui;

import com.soldevex.feature.usermanagement.ui.activity.PromotionsActivity;

/**
 * PromotionsHiltBaseActivity casts generatedComponent() to this type and injects the activity once.
 */
public interface PromotionsInjector {
    void injectPromotionsActivity(PromotionsActivity activity);
}
