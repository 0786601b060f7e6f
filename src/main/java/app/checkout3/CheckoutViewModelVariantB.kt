/*
 * Declares a checkout view model with no members of its own. Its 16 constructor dependencies go to
 * PreBookCheckoutViewModelBase in the same order, so all of its behaviour comes from that base.
 */
package app.checkout3

import app.analytics4.Ampli
import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import app.checkout4.CheckoutController
import app.checkout4.CheckoutSummaryController
import app.checkout4.PostCheckoutActionsController
import app.booking.datepicker.DateRangeViewModel
import app.listing.suspend.ListingRepository
import app.payment.intent.UserManager
import app.preferences.DeviceInfoProvider
import app.ui.dispatch.HolidayExtraViewModel
import app.checkout3.PersonalDetailsFieldViewModelImp
import app.checkout3.PaymentMethodsViewModel

/**
 * The parameters are not properties, so they are only reachable through the base class. Adding or
 * reordering a dependency means changing this list and the base call together. The
 * VehicleSelectViewModel parameter is named action and fills the twelfth base position.
 */
class CheckoutViewModelVariantB(
    analytics: AnalyticsTracker,
    ampli: Ampli,
    listingRepository: ListingRepository,
    userManager: UserManager,
    checkoutSummaryController: CheckoutSummaryController,
    checkoutController: CheckoutController,
    controller: PreCheckoutController,
    postCheckoutActionsController: PostCheckoutActionsController,
    listingViewModel: ListingViewModel,
    dateRangeViewModel: DateRangeViewModel,
    personalDetailsFieldViewModel: PersonalDetailsFieldViewModelImp,
    action: VehicleSelectViewModel,
    paymentMethodsViewModel: PaymentMethodsViewModel,
    featureFlagSource: FeatureFlagSource,
    deviceInfoProvider: DeviceInfoProvider,
    holidayExtraViewModel: HolidayExtraViewModel
) : PreBookCheckoutViewModelBase(
    analytics,
    ampli,
    listingRepository,
    userManager,
    checkoutSummaryController,
    checkoutController,
    controller,
    postCheckoutActionsController,
    listingViewModel,
    dateRangeViewModel,
    personalDetailsFieldViewModel,
    action,
    paymentMethodsViewModel,
    featureFlagSource,
    deviceInfoProvider,
    holidayExtraViewModel
)
