package app.main

import androidx.lifecycle.viewModelScope
import app.booking.AccountViewModel
import app.booking.retrieveReferralUrlAndShow
import com.soldevex.common.ui.widget.navigation.NavigationItem
import kotlinx.coroutines.launch

/**
 * One of the app's merged tasks; [kind] picks the body. Kind 0 is the drawer's referral item once
 * the action gate lets it through: the signed-in user's referral page is fetched and shown.
 */
class SelectItemTask(val kind: Int, val viewModel: AccountViewModel, val item: NavigationItem) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val user = viewModel.userLiveData.value ?: return
                viewModel.viewModelScope.launch {
                    viewModel.retrieveReferralUrlAndShow(user, item as NavigationItem.ReferralItem)
                }
            }
        }
    }
}
