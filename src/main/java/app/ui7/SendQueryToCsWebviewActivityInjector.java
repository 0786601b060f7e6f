package app.ui7;

import com.soldevex.common.ui.activity.SendQueryToCsWebviewActivity;

/**
 * SendQueryToCsWebviewActivityBase.inject casts generatedComponent() to this type. AppComponentBase lists it.
 */
public interface SendQueryToCsWebviewActivityInjector {
    void injectSendQueryToCsWebviewActivity(final SendQueryToCsWebviewActivity sendQueryToCsWebviewActivity);
}
