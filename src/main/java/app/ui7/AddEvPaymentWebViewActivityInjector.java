package app.ui7;

import com.soldevex.common.ui.activity.AddEvPaymentWebViewActivity;

/**
 * AddEvPaymentWebViewActivityBase.inject casts generatedComponent() to this type before calling it.
 */
public interface AddEvPaymentWebViewActivityInjector {
    void injectAddEvPaymentWebViewActivity(AddEvPaymentWebViewActivity activity);
}
