package app.ui7;

import com.soldevex.common.ui.activity.GooglePayWebViewActivity;

/**
 * GooglePayWebViewActivityBase.inject casts o() to this type, at most once.
 */
public interface GooglePayWebViewActivityInjector {
    void injectGooglePayWebViewActivity(GooglePayWebViewActivity googlePayWebViewActivity);
}
