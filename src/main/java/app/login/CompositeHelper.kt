package app.login

import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig

/** Shared implementation of several single-method callbacks; [kind] selects the behaviour where it differs. */
class CompositeHelper(val kind: Int) {


    companion object {
        @JvmStatic
        fun buildRegistrationConfig(
            companion: RegistrationConfig.Companion,
            first: Boolean,
            second: Boolean,
            third: Boolean,
            fourth: Boolean,
        ): RegistrationConfig = RegistrationConfig(first, second, third, fourth)
    }
}
