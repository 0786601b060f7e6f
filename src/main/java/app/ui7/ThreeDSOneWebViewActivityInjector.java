package app.ui7;

import com.soldevex.common.ui.activity.ThreeDSOneWebViewActivity;

/**
 * ContextAvailableCallback with kind 0 casts generatedComponent() to this type.
 */
public interface ThreeDSOneWebViewActivityInjector {
    void injectThreeDSOneWebViewActivity(final ThreeDSOneWebViewActivity threeDSOneWebViewActivity);
}
