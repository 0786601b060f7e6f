/*
 * Callback taking a nullable user and error: it clears the view model's loading flag first, then
 * launches handleAuthResult in the view model's scope.
 */
package auth.sociallogin

import androidx.lifecycle.viewModelScope
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlinx.coroutines.launch

class GoogleSignInFailureHandler(
    private val viewModel: SocialLoginViewModel,
) : Function2<User?, Throwable?, Unit> {

    override fun invoke(user: User?, error: Throwable?) {
        viewModel.isLoading.value = false
        viewModel.viewModelScope.launch { handleAuthResult(user, viewModel, error) }
    }
}
