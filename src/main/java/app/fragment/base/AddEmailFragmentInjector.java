/*
 * Lets a Hilt component inject an AddEmailFragment's dependencies.
 */
package app.fragment.base;

import com.soldevex.feature.usermanagement.ui.fragment.AddEmailFragment;

public interface AddEmailFragmentInjector {
    void injectAddEmailFragment(AddEmailFragment addEmailFragment);
}
