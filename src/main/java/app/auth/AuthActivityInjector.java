package app.auth;

import com.soldevex.auth.ui.AuthActivity;

/**
 * The activity's injection base casts generatedComponent() to this type and injects the activity once.
 */
public interface AuthActivityInjector {
    void injectAuthActivity(AuthActivity activity);
}
