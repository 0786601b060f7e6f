package app.fragment.base

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import app.usermanagement.viewmodel.RegisterUserViewModel
import com.soldevex.consent.ui.ConsentWallActivity
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment

/**
 * The registration form's request handler (R8 merged it into the class the form constructed as
 * a dispatcher in the payment library's embedded/manage package, kind 13; that package is a library copy
 * outside the build). It takes the form's navigation events and returns true for the ones it
 * handles.
 */
class RegisterUserRequestHandler(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {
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
                    // Before sign-up the consent wall is awaited in the screen's scope: the choices go on to registerNewUser.
                    is RegisterUserViewModel.NavigationEvent.ShowConsentWallForStandardPreSignUp -> {
                        fragment.lifecycleScope.launch { RegisterConsentCoroutine(fragment, request)() }
                        true
                    }
                    // Completing an account, the consent wall answers through onActivityResult with request code 2.
                    is RegisterUserViewModel.NavigationEvent.ShowConsentWallForStandardPreCompleteAccount -> {
                        fragment.startActivityForResult(ConsentWallActivity.ConsentWallActivityContract().createIntent(fragment.requireContext(), request.model), 2)
                        true
                    }
                    else -> false
                }
            }
        }
    }
}
