package composeui;

import com.soldevex.consent.ui.ConsentWallActivity;

/**
 * BaseComposeActivity casts generatedComponent() to this type and injects the consent wall once.
 */
public interface ConsentWallActivityInjector {
    void injectConsentWallActivity(ConsentWallActivity consentWallActivity);
}
