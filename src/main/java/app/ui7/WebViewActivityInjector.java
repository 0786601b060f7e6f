package app.ui7;

import com.soldevex.common.ui.activity.WebViewActivity;

/**
 * WebViewActivityBase.inject casts generatedComponent() to this, so the component must implement it.
 */
public interface WebViewActivityInjector {
    void injectWebViewActivity(final WebViewActivity webViewActivity);
}
