/*
 * Entry point through which the generated component injects an AppHelpFragment.
 */
package app.help.hilt;

import com.soldevex.feature.help.ui.fragment.AppHelpFragment;

public interface AppHelpInjector {
    void injectFragment(AppHelpFragment appHelpFragment);
}
