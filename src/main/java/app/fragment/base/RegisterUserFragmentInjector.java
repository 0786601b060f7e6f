/*
 * Lets a Hilt component inject a RegisterUserFragment's dependencies.
 */
package app.fragment.base;

import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment;

public interface RegisterUserFragmentInjector {
    void injectRegisterUserFragment(RegisterUserFragment registerUserFragment);
}
