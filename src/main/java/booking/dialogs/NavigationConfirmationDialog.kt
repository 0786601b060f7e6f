/*
 * Confirmation dialog tagged "navigation_confirmation", typed with Boolean and backed by a
 * NavigateToSpaceViewModel obtained through viewModels.
 */
package booking.dialogs

import androidx.fragment.app.viewModels
import app.booking.ParkingViewModelBase
import app.ui.dispatch.NavigateToSpaceViewModel

class NavigationConfirmationDialog : BaseConfirmationDialogFragment<Boolean>() {

    override fun onConfirm() {

    }
    override fun getConfirmationTag() = "navigation_confirmation"
    override val viewModel: ParkingViewModelBase<Boolean> by viewModels<NavigateToSpaceViewModel>()

}
