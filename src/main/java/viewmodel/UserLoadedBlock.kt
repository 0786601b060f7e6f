package viewmodel

import app.home.model.NavigationItem
import app.ui7.WebViewState
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.ApiResult
import home.viewmodel.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A home menu item that carries a referral "situation", once its user is loaded (CallbackLambda
 * kind 1): the referral url for that user and situation opens in the refer-a-friend web view, as
 * the home screen's own refer-a-friend event does; a failed lookup is shown as an error. The item
 * itself is not navigated to.
 */
class UserLoadedBlock(
    private val viewModel: HomeViewModel,
    private val user: User,
    private val situation: String?,
    @Suppress("UNUSED_PARAMETER") item: NavigationItem?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val referralResponse = viewModel.referralRepository.getReferralUrl(user, situation ?: return)
        when (referralResponse) {
            is ApiResult.SuccessResult -> {
                val webViewState = WebViewState()
                webViewState.title = referralResponse.value.defaultCallToAction
                webViewState.url = referralResponse.value.url
                webViewState.visible = true
                viewModel.uiEvents.send(HomeViewModel.HomeEvent.ShowReferAFriend(webViewState))
            }
            is ApiResult.ErrorResult -> viewModel.uiEvents.send(HomeViewModel.HomeEvent.ShowError(referralResponse.error))
        }
    }
}
