package app.account.profile;

import com.soldevex.feature.usermanagement.ui.fragment.profile.ProfileFragment;

/** ProfileFragmentBase casts generatedComponent() to this type to inject the profile screen once. */
public interface ProfileFragmentInjector {
    void injectProfileFragment(ProfileFragment profileFragment);
}
