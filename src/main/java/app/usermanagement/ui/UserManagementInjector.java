package app.usermanagement.ui;

import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity;

/**
 * UserManagementHiltBaseActivity casts generatedComponent() to this type and injects the activity once.
 */
public interface UserManagementInjector {
    void injectUserManagementActivity(UserManagementActivity activity);
}
