/*
 * Lets a Hilt component inject an AddPhoneNumberFragment's dependencies.
 */
package app.fragment.base;

import com.soldevex.feature.usermanagement.ui.fragment.AddPhoneNumberFragment;

public interface AddPhoneNumberFragmentInjector {
    void injectAddPhoneNumberFragment(AddPhoneNumberFragment addPhoneNumberFragment);
}
