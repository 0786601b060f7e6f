package com.stripe.android.paymentelement.embedded.manage

import androidx.navigation.fragment.findNavController
import app.fragment.base.ToLoginDirections
import app.usermanagement.viewmodel.RegisterUserViewModel
import com.soldevex.feature.usermanagement.ui.activity.ConsentWallActivity
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment

/**
 * An R8-merged lambda class of the app (R8 placed it in this package); [kind] selects the body.
 * Kind 13 is the registration form's request handler: it takes the form's navigation events and
 * returns true for the ones it handles. Kind 12 (AutoPaySetupFragment's observer) is written by
 * that screen's owner.
 */
class a_2(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    override fun invoke(request: Any?): Any? {
        when (kind) {
            else -> {
                val fragment = target as RegisterUserFragment
                return when (request) {
                    // The account already exists: on to the login with the entered details.
                    is RegisterUserViewModel.NavigationEvent.RedirectToLogin -> {
                        fragment.findNavController().navigate(ToLoginDirections(request.config, request.model))
                        true
                    }
                    // The consent wall answers through onActivityResult with request code 2.
                    is RegisterUserViewModel.NavigationEvent.ShowConsentWallForStandardPreSignUp -> {
                        fragment.startActivityForResult(ConsentWallActivity.newIntent(fragment.requireContext(), request.model), 2)
                        true
                    }
                    is RegisterUserViewModel.NavigationEvent.ShowConsentWallForStandardPreCompleteAccount -> {
                        fragment.startActivityForResult(ConsentWallActivity.newIntent(fragment.requireContext(), request.model), 2)
                        true
                    }
                    else -> false
                }
            }
        }
    }
}
