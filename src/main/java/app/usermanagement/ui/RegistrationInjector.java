package app.usermanagement.ui;

import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity;

/**
 * The activity's injection base casts generatedComponent() to this type and injects the activity once.
 */
public interface RegistrationInjector {
    void injectRegistrationActivity(RegistrationActivity activity);
}
