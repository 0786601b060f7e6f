package app.ui7;

import com.soldevex.common.ui.activity.ProfileWebviewActivity;

/**
 * ProfileWebviewActivityBase.inject casts generatedComponent() to this type, at most once per activity.
 */
public interface ProfileWebviewActivityInjector {
    void injectProfileWebviewActivity(ProfileWebviewActivity profileWebviewActivity);
}
