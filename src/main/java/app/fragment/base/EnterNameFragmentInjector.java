/*
 * Lets a Hilt component inject an EnterNameFragment's dependencies.
 */
package app.fragment.base;

import com.soldevex.feature.usermanagement.ui.fragment.EnterNameFragment;

public interface EnterNameFragmentInjector {
    void injectEnterNameFragment(EnterNameFragment enterNameFragment);
}
