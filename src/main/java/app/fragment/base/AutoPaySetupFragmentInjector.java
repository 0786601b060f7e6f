/*
 * Lets a component inject an AutoPaySetupFragment's dependencies.
 */
package app.fragment.base;

import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment;

public interface AutoPaySetupFragmentInjector {
    void injectAutoPaySetupFragment(AutoPaySetupFragment autoPaySetupFragment);
}
