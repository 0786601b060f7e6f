/*
 * Builds every view model and assisted factory for one view-model scope, using the bindings held
 * by an AppComponent and one SavedStateHandle. Each field is a SwitchingProvider carrying an
 * integer id, and SwitchingProvider.get chooses what to construct with a when over that id, so a
 * field, its id branch and its map entry must stay in step. getHiltViewModelMap hands out the
 * plain providers keyed by class name. getHiltViewModelAssistedMap instead calls the cached
 * factory providers at once and hands out the factory objects themselves. newCheckoutHelper and
 * newSearchHelper build fresh helper objects for the branches that ask for them, and one
 * message-loader binding is kept for the component's lifetime.
 */
package app.di2

import advertising.roundToMinutes
import androidx.lifecycle.SavedStateHandle
import app.account.ConsentWallModel
import app.account.BaseVehicle
import analytics.AttributionTracker
import auth.AuthControllerConfig
import app.auth.mfa.TextHelpers
import app.booking.ViewModelContext
import app.booking.datepicker.BookingDateViewModel
import app.booking.datepicker.DateRangeViewModel
import app.booking.datepicker.AnalyticsDateViewModel as DateTimeRetriever
import app.booking.ui.BookingHelpNavigator
import app.checkout.navigation.CheckoutCoordinator
import app.checkout.navigation.PoaCheckoutNavigator
import app.checkout.navigation.PoeCheckoutNavigator
import app.checkout.navigation.StartStopCheckoutNavigator
import app.checkout3.ListingViewModel
import app.context.AppContextHolder
import app.driveup.listing.NearbyLocationsFetcher
import dagger.internal.Preconditions
import app.messaging.events.EventTracker
import app.weldelix.WeldeLixRepository
import app.places.search.LandingViewModel
import app.registration.RegistrationFormComponentImpl
import app.ui4.SearchTimesDefaults
import app.util3.DispatcherProvider
import bookings.cache.BookingPaymentsFileCache
import bookings.cache.BookingsCacheDataSource
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import duration.model.VehicleItemState
import app.cache3.RecentSearchQueriesCacheDataSource
import app.cache3.RecentlyUsedNavAppsCache
import iterable.messages.IterableMessageLoader
import iterable.messages.IterableMessageLoaderImpl
import listing.picker.DurationPickerViewModel
import org.joda.time.DateTime
import com.google.common.collect.ImmutableMap
import app.MainApplication

/**
 * One instance serves one SavedStateHandle, and ids 5, 13, 17 and 70 read it, so those view models
 * see the state of the scope this component was made for. Every SwitchingProvider receives this
 * class's own appComponent, so inside get the names component and parent, and
 * viewModelComponent.appComponent, all refer to the same AppComponent object.
 */
class ViewModelComponent(
    val appComponent: AppComponent,
    module2 : ActivityRetainedCImpl,
    val savedStateHandle : SavedStateHandle,
) : ViewModelComponentBase() {
    /**
     * Id 0 builds AddCardPaymentViewModel, not a store. The id branches, not the field names,
     * decide what each entry in getHiltViewModelMap creates. These plain providers cache nothing,
     * so each get call runs the branch again and returns a new object.
     */
    val sessionStore: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 0)
    /**
     * Id 1 builds CardPaymentViewModel with no arguments at all.
     */
    val analyticsHelper: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 1)
    val sessionApiStore: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 2)
    /**
     * Id 3 builds the AddVehicleViewModel in app.usermanagement.viewmodel. It is a different class
     * from the assisted AddVehicleViewModel in addvehicle.viewmodel that id 71's factory creates.
     */
    val searchParkingStore: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 3)
    val wellnessTracker: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 4)
    /**
     * Id 5 builds AutoPaySetupViewModel, one of the four branches that receive this component's
     * savedStateHandle.
     */
    val locationSource: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 5)
    val confirmLocationViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 6)
    val confirmParkingViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 7)
    val cancelBookingViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 8)
    val cardScannerViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 9)
    val chargingViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 10)
    val concessionViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 11)
    val dailyDateTimePickerViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 12)
    /**
     * Id 13 builds DriveUpCheckoutUpViewModel and hands it the savedStateHandle, so it reads
     * arguments from the scope this component serves.
     */
    val addressFragmentProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 13)
    val driveUpSearchLocationViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 14)
    val driverBookingDetailsViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 15)
    val bookingsListViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 16)
    val durationSelectorViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 17)
    val priceViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 18)
    val placeholderViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 19)
    val eventSearchViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 20)
    val extendCheckoutViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 21)
    val forgotPasswordViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 22)
    val geofencingViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 23)
    val bookingHelpViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 24)
    /**
     * Ids 25 and 26 build two distinct HomeViewModel classes from different packages. Both are
     * kept in the map because their fully qualified names differ.
     */
    val homeViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 25)
    val homeViewModel2Provider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 26)
    val insuranceBreakdownViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 27)
    val insuranceDetailsFormViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 28)
    /**
     * This is the only field wrapped in DoubleCheck. The first get builds id 30's object, and
     * every later get on this component returns that same object, with locking around the first
     * build. DoubleCheck.provider only wraps the provider, so nothing is built while the fields
     * are being set. That is why this field can refer to id 30 even though it is declared before
     * id 29's field. It appears in neither map.
     */
    val analyticsRepository: dagger.internal.Provider<IterableMessageLoader> = dagger.internal.DoubleCheck.provider(SwitchingProvider(appComponent, this, 30))
    val iterableSectionViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 29)
    val bookingOverviewViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 31)
    val leaveReviewViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 32)
    val listingDetailsViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 33)
    val listingDetailsViewModel2Provider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 34)
    val listingReviewsViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 35)
    val loginViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 36)
    /**
     * Id 37 builds AccountViewModel from sixteen arguments. They include a fresh
     * CheckoutCoordinator from newCheckoutHelper and a fresh createDefaultSearchTimes result.
     */
    val accountViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 37)
    val navigateToSpaceViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 38)
    val bookingActionViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 39)
    val weldeLixViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 40)
    val parkingDurationVoiceViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 41)
    val listingTimingViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 42)
    val poaCheckoutViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 43)
    val poeCheckoutViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 44)
    val checkoutViewModelVariantAProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 45)
    val profileViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 46)
    /**
     * Id 47 builds PromotionsViewModel. getHiltViewModelMap keys it under that class's name,
     * whatever this field is called.
     */
    val accountViewModel2Provider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 47)
    val registerUserViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 48)
    val resetPasswordViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 49)
    /**
     * Id 50 builds CacheDataSources. It is listed in getHiltViewModelMap alongside the view models
     * and is looked up by its class name in the same way.
     */
    val cacheDataSourcesProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 50)
    val airportPickerViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 51)
    val searchDriveUpViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 52)
    val searchLocationViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 53)
    val searchParkingViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 54)
    val searchViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 55)
    val vehicleSearchViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 56)
    /**
     * Id 57 builds SelectPaymentMethodViewModel. It has the same three-argument shape as id 80's
     * PaymentSelectionViewModel.
     */
    val checkoutViewModel2Provider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 57)
    val searchFilterViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 58)
    /**
     * Id 59 builds SelectVehicleViewModel. The class named RideViewModel comes from id 81, through
     * vehicleSelectionSheetViewModelProvider.
     */
    val rideViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 59)
    val setPasswordViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 60)
    val smsPreferencesViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 61)
    val socialLoginViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 62)
    val registrationViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 63)
    /**
     * Id 64 builds SpeakOutViewModel, which takes the same four-argument pattern as ids 7, 38 and
     * 41.
     */
    val speechViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 64)
    val splashScreenViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 65)
    val splashFallbackViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 66)
    val startStopCheckoutViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 67)
    val vehicleSearchViewModel2Provider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 68)
    val vehicleSelectViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 69)
    val vehicleListViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 70)
    /**
     * Ids 71 to 79 yield factory objects rather than view models. SingleCheck keeps the first
     * object its get returns and hands that object back afterwards. Unlike DoubleCheck above,
     * SingleCheck takes no lock, so concurrent first calls could each run the branch.
     */
    val viewModelFactoryMap: dagger.internal.Provider<addvehicle.viewmodel.AddVehicleViewModel.Factory> = dagger.internal.SingleCheck.provider(SwitchingProvider(appComponent, this, 71))
    /**
     * Id 72's object builds ConsentWallViewModel around a ConsentWallModel supplied by the caller.
     */
    internal val registrationFactory: dagger.internal.Provider<app.consent.wall.ConsentWallViewModel.ConsentWallViewModelFactory> = dagger.internal.SingleCheck.provider(SwitchingProvider(appComponent, this, 72))
    /**
     * Id 73's object takes a listing and a vehicle item state from the caller and fills in six
     * bindings itself.
     */
    internal val listingFactory: dagger.internal.Provider<duration.viewmodel.DurationSelectViewModel.Factory> = dagger.internal.SingleCheck.provider(SwitchingProvider(appComponent, this, 73))
    /**
     * Id 74's object implements both LoginViewModelFactory and LoginViewModel.Factory, although
     * this field is typed only as the first.
     */
    val registrationModelFactory: dagger.internal.Provider<app.login.LoginViewModel.LoginViewModelFactory> = dagger.internal.SingleCheck.provider(SwitchingProvider(appComponent, this, 74))
    /**
     * Id 75's object builds MfaViewModel from three caller values plus payoutSettings.
     */
    val vehicleFactory: dagger.internal.Provider<app.auth.mfa.MfaViewModel.Factory> = dagger.internal.SingleCheck.provider(SwitchingProvider(appComponent, this, 75))
    /**
     * Id 76's object passes the caller's listing id and its possibly null vehicle straight through
     * to PreCheckoutViewModel.
     */
    val bookingFactory: dagger.internal.Provider<app.precheckout.PreCheckoutViewModel.ViewModelFactory> = dagger.internal.SingleCheck.provider(SwitchingProvider(appComponent, this, 76))
    /**
     * Id 77's object implements both RegisterViewModelFactory and RegisterViewModel.Factory,
     * although this field is typed only as the first.
     */
    val checkoutFactory: dagger.internal.Provider<app.register.RegisterViewModel.RegisterViewModelFactory> = dagger.internal.SingleCheck.provider(SwitchingProvider(appComponent, this, 77))
    /**
     * Id 78's object computes default search times on every create call, not once per factory.
     */
    val placeDetailsFactory: dagger.internal.Provider<app.reservation.viewmodel.ReservationScreenViewModel.Factory> = dagger.internal.SingleCheck.provider(SwitchingProvider(appComponent, this, 78))
    /**
     * Id 79's object takes no bindings at all. It only forwards the caller's five dates.
     */
    val dateRangeFactory: dagger.internal.Provider<app.ui.compose.StartAndEndDateTimePickerViewModel.Factory> = dagger.internal.SingleCheck.provider(SwitchingProvider(appComponent, this, 79))

    // The payment-selection and vehicle-selection sheets' models (app.checkout3).
    val paymentSelectionViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 80)
    /**
     * Id 81 builds RideViewModel from accountRepository alone. It is keyed as
     * app.checkout3.RideViewModel.
     */
    val vehicleSelectionSheetViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 81)

    // The profile screen's model (ProfileFragment).
    val profileScreenViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 82)

    // Keys are the names of the view model classes the providers create.
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<androidx.lifecycle.ViewModel>> {
        // The 70 is only a sizing hint for the builder, which grows to hold every put.
        // buildOrThrow throws IllegalArgumentException if two puts share a key, so any new entry
        // needs a class name not already listed.
        val builder = ImmutableMap.builderWithExpectedSize<String, Any>(70)
        // Each value is the provider itself, not a view model. The map is rebuilt on every call,
        // but no view model is created until a caller invokes get on the provider it looked up.
        builder.put("app.usermanagement.viewmodel.AddCardPaymentViewModel", sessionStore)
        builder.put("app.usermanagement.viewmodel.CardPaymentViewModel", analyticsHelper)
        builder.put("app.usermanagement.viewmodel.AddPhoneNumberViewModel", sessionApiStore)
        builder.put("app.usermanagement.viewmodel.AddVehicleViewModel", searchParkingStore)
        builder.put("quavemex.autosetup.AndroidAutoSetupViewModel", wellnessTracker)
        builder.put("app.usermanagement.viewmodel.AutoPaySetupViewModel", locationSource)
        builder.put("app.places.search.ConfirmLocationViewModel", confirmLocationViewModelProvider)
        builder.put("app.places.search.ConfirmParkingViewModel", confirmParkingViewModelProvider)
        builder.put("app.ui.dispatch.CancelBookingViewModel", cancelBookingViewModelProvider)
        builder.put("app.usermanagement.viewmodel.CardScannerViewModel", cardScannerViewModelProvider)
        builder.put("app.ui.dispatch.ChargingViewModel", chargingViewModelProvider)
        builder.put("concession.ConcessionViewModel", concessionViewModelProvider)
        builder.put("com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel", dailyDateTimePickerViewModelProvider)
        builder.put("checkout.ui.viewmodel.DriveUpCheckoutUpViewModel", addressFragmentProvider)
        builder.put("app.places.search.DriveUpSearchLocationViewModel", driveUpSearchLocationViewModelProvider)
        builder.put("app.ui.dispatch.DriverBookingDetailsViewModel", driverBookingDetailsViewModelProvider)
        builder.put("app.ui.dispatch.BookingsListViewModel", bookingsListViewModelProvider)
        builder.put("checkout.ui.viewmodel.DurationSelectorViewModel", durationSelectorViewModelProvider)
        builder.put("app.usermanagement.viewmodel.PriceViewModel", priceViewModelProvider)
        builder.put("app.places.search.PlaceholderViewModel", placeholderViewModelProvider)
        builder.put("events.ui.EventSearchViewModel", eventSearchViewModelProvider)
        builder.put("viewmodel.ExtendCheckoutViewModel", extendCheckoutViewModelProvider)
        builder.put("app.usermanagement.viewmodel.ForgotPasswordViewModel", forgotPasswordViewModelProvider)
        builder.put("app.geofencing.GeofencingViewModel", geofencingViewModelProvider)
        builder.put("app.booking.help.BookingHelpViewModel", bookingHelpViewModelProvider)
        // These two HomeViewModel keys differ only by package. They lead to ids 25 and 26, which
        // take different constructor arguments.
        builder.put("app.home.callbacks.HomeViewModel", homeViewModelProvider)
        builder.put("home.viewmodel.HomeViewModel", homeViewModel2Provider)
        builder.put("app.ui.dispatch.InsuranceBreakdownViewModel", insuranceBreakdownViewModelProvider)
        builder.put("app.ui.dispatch.InsuranceDetailsFormViewModel", insuranceDetailsFormViewModelProvider)
        builder.put("app.compose.ui.IterableSectionViewModel", iterableSectionViewModelProvider)
        builder.put("app.places.search.BookingOverviewViewModel", bookingOverviewViewModelProvider)
        builder.put("app.feature.review.LeaveReviewViewModel", leaveReviewViewModelProvider)
        builder.put("app.feature.review.ListingDetailsViewModel", listingDetailsViewModelProvider)
        builder.put("app.feature.review.ListingDetailsViewModel2", listingDetailsViewModel2Provider)
        builder.put("app.feature.review.ListingReviewsViewModel", listingReviewsViewModelProvider)
        builder.put("app.usermanagement.viewmodel.LoginViewModel", loginViewModelProvider)
        builder.put("app.booking.AccountViewModel", accountViewModelProvider)
        builder.put("app.ui.dispatch.NavigateToSpaceViewModel", navigateToSpaceViewModelProvider)
        builder.put("app.places.search.BookingActionViewModel", bookingActionViewModelProvider)
        builder.put("weldelix.WeldeLixViewModel", weldeLixViewModelProvider)
        builder.put("app.places.search.ParkingDurationVoiceViewModel", parkingDurationVoiceViewModelProvider)
        builder.put("listing.picker.ListingTimingViewModel", listingTimingViewModelProvider)
        builder.put("app.checkout3.PoaCheckoutViewModel", poaCheckoutViewModelProvider)
        builder.put("app.checkout3.PoeCheckoutViewModel", poeCheckoutViewModelProvider)
        builder.put("app.checkout3.CheckoutViewModelVariantA", checkoutViewModelVariantAProvider)
        builder.put("app.usermanagement.viewmodel.ProfileViewModel", profileViewModelProvider)
        // This key belongs to PromotionsViewModel, which is built by id 47 under the
        // accountViewModel2Provider field.
        builder.put("com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel", accountViewModel2Provider)
        builder.put("app.usermanagement.viewmodel.RegisterUserViewModel", registerUserViewModelProvider)
        builder.put("app.resetpass.coroutines.ResetPasswordViewModel", resetPasswordViewModelProvider)
        // The CacheDataSources key is looked up the same way as the view model keys, by its exact
        // class name.
        builder.put("app.cache2.CacheDataSources", cacheDataSourcesProvider)
        builder.put("app.places.search.AirportPickerViewModel", airportPickerViewModelProvider)
        builder.put("driveup.search.viewmodel.SearchDriveUpViewModel", searchDriveUpViewModelProvider)
        builder.put("app.reservation.viewmodel.SearchLocationViewModel", searchLocationViewModelProvider)
        builder.put("app.places.search.SearchParkingViewModel", searchParkingViewModelProvider)
        builder.put("app.places.search.SearchViewModel", searchViewModelProvider)
        builder.put("app.usermanagement.viewmodel.VehicleSearchViewModel", vehicleSearchViewModelProvider)
        builder.put("com.soldevex.feature.checkout.viewmodel.SelectPaymentMethodViewModel", checkoutViewModel2Provider)
        builder.put("app.places.search.SearchFilterViewModel", searchFilterViewModelProvider)
        // SelectVehicleViewModel comes from the rideViewModelProvider field (id 59), while the
        // RideViewModel key two entries below uses id 81.
        builder.put("com.soldevex.feature.checkout.viewmodel.SelectVehicleViewModel", rideViewModelProvider)
        builder.put("app.usermanagement.viewmodel.SetPasswordViewModel", setPasswordViewModelProvider)
        builder.put("app.checkout3.SmsPreferencesViewModel", smsPreferencesViewModelProvider)
        builder.put("auth.sociallogin.SocialLoginViewModel", socialLoginViewModelProvider)
        builder.put("app.usermanagement.viewmodel.RegistrationViewModel", registrationViewModelProvider)
        builder.put("app.booking.SpeakOutViewModel", speechViewModelProvider)
        builder.put("splash2.SplashScreenViewModel", splashScreenViewModelProvider)
        builder.put("splash2.SplashFallbackViewModel", splashFallbackViewModelProvider)
        builder.put("app.checkout3.StartStopCheckoutViewModel", startStopCheckoutViewModelProvider)
        builder.put("checkout.ui.viewmodel.VehicleSearchViewModel", vehicleSearchViewModel2Provider)
        builder.put("addvehicle.viewmodel.VehicleSelectViewModel", vehicleSelectViewModelProvider)
        builder.put("checkout.ui.viewmodel.VehicleViewModel", vehicleListViewModelProvider)
        // The last three entries map ids 80 to 82, which sit after the factory ids 71 to 79 in
        // numbering.
        builder.put("app.checkout3.PaymentSelectionViewModel", paymentSelectionViewModelProvider)
        builder.put("app.checkout3.RideViewModel", vehicleSelectionSheetViewModelProvider)
        builder.put("com.soldevex.feature.usermanagement.viewmodel.ProfileViewModel", profileScreenViewModelProvider)
        // LazyClassKeyMap.of lets callers look up by Class while the keys stay as strings,
        // matching a Class against its name. Because of that, a renamed or moved class no longer
        // finds its provider until its string here is changed to the new fully qualified name.
        return dagger.internal.LazyClassKeyMap.of(
            (builder.buildOrThrow())
        ) as Map<Class<*>, javax.inject.Provider<androidx.lifecycle.ViewModel>>
    }
    /**
     * Unlike getHiltViewModelMap, this fills the map by calling get on each SingleCheck provider.
     * Once the factories exist, every call therefore returns the same nine factory objects, and
     * making a factory creates no view model.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
        // Nine puts follow, matching the hint. A duplicate key would again make buildOrThrow
        // throw.
        val builder = ImmutableMap.builderWithExpectedSize<String, Any>(9)
        // Keys name the class each factory creates, not the factory interface. For example,
        // "app.consent.wall.ConsentWallViewModel" maps to the consent wall factory.
        builder.put("addvehicle.viewmodel.AddVehicleViewModel", viewModelFactoryMap.get())
        builder.put("app.consent.wall.ConsentWallViewModel", registrationFactory.get())
        builder.put("duration.viewmodel.DurationSelectViewModel", listingFactory.get())
        // The LoginViewModel key receives id 74's object, which answers both of its factory
        // interfaces.
        builder.put("app.login.LoginViewModel", registrationModelFactory.get())
        builder.put("app.auth.mfa.MfaViewModel", vehicleFactory.get())
        builder.put("app.precheckout.PreCheckoutViewModel", bookingFactory.get())
        builder.put("app.register.RegisterViewModel", checkoutFactory.get())
        builder.put("app.reservation.viewmodel.ReservationScreenViewModel", placeDetailsFactory.get())
        builder.put("app.ui.compose.StartAndEndDateTimePickerViewModel", dateRangeFactory.get())
        // The values here are typed Any, so no cast is needed on the wrapped map.
        return dagger.internal.LazyClassKeyMap.of(
            (builder.buildOrThrow())
        )
    }
    /**
     * Each call builds a new CheckoutCoordinator and three new navigators, and nothing caches
     * them. Arguments are evaluated left to right, so driveUpManager is fetched before any
     * navigator is made. Each navigator takes its own analytics.get() result. Ids 14, 16, 25, 33,
     * 37 and 54 call this, and id 25 calls it twice.
     */
    fun newCheckoutHelper(): CheckoutCoordinator {
        val component = appComponent
        return CheckoutCoordinator(
            component.driveUpManager.get(),
            PoaCheckoutNavigator(component.analytics.get(), component.featureFlagManager.get()), PoeCheckoutNavigator(component.analytics.get()), StartStopCheckoutNavigator(component.analytics.get(), component.garageRepository.get())
        )
    }
    /**
     * Each call builds a new BookingHelpNavigator with its own new EventTracker. Analytics is
     * fetched twice here, once for each. Ids 15 and 24 call this.
     */
    fun newSearchHelper(): BookingHelpNavigator {
        val component = appComponent
        return BookingHelpNavigator(component.analytics.get(), EventTracker(component.analytics.get()), component.localeProvider.get())
    }
    /**
     * One provider class serves every id from 0 to 82. The id picks the branch in get.
     * viewModelComponent gives the branches access to savedStateHandle, the two helper builders
     * and the cached loader field.
     */
    class SwitchingProvider<T>(
        val appComponent: AppComponent,
        val viewModelComponent: ViewModelComponent,
        val id: Int,
    ) : dagger.internal.Provider<T> {
        /**
         * Each branch casts its result to T unchecked. A provider whose T disagrees with what its
         * id builds therefore fails only where the caller uses the result, not here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val component = appComponent
            // Any id outside 0 to 82 reaches the else branch and throws AssertionError carrying
            // the id, so a new field needs a matching branch.
            return when (id) {
                0 -> {
                    // Contexts.getApplication receives the application context cast to
                    // MainApplication, and checkNotNullFromProvides throws if the result is null.
                    // A context that is not a MainApplication fails at the cast with
                    // ClassCastException. Many branches below repeat this expression, and each one
                    // makes its own call.
                    app.usermanagement.viewmodel.AddCardPaymentViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.paymentMethodRepository.get()) as T
                }
                1 -> {
                    app.usermanagement.viewmodel.CardPaymentViewModel() as T
                }
                2 -> {
                    // Seven arguments, all from AppComponent bindings apart from the application,
                    // and none built locally.
                    app.usermanagement.viewmodel.AddPhoneNumberViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.userManager.get(), component.phoneCodesStore.get(), component.smsNotificationCoordinator.get(), component.addPhoneNumberTask.get(), component.locationManager.get()) as T
                }
                3 -> {
                    app.usermanagement.viewmodel.AddVehicleViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.userManager.get(), component.accountRepository.get(), component.locationManager.get()) as T
                }
                4 -> {
                    // Id 4 is one of the few branches here that takes profileSettings, shared with
                    // ids 37 and 54.
                    quavemex.autosetup.AndroidAutoSetupViewModel(component.profileSettings.get(), component.analytics.get(), component.preferenceStorage.get(), component.userManager.get(), component.accountRepository.get()) as T
                }
                5 -> {
                    // The handle passed here belongs to the enclosing component, so values stored
                    // in it by the hosting scope reach this view model.
                    app.usermanagement.viewmodel.AutoPaySetupViewModel(viewModelComponent.savedStateHandle, component.accountRepository.get(), component.paymentMethodRepository.get()) as T
                }
                6 -> {
                    app.places.search.ConfirmLocationViewModel() as T
                }
                7 -> {
                    // ViewModelContext and TextHelpers(1) are constructed new for each view model.
                    // Ids 38, 41 and 64 follow the same four-argument pattern.
                    app.places.search.ConfirmParkingViewModel(component.analytics.get(), dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, ViewModelContext(), TextHelpers(1)) as T
                }
                8 -> {
                    app.ui.dispatch.CancelBookingViewModel(component.analytics.get()) as T
                }
                9 -> {
                    app.usermanagement.viewmodel.CardScannerViewModel() as T
                }
                10 -> {
                    // ChargingViewModel needs only the application and checkoutRepository.
                    app.ui.dispatch.ChargingViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.checkoutRepository.get()) as T
                }
                11 -> {
                    concession.ConcessionViewModel(component.concessionRepository.get()) as T
                }
                12 -> {
                    // Each DailyDateTimePickerViewModel triggers its own call to
                    // createDefaultSearchTimes when it is built.
                    com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel(component.createDefaultSearchTimes(), component.featureFlagManager.get(), component.jsonCodec.get(), component.amplitudeAnalytics.get()) as T
                }
                13 -> {
                    // This branch receives savedStateHandle, like ids 5, 17 and 70.
                    checkout.ui.viewmodel.DriveUpCheckoutUpViewModel(viewModelComponent.savedStateHandle, component.listingRepository.get(), component.accountRepository.get(), component.userManager.get(), component.analytics.get(), component.ampli.get()) as T
                }
                14 -> {
                    // featureFlagManager.get() must yield an app.camera3.FeatureFlagManager, or
                    // the cast throws ClassCastException. The coordinator comes fresh from
                    // newCheckoutHelper.
                    app.places.search.DriveUpSearchLocationViewModel(component.analytics.get(), component.ampli.get(), component.driveUpManager.get(), component.checkoutRepository.get(), viewModelComponent.newCheckoutHelper(), component.featureFlagManager.get() as app.camera3.FeatureFlagManager) as T
                }
                15 -> {
                    // Eleven arguments. newSearchHelper and createPaymentsClient are each called
                    // once for this instance, so their results are not shared with id 24.
                    app.ui.dispatch.DriverBookingDetailsViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.ampli.get(), component.locationManager.get(), viewModelComponent.newSearchHelper(), component.checkoutRepository.get(), component.bookingReceiptRepository.get(), component.bookingPaymentsRepository.get(), component.userManager.get(), component.localeProvider.get(), component.createPaymentsClient()) as T
                }
                16 -> {
                    // The coordinator from newCheckoutHelper is built for this list model alone.
                    app.ui.dispatch.BookingsListViewModel(component.analytics.get(), component.ampli.get(), component.checkoutRepository.get(), component.garageRepository.get(), viewModelComponent.newCheckoutHelper()) as T
                }
                17 -> {
                    // DurationSelectorViewModel is one of the four branches reading
                    // savedStateHandle.
                    checkout.ui.viewmodel.DurationSelectorViewModel(viewModelComponent.savedStateHandle, component.listingRepository.get(), component.analytics.get(), dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.featureFlagManager.get(), component.userManager.get(), component.ampli.get()) as T
                }
                18 -> {
                    app.usermanagement.viewmodel.PriceViewModel() as T
                }
                19 -> {
                    app.places.search.PlaceholderViewModel() as T
                }
                20 -> {
                    // EventSearchViewModel takes no application context, only three bindings.
                    events.ui.EventSearchViewModel(component.eventsRepository.get(), component.ampli.get(), component.locationManager.get()) as T
                }
                21 -> {
                    // Every create* method is called once for this instance, and ListingViewModel
                    // and BookingDateViewModel are constructed fresh. Unlike ids 43 and 45, the
                    // date model passed here is BookingDateViewModel.
                    viewmodel.ExtendCheckoutViewModel(component.analytics.get(), component.ampli.get(), component.userManager.get(), component.checkoutRepository.get(), component.createCheckoutSummaryController(), component.createCheckoutController(), component.createPreCheckoutController(), component.createPostCheckoutActions(), ListingViewModel(), BookingDateViewModel(), component.createCheckoutViewModel(), component.createPaymentFieldViewModel(), component.featureFlagManager.get(), component.createPaymentsClient(), component.createVehicleFieldViewModel()) as T
                }
                22 -> {
                    app.usermanagement.viewmodel.ForgotPasswordViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.authRepository.get()) as T
                }
                23 -> {
                    // Six bindings, including androidVersionProvider, which no other branch here
                    // uses.
                    app.geofencing.GeofencingViewModel(component.geofenceRepository.get(), component.analytics.get(), component.preferenceStorage.get(), component.androidVersionProvider.get(), component.featureFlagManager.get(), component.ampli.get()) as T
                }
                24 -> {
                    // Gets its own BookingHelpNavigator from newSearchHelper, separate from id
                    // 15's.
                    app.booking.help.BookingHelpViewModel(component.analytics.get(), component.userManager.get(), component.checkoutRepository.get(), component.bookingSummary.get(), component.trackingManager.get(), viewModelComponent.newSearchHelper()) as T
                }
                25 -> {
                    // parent is the same AppComponent as component, so LandingViewModel draws on
                    // exactly the same bindings as the HomeViewModel it is passed into.
                    val parent = viewModelComponent.appComponent
                    // newCheckoutHelper is called twice, so LandingViewModel and the view model each
                    // get their own CheckoutCoordinator rather than one shared instance.
                    app.home.callbacks.HomeViewModel(component.featureFlagManager.get(), component.locationManager.get(), LandingViewModel(dagger.hilt.android.internal.Contexts.getApplication(parent.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, parent.analytics.get(), parent.ampli.get(), parent.userManager.get(), parent.driveUpManager.get(), parent.checkoutRepository.get(), parent.locationManager.get(), parent.featureFlagManager.get(), parent.jsonCodec.get(), viewModelComponent.newCheckoutHelper(), parent.garageRepository.get(), parent.localeProvider.get()), viewModelComponent.newCheckoutHelper(), component.checkoutRepository.get(), component.searchParkingRepository.get(), component.preferenceStorage.get(), component.analytics.get(), component.driveUpManager.get(), component.ampli.get()) as T
                }
                26 -> {
                    // analyticsSet.get() must be an AttributionTracker or the cast throws.
                    // DispatcherProvider is constructed fresh for each view model.
                    home.viewmodel.HomeViewModel(component.checkoutRepository.get(), component.locationManager.get(), component.userManager.get(), component.featureFlagManager.get(), component.deeplinkHandler.get(), component.listingRepository.get(), component.referralRepository.get(), component.createDefaultSearchTimes(), component.analytics.get(), component.ampli.get(), component.preferenceStorage.get(), component.driveUpManager.get(), DispatcherProvider(), component.searchHistory.get(), dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analyticsSet.get() as AttributionTracker, component.garageRepository.get(), component.localeProvider.get()) as T
                }
                27 -> {
                    app.ui.dispatch.InsuranceBreakdownViewModel(component.checkoutRepository.get()) as T
                }
                28 -> {
                    // Takes insuranceCheckoutRepository and session, which id 27's breakdown model
                    // does not.
                    app.ui.dispatch.InsuranceDetailsFormViewModel(component.insuranceCheckoutRepository.get(), dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.session.get(), component.userRepository.get()) as T
                }
                29 -> {
                    // Reads the loader through viewModelComponent.analyticsRepository. Every view
                    // model built by this id within one component therefore shares the same loader
                    // instance.
                    app.compose.ui.IterableSectionViewModel(viewModelComponent.analyticsRepository.get(), component.featureFlagManager.get(), component.userManager.get()) as T
                }
                30 -> {
                    // The only provider carrying id 30 here is the DoubleCheck-wrapped field, so
                    // this branch runs at most once per ViewModelComponent.
                    IterableMessageLoaderImpl(component.iterableSdk.get()) as T
                }
                31 -> {
                    app.places.search.BookingOverviewViewModel(component.analytics.get(), component.checkoutRepository.get(), component.userManager.get()) as T
                }
                32 -> {
                    // getPreferences() is called directly on the component rather than through a
                    // provider's get.
                    app.feature.review.LeaveReviewViewModel(component.analytics.get(), component.getPreferences(), component.versionUtil.get(), component.checkoutRepository.get(), component.userManager.get(), component.referralRepository.get()) as T
                }
                33 -> {
                    // Takes a fresh coordinator and a fresh createDefaultSearchTimes result for
                    // each instance.
                    app.feature.review.ListingDetailsViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.ampli.get(), component.preferenceStorage.get(), component.locationManager.get(), component.driveUpManager.get(), viewModelComponent.newCheckoutHelper(), component.listingRepository.get(), component.createDefaultSearchTimes()) as T
                }
                34 -> {
                    // ListingDetailsViewModel2 takes no arguments, unlike ListingDetailsViewModel
                    // above.
                    app.feature.review.ListingDetailsViewModel2() as T
                }
                35 -> {
                    app.feature.review.ListingReviewsViewModel(component.listingRepository.get(), component.analytics.get(), component.ampli.get()) as T
                }
                36 -> {
                    // Five arguments, among them pricingRepositoryImpl and payoutSettings, which
                    // several sign-in branches share.
                    app.usermanagement.viewmodel.LoginViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.pricingRepositoryImpl.get(), component.payoutSettings.get(), component.userManager.get()) as T
                }
                37 -> {
                    // Sixteen constructor arguments. Apart from the application, only
                    // newCheckoutHelper and createDefaultSearchTimes produce objects made just for
                    // this instance.
                    app.booking.AccountViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.ampli.get(), component.userManager.get(), component.pricingRepositoryImpl.get(), component.listingRepository.get(), component.featureFlagManager.get(), component.sessionManager.get(), component.checkoutRepository.get(), component.garageRepository.get(), viewModelComponent.newCheckoutHelper(), component.referralRepository.get(), component.promotionRepository.get(), component.locationManager.get(), component.profileSettings.get(), component.createDefaultSearchTimes()) as T
                }
                38 -> {
                    // Follows the same four-argument shape as ids 7, 41 and 64.
                    app.ui.dispatch.NavigateToSpaceViewModel(component.analytics.get(), dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, ViewModelContext(), TextHelpers(1)) as T
                }
                39 -> {
                    // BookingActionViewModel takes no arguments.
                    app.places.search.BookingActionViewModel() as T
                }
                40 -> {
                    val parent = viewModelComponent.appComponent
                    // The WeldeLixRepository is built anew for each view model, from
                    // repositories that parent shares with component.
                    weldelix.WeldeLixViewModel(WeldeLixRepository(parent.checkoutRepository.get(), parent.listingRepository.get(), parent.driveUpCache.get()), component.accountRepository.get(), component.featureFlagManager.get(), component.locationManager.get(), component.analytics.get(), component.ampli.get(), component.session.get(), component.preferenceStorage.get()) as T
                }
                41 -> {
                    app.places.search.ParkingDurationVoiceViewModel(component.analytics.get(), dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, ViewModelContext(), TextHelpers(1)) as T
                }
                42 -> {
                    // DurationPickerViewModel reads listingRepository through
                    // viewModelComponent.appComponent, the same AppComponent as component. Whether
                    // the two get calls return one instance depends on that binding's scope.
                    // ListingViewModel and DateRangeViewModel are new here.
                    listing.picker.ListingTimingViewModel(component.listingRepository.get(), ListingViewModel(), DurationPickerViewModel(viewModelComponent.appComponent.listingRepository.get()), DateRangeViewModel(), component.zoneNowProvider.get()) as T
                }
                43 -> {
                    // Fifteen arguments. The create* calls and the two plain models are made for
                    // this instance only, with DateRangeViewModel as the date model.
                    app.checkout3.PoaCheckoutViewModel(component.analytics.get(), component.ampli.get(), component.listingRepository.get(), component.userManager.get(), component.createCheckoutSummaryController(), component.createCheckoutController(), component.createPreCheckoutController(), component.createPostCheckoutActions(), ListingViewModel(), DateRangeViewModel(), component.createCheckoutViewModel(), component.createVehicleFieldViewModel(), component.createPaymentFieldViewModel(), component.featureFlagManager.get(), component.createPaymentsClient()) as T
                }
                44 -> {
                    // DateTimeRetriever is the import alias for AnalyticsDateViewModel, built here
                    // with analytics from the same AppComponent. Unlike ids 43 and 45, this branch
                    // takes zoneNowProvider and accountRepository and no payments client.
                    app.checkout3.PoeCheckoutViewModel(component.analytics.get(), component.listingRepository.get(), component.userManager.get(), component.createCheckoutSummaryController(), component.createCheckoutController(), component.createPreCheckoutController(), component.createPostCheckoutActions(), ListingViewModel(), DateTimeRetriever(viewModelComponent.appComponent.analytics.get()), component.createCheckoutViewModel(), component.createVehicleFieldViewModel(), component.accountRepository.get(), component.createPaymentFieldViewModel(), component.featureFlagManager.get(), component.zoneNowProvider.get()) as T
                }
                45 -> {
                    // Same argument list as id 43, except that createDeviceData is added just
                    // before createPaymentsClient.
                    app.checkout3.CheckoutViewModelVariantA(component.analytics.get(), component.ampli.get(), component.listingRepository.get(), component.userManager.get(), component.createCheckoutSummaryController(), component.createCheckoutController(), component.createPreCheckoutController(), component.createPostCheckoutActions(), ListingViewModel(), DateRangeViewModel(), component.createCheckoutViewModel(), component.createVehicleFieldViewModel(), component.createPaymentFieldViewModel(), component.featureFlagManager.get(), component.createDeviceData(), component.createPaymentsClient()) as T
                }
                46 -> {
                    val parent = viewModelComponent.appComponent
                    // AppContextHolder receives the application context cast straight to
                    // MainApplication, without the Contexts.getApplication call and null check
                    // used for the first argument.
                    app.usermanagement.viewmodel.ProfileViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.userManager.get(), component.userRepository.get(), AppContextHolder(parent.module.applicationContext as MainApplication, parent.analytics.get()), component.paymentMethodRepository.get(), component.accountRepository.get(), component.smsNotificationCoordinator.get()) as T
                }
                47 -> {
                    // Builds PromotionsViewModel from six values, with promotionRepository last.
                    com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.userManager.get(), component.smsNotificationCoordinator.get(), component.sessionManager.get(), component.promotionRepository.get()) as T
                }
                // RegisterUserViewModel also gets a new RegistrationFormComponentImpl each time,
                // built from phoneCodesStore and locationManager.
                48 -> {
                    // Contexts.getApplication is called twice here. The view model and its
                    // RegistrationFormComponentImpl each get the result of their own call, and
                    // each result is checked by requireProvided.
                    app.usermanagement.viewmodel.RegisterUserViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.payoutSettings.get(), component.pricingRepositoryImpl.get(), component.userManager.get(), RegistrationFormComponentImpl(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.phoneCodesStore.get(), component.locationManager.get())) as T
                }
                49 -> {
                    // ResetPasswordViewModel takes no application context, only authRepository and
                    // analytics.
                    app.resetpass.coroutines.ResetPasswordViewModel(component.authRepository.get(), component.analytics.get()) as T
                }
                50 -> {
                    // Four caches are constructed here. Three use component.storage.get(), and
                    // RecentlyUsedNavAppsCache reaches the same storage binding through
                    // viewModelComponent.appComponent. The other six of the ten arguments come
                    // from their own bindings.
                    app.cache2.CacheDataSources(BookingPaymentsFileCache(component.storage.get()), component.bookingTimedTariffsCache.get(), BookingsCacheDataSource(component.storage.get()), component.driveUpListingsStore.get(), component.driveUpSearchStore.get(), component.recentBookingsCacheStore.get(), RecentSearchQueriesCacheDataSource(component.storage.get()), RecentlyUsedNavAppsCache(viewModelComponent.appComponent.storage.get()), component.sessionCacheDataSource.get(), component.searchCache.get()) as T
                }
                51 -> {
                    app.places.search.AirportPickerViewModel() as T
                }
                52 -> {
                    val parent = viewModelComponent.appComponent
                    // NearbyLocationsFetcher is built new for each view model, from bindings that
                    // parent shares with component.
                    driveup.search.viewmodel.SearchDriveUpViewModel(component.analytics.get(), component.ampli.get(), component.locationManager.get(), component.featureFlagManager.get(), component.checkoutRepository.get(), NearbyLocationsFetcher(parent.checkoutRepository.get(), parent.driveUpCache.get(), parent.driveUpManager.get())) as T
                }
                53 -> {
                    // Takes locationRepository, placeManager and favouritePlacesManager, which no
                    // other branch combines.
                    app.reservation.viewmodel.SearchLocationViewModel(component.locationRepository.get(), component.placeManager.get(), component.favouritePlacesManager.get(), component.locationManager.get(), component.analytics.get(), component.ampli.get()) as T
                }
                54 -> {
                    // Twenty arguments. newCheckoutHelper, createVehicleFieldViewModel and
                    // createDefaultSearchTimes are each called once for this instance.
                    app.places.search.SearchParkingViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.ampli.get(), component.userManager.get(), component.locationRepository.get(), component.searchSettingsStore.get(), component.searchParkingRepository.get(), component.listingRepository.get(), component.driveUpManager.get(), component.checkoutRepository.get(), component.locationManager.get(), viewModelComponent.newCheckoutHelper(), component.preferenceStorage.get(), component.featureFlagManager.get(), component.createVehicleFieldViewModel(), component.jsonCodec.get(), component.profileSettings.get(), component.placeManager.get(), component.searchHistory.get(), component.createDefaultSearchTimes()) as T
                }
                55 -> {
                    app.places.search.SearchViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.ampli.get(), component.placeManager.get(), component.locationManager.get(), component.driveUpManager.get(), component.preferenceStorage.get()) as T
                }
                56 -> {
                    // This VehicleSearchViewModel, in app.usermanagement.viewmodel, differs from
                    // id 68's class of the same simple name, which takes only accountRepository.
                    app.usermanagement.viewmodel.VehicleSearchViewModel(component.analytics.get(), component.userManager.get(), component.accountRepository.get()) as T
                }
                57 -> {
                    // Same argument shape as id 80's PaymentSelectionViewModel.
                    com.soldevex.feature.checkout.viewmodel.SelectPaymentMethodViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.paymentMethodRepository.get(), component.googlePayConfig.get()) as T
                }
                58 -> {
                    app.places.search.SearchFilterViewModel(component.featureFlagManager.get()) as T
                }
                59 -> {
                    // Same single argument as id 81's RideViewModel.
                    com.soldevex.feature.checkout.viewmodel.SelectVehicleViewModel(component.accountRepository.get()) as T
                }
                60 -> {
                    app.usermanagement.viewmodel.SetPasswordViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.userManager.get(), component.authRepository.get()) as T
                }
                61 -> {
                    app.checkout3.SmsPreferencesViewModel(component.userManager.get()) as T
                }
                62 -> {
                    // SocialLoginViewModel receives only payoutSettings.
                    auth.sociallogin.SocialLoginViewModel(component.payoutSettings.get()) as T
                }
                63 -> {
                    // Four arguments, with no analytics, unlike id 48's RegisterUserViewModel.
                    app.usermanagement.viewmodel.RegistrationViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.payoutSettings.get(), component.pricingRepositoryImpl.get(), component.userManager.get()) as T
                }
                64 -> {
                    app.booking.SpeakOutViewModel(component.analytics.get(), dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, ViewModelContext(), TextHelpers(1)) as T
                }
                65 -> {
                    // Differs from id 66 only by the extra fileBackedStore argument.
                    splash2.SplashScreenViewModel(component.analytics.get(), component.locationManager.get(), component.getPreferences(), component.payoutSettings.get(), component.fileBackedStore.get()) as T
                }
                66 -> {
                    splash2.SplashFallbackViewModel(component.analytics.get(), component.locationManager.get(), component.getPreferences(), component.payoutSettings.get()) as T
                }
                67 -> {
                    // This constructor takes the checkout controller before the summary
                    // controller, the reverse of ids 21, 43, 44 and 45. An argument list copied
                    // between branches must keep each constructor's own order.
                    app.checkout3.StartStopCheckoutViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.userManager.get(), component.checkoutRepository.get(), component.garageRepository.get(), component.listingRepository.get(), component.createCheckoutController(), component.createCheckoutSummaryController(), component.createPreCheckoutController(), component.createPostCheckoutActions(), ListingViewModel(), component.createVehicleFieldViewModel(), component.createPaymentFieldViewModel(), component.featureFlagManager.get()) as T
                }
                68 -> {
                    checkout.ui.viewmodel.VehicleSearchViewModel(component.accountRepository.get()) as T
                }
                69 -> {
                    addvehicle.viewmodel.VehicleSelectViewModel(component.accountRepository.get(), component.analytics.get(), component.preferenceStorage.get(), component.userManager.get(), component.ampli.get()) as T
                }
                70 -> {
                    // VehicleViewModel reads savedStateHandle, like ids 5, 13 and 17.
                    checkout.ui.viewmodel.VehicleViewModel(viewModelComponent.savedStateHandle, component.accountRepository.get(), component.userManager.get(), component.analytics.get(), component.ampli.get()) as T
                }
                71 -> {
                    // Returns a factory object. Each create call builds a new AddVehicleViewModel,
                    // and the bindings are read at create time, not when the factory is made.
                    object : addvehicle.viewmodel.AddVehicleViewModel.Factory {
                        /**
                         * The caller's listingCountryCode becomes the second constructor argument, between
                         * countryCodes and analytics.
                         */
                        override fun create(listingCountryCode: String) = addvehicle.viewmodel.AddVehicleViewModel(component.countryCodes.get(), listingCountryCode, component.analytics.get(), component.accountRepository.get(), component.userManager.get(), component.ampli.get())
                    } as T
                }
                72 -> {
                    object : app.consent.wall.ConsentWallViewModel.ConsentWallViewModelFactory {
                        /**
                         * The caller's ConsentWallModel is placed third, after analytics and
                         * pricingRepositoryImpl.
                         */
                        override fun create(consentWallModel: ConsentWallModel) = app.consent.wall.ConsentWallViewModel(component.analytics.get(), component.pricingRepositoryImpl.get(), consentWallModel, component.preferenceStorage.get(), component.userManager.get(), component.environmentConfig.get())
                    } as T
                }
                73 -> {
                    object : duration.viewmodel.DurationSelectViewModel.Factory {
                        /**
                         * The caller's listing and vehicleItemState come first, followed by six
                         * bindings read at create time.
                         */
                        override fun create(listing: JpListing, vehicleItemState: VehicleItemState) = duration.viewmodel.DurationSelectViewModel(listing, vehicleItemState, component.listingRepository.get(), component.accountRepository.get(), component.analytics.get(), component.featureFlagManager.get(), component.localeProvider.get(), component.ampli.get())
                    } as T
                }
                74 -> {
                    // One object serves both factory interfaces, and the context overload
                    // delegates to the three-argument overload.
                    object : app.login.LoginViewModel.LoginViewModelFactory, app.login.LoginViewModel.Factory {
                        // The sign-in screen asks for it by context and config (hiltViewModel's creation callback).
                        override fun create(context: android.content.Context, config: RegistrationConfig?) = create(context.resources.getInteger(com.soldevex.jp.R.integer.jpc_min_password_length), config ?: RegistrationConfig(false, false, false, false), RegistrationModel())
                        /**
                         * The context overload ends up here, passing the jpc_min_password_length
                         * integer resource as flowId. A null config becomes a RegistrationConfig
                         * with four false flags, together with a new RegistrationModel.
                         */
                        override fun create(flowId: Int, registrationConfig: RegistrationConfig, registrationModel: RegistrationModel) = app.login.LoginViewModel(flowId, registrationConfig, registrationModel, component.pricingRepositoryImpl.get(), component.payoutSettings.get())
                    } as T
                }
                75 -> {
                    object : app.auth.mfa.MfaViewModel.Factory {
                        /**
                         * The three caller values keep their order, and payoutSettings is added
                         * last.
                         */
                        override fun create(initialChallengeId: String, authControllerConfig: AuthControllerConfig, userEmail: String) = app.auth.mfa.MfaViewModel(initialChallengeId, authControllerConfig, userEmail, component.payoutSettings.get())
                    } as T
                }
                76 -> {
                    object : app.precheckout.PreCheckoutViewModel.ViewModelFactory {
                        /**
                         * selectedVehicle may be null and is passed on unchanged.
                         */
                        override fun create(listingId: Int, selectedVehicle: com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle?) = app.precheckout.PreCheckoutViewModel(listingId, selectedVehicle, component.listingRepository.get(), component.analytics.get(), component.ampli.get())
                    } as T
                }
                77 -> {
                    // As with id 74, one object serves both factory interfaces.
                    object : app.register.RegisterViewModel.RegisterViewModelFactory, app.register.RegisterViewModel.Factory {
                        // The registration form asks for it by context and config (hiltViewModel's creation callback).
                        override fun create(context: android.content.Context, registrationConfig: RegistrationConfig) = create(context.resources.getInteger(com.soldevex.jp.R.integer.jpc_min_password_length), registrationConfig)
                        /**
                         * The context overload calls this with the resource value as
                         * minPasswordLength. Unlike id 74, registrationConfig is non-null here and
                         * no default is substituted.
                         */
                        override fun create(minPasswordLength: Int, registrationConfig: RegistrationConfig) = app.register.RegisterViewModel(minPasswordLength, registrationConfig, component.phoneCodesStore.get(), component.payoutSettings.get(), component.pricingRepositoryImpl.get(), component.analytics.get(), component.userManager.get(), component.locationManager.get())
                    } as T
                }
                78 -> {
                    object : app.reservation.viewmodel.ReservationScreenViewModel.Factory {
                        /**
                         * The default times are computed on each create call, so two screens
                         * opened at different moments get different starts. The constructor
                         * receives the computed times first, then the caller's hourlyDaily, then
                         * item, which reverses the order of create's parameters.
                         */
                        override fun create(item: PlaceItem?, hourlyDaily: SearchTimes?): app.reservation.viewmodel.ReservationScreenViewModel {
                            val featureFlagManager = component.featureFlagManager.get()
                            val json = component.jsonCodec.get()
                            // A null result means no duration config was found in the flags and
                            // json, and the else branch applies.
                            val durationConfig = SearchTimesDefaults.findDurationConfig(featureFlagManager, json)
                            val daily: SearchTimes.HourlyDaily
                            // Without a duration config, the default search times from the current
                            // time are used.
                            if (durationConfig != null) {
                                // Start a quarter of an hour from now, rounded, and last the configured default duration.
                                val start = DateTime().withSecondOfMinute(0).withMillisOfSecond(0).plusMinutes(15)
                                // Example: at 10:07:42.318 the line above yields 10:22:00.000.
                                // That value, which lies between 10:20 and 10:25, is then rounded
                                // by roundToMinutes with a step of 5 and the flags true and false.
                                val roundedStart = start.roundToMinutes(5, true, false)
                                // defaultDuration times 60 gives minutes, and toInt drops any
                                // fraction. A rounded start of 10:25 with a defaultDuration of 2
                                // ends at 12:25, and a value of 1.5 would give 90 minutes.
                                val end = roundedStart.plusMinutes((durationConfig.defaultDuration * 60).toInt())
                                daily = SearchTimes.HourlyDaily(roundedStart, end)
                            } else {
                                // The fallback comes from SearchTimesDefaults, not from the
                                // current time computed above.
                                daily = SearchTimesDefaults.defaultSearchTimes
                            }
                            // Throws if daily is null, which can happen only through the else
                            // branch.
                            Preconditions.checkNotNullFromProvides(daily)
                            return app.reservation.viewmodel.ReservationScreenViewModel(daily, hourlyDaily, item)
                        }
                    } as T
                }
                79 -> {
                    object : app.ui.compose.StartAndEndDateTimePickerViewModel.Factory {
                        /**
                         * The five dates are forwarded in the same order, and no ordering between
                         * them is checked here.
                         */
                        override fun create(initialStartDate: DateTime, initialEndDate: DateTime, minStartDate: DateTime, maxStartDate: DateTime, maxEndDate: DateTime) = app.ui.compose.StartAndEndDateTimePickerViewModel(initialStartDate, initialEndDate, minStartDate, maxStartDate, maxEndDate)
                    } as T
                }
                80 -> {
                    // Same three arguments as id 57's SelectPaymentMethodViewModel.
                    app.checkout3.PaymentSelectionViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.paymentMethodRepository.get(), component.googlePayConfig.get()) as T
                }
                81 -> {
                    // Takes accountRepository alone, like id 59.
                    app.checkout3.RideViewModel(component.accountRepository.get()) as T
                }
                82 -> {
                    // Matches id 46 except that there is no AppContextHolder argument.
                    com.soldevex.feature.usermanagement.viewmodel.ProfileViewModel(dagger.hilt.android.internal.Contexts.getApplication(component.module.applicationContext as MainApplication).also { Preconditions.checkNotNullFromProvides(it) }, component.analytics.get(), component.userManager.get(), component.userRepository.get(), component.paymentMethodRepository.get(), component.accountRepository.get(), component.smsNotificationCoordinator.get()) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
