package app.ui7;

import com.soldevex.common.ui.activity.ConsentManagementWebViewActivity;

/**
 * ConsentManagementWebViewActivityBase.inject casts generatedComponent() to this type before calling it.
 */
public interface ConsentManagementWebViewActivityInjector {
    void injectConsentManagementWebViewActivity(final ConsentManagementWebViewActivity consentManagementWebViewActivity);
}
