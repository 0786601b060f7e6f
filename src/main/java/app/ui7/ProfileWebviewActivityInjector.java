package app.ui7;

import com.soldevex.common.ui.activity.ProfileWebviewActivity;

/**
 * ProfileWebviewActivityBase.inject casts o() to this type, at most once per activity.
 */
public interface ProfileWebviewActivityInjector {
    void injectProfileWebviewActivity(ProfileWebviewActivity profileWebviewActivity);
}
