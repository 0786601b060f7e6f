/*
 * Lets a Hilt component inject a ForgotPasswordFragment's dependencies.
 */
package app.fragment.base;

import com.soldevex.feature.usermanagement.ui.fragment.ForgotPasswordFragment;

public interface ForgotPasswordFragmentInjector {
    void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
