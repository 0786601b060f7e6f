package checkout.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import app.listing.suspend.ListingRepository
import app.payment.intent.UserManager
import paymentrepo.DefaultVehiclesRepository

/**
 * View model of the drive-up checkout, as the view-model component builds it. No screen in the
 * tree shows it yet; only the package's navigateToOldCheckoutFlow and setCustomVehicleInfo
 * extensions name it, and nothing calls those, so it holds just what the component passes.
 */
class DriveUpCheckoutUpViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val listingRepository: ListingRepository,
    private val accountRepository: DefaultVehiclesRepository,
    internal val userSession: UserManager,
    private val analytics: AnalyticsTracker,
    private val ampli: Ampli,
) : ViewModel()
