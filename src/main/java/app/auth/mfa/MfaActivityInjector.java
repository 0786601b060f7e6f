package app.auth.mfa;

import com.soldevex.auth.ui.mfa.MfaActivity;

/**
 * MfaBaseActivity casts generatedComponent() to this type and injects the activity once.
 */
public interface MfaActivityInjector {
    void injectMfaActivity(MfaActivity mfaActivity);
}
