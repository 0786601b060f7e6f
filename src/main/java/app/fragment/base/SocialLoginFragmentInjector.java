/*
 * Lets a Hilt component inject a SocialLoginFragment's dependencies.
 */
package app.fragment.base;

import com.soldevex.feature.usermanagement.ui.fragment.SocialLoginFragment;

public interface SocialLoginFragmentInjector {
    void injectSocialLoginFragment(SocialLoginFragment socialLoginFragment);
}
