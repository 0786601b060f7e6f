package app.ui7;

import com.soldevex.common.ui.activity.GooglePayWebViewActivity;

/**
 * GooglePayWebViewActivityBase.inject casts generatedComponent() to this type, at most once.
 */
public interface GooglePayWebViewActivityInjector {
    void injectGooglePayWebViewActivity(GooglePayWebViewActivity googlePayWebViewActivity);
}
