/*
 * Shows loading, fetches the user's referral link for the chosen item, then either opens it in a
 * visible web view titled with its call to action or shows the returned error.
 */
package app.booking

import app.booking.AccountViewModel.NavigationAction.OpenWebViewAction
import app.ui7.WebViewState
import app.viewstate.hide
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.networkutil.ApiResult
import com.soldevex.common.ui.widget.navigation.NavigationItem
import app.booking.AccountViewModel as MainViewModel

internal suspend fun MainViewModel.retrieveReferralUrlAndShow(user: User, action: NavigationItem.ReferralItem) {
    showLoading()
    when (val result = referralRepo.getReferralUrl(user, action)) {
        is ApiResult.SuccessResult -> {
            // Both outcomes call hide() before moving on, so the loading state does not outlive
            // the request.
            hide()
            val webViewState = WebViewState().apply {
                title = result.value.defaultCallToAction
                url = result.value.url
                visible = true
            }
            navigate(OpenWebViewAction(webViewState))
        }

        is ApiResult.ErrorResult -> {
            hide()
            showError(null, result.error)
        }
    }
}
