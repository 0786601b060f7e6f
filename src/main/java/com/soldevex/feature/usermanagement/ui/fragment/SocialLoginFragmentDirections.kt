package com.soldevex.feature.usermanagement.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** The sign-in screen's navigation actions; neither carries arguments. */
public class SocialLoginFragmentDirections private constructor() {
    public companion object {
        /** On to completing the registration with an email address. */
        public fun toCompleteEmailRegistrationFragment(): NavDirections =
            ActionOnlyNavDirections(com.soldevex.jp.R.id.toCompleteEmailRegistrationFragment)

        /** On to signing in with an email address. */
        public fun actionLaunchLogin(): NavDirections =
            ActionOnlyNavDirections(com.soldevex.jp.R.id.actionLaunchLogin)
    }
}
