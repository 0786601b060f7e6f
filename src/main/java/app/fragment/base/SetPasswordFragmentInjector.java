/*
 * Lets a Hilt component inject a SetPasswordFragment's dependencies.
 */
package app.fragment.base;

import com.soldevex.feature.usermanagement.ui.fragment.SetPasswordFragment;

public interface SetPasswordFragmentInjector {
    void injectSetPasswordFragment(SetPasswordFragment setPasswordFragment);
}
