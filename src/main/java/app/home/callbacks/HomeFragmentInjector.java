/*
 * Injection entry point the component exposes for HomeFragment members.
 */
package app.home.callbacks;

import com.soldevex.feature.home.HomeFragment;

public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment fragment);
}
