/*
 * Lets a Hilt component inject a LoginFragment's dependencies.
 */
package app.fragment.base;

import com.soldevex.feature.usermanagement.ui.fragment.LoginFragment;

public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
