package app.registration

import android.os.Bundle
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.feature.usermanagement.ui.fragment.SocialLoginFragmentArgs

/**
 * The sign-in screen's arguments for [config], read back from a bundle under "config" as the
 * navigation arguments are, so they pass the same checks.
 */
fun SocialLoginFragmentArgs.Companion.build(config: RegistrationConfig): SocialLoginFragmentArgs {
    val bundle = Bundle()
    bundle.putParcelable("config", config)
    return SocialLoginFragmentArgs.fromBundle(bundle)
}
