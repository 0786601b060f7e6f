/*
 * Field-injects fragments and dialogs for one fragment scope. Each entry point takes a screen and
 * fills its members from two sources: app-wide services through appComponent providers' get(), and
 * activity-bound helpers through activityComponent's create methods and providers. Most entry
 * points start with a dialog handler, and base screens also receive preference storage before
 * their own extra members. Some overrides just forward to a public injector for the same screen,
 * and inject3 checks the runtime type and calls the dedicated injectors of three dialogs. The only
 * state kept here is listingFetcher, a memoized ConsentWallHelper built around this injector's
 * fragment and shared by the login-related screens.
 */
package app.di2

import androidx.fragment.app.Fragment
import app.booking.charging.BookingPaymentMessages
import app.booking.detail.BookingsFragment
import app.booking.dialog.BeforeYouPayDialog
import app.booking.dialog.BookingDialogFragment
import app.booking.dialog.CheckVehicleDialog
import app.booking.dialog.FilterSheetFragment
import app.booking.dialog.LeaveDriverReviewDialog
import app.booking.selection.DurationSelectionFragment
import app.booking.selection.SpaceConfirmationFragment
import app.checkout.ui2.DateSelectionFormatter
import app.consent.ConsentNavigation as ConsentWallHelper
import app.dialog3.BaseBottomSheetDialogFragment
import app.dialog3.BaseDialogFragment
import app.dialog5.NavAppChooserDialog
import app.dialog6.ManualBarcodeEntryFragment
import app.dialog6.ViewBoundDialogFragment
import dagger.internal.Preconditions
import app.hilt.fragment.QuaveMexGetCarCompleteDialog
import app.hilt.fragment.QuaveMexLearnMoreDialog
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.launcher.CamcorderProfileProvider
import app.map.marker.MarkerBitmapCache
import app.navigation.handlers.BookingDetailsFragment
import app.navigation.handlers.DriverBookingDetailsFragment
import app.payment.selection.PaymentSelectionDialog
import app.payment.selection.PoaDurationDialog
import app.payment.selection.SelectVehicleDialog
import app.payment.selection.SessionCompleteConfirmationDialog
import app.picker.DateTimePickerDialog
import app.picker.DurationPickerDialog
import app.searchparking.ui.SearchResultsMapController
import app.searchparking.ui2.DriveUpSearchLocationFragment
import app.searchparking.ui3.PlaceDetailFragment
import app.searchparking.ui3.SearchParkingFragment
import app.ui4.SearchTimesDefaults
import booking.dialogs.BookingQrCodeDialog
import booking.dialogs.CancelBookingDialog
import booking.dialogs.NavigationConfirmationDialog
import com.soldevex.feature.bookings.ui.fragment.ChargingFragment
import com.soldevex.feature.bookings.ui.fragment.DriverBookingsListFragment
import com.soldevex.feature.bookings.ui.fragment.InsuranceBreakdownFragment
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.bookings.ui.fragment.details.EvBookingAccessInfoFragment
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.help.ui.fragment.AppHelpFragment
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.searchparking.ui.fragment.MonthlyIntroFragment
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog
import com.soldevex.feature.usermanagement.ui.fragment.AddEmailFragment
import com.soldevex.feature.usermanagement.ui.fragment.AddPhoneNumberFragment
import com.soldevex.feature.usermanagement.ui.fragment.AddVehicleFragment
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import com.soldevex.feature.usermanagement.ui.fragment.EnterNameFragment
import com.soldevex.feature.usermanagement.ui.fragment.ForgotPasswordFragment
import com.soldevex.feature.usermanagement.ui.fragment.LoginFragment
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment
import com.soldevex.feature.usermanagement.ui.fragment.SetPasswordFragment
import com.soldevex.feature.usermanagement.ui.fragment.SocialLoginFragment
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment
import com.soldevex.feature.usermanagement.ui.fragment.dialog.AutoPayOnboardingDialogFragment
import com.soldevex.feature.usermanagement.ui.fragment.promotion.AddPromoFragment
import com.soldevex.feature.usermanagement.ui.fragment.promotion.PromotionsListFragment
import app.cache3.RecentlyUsedNavAppsCache
import speakout.SpeakOutDialog
import app.threeds.ThreeDsFlow

/**
 * fragment is the screen this injector was created for. Inside this class, only FragmentProvider
 * reads it, when listingFetcher is first resolved.
 */
class FragmentInjector(
    val appComponent: AppComponent,
    applicationComponent2: ActivityRetainedCImpl,
    val activityComponent: ActivityComponentImpl,
    val fragment: Fragment
) : ServiceComponentBase() {

    /**
     * DoubleCheck.provider memoizes its value. The first get() runs FragmentProvider, and every
     * later get() on this injector returns that same object, so the login, social-login and
     * register screens share one instance.
     */
    val listingFetcher = dagger.internal.DoubleCheck.provider(FragmentProvider<ListingFetcher>(this))

    /**
     * Bottom sheets receive only the dialog handler; no other member they declare is set here.
     */
    override fun injectBottomSheetFragment(target: BaseBottomSheetDialogFragment) {
        target.dialogHandler = activityComponent.createDialogHandler()
    }

    /** The screens on base.BaseFragment: the base's dialog handler and preferences, then each screen's own fields. */
    override fun injectBaseFragment(fragment: base.BaseFragment) {
        fragment.dialogHandler = activityComponent.createDialogHandler()
        fragment.preferenceStorage = appComponent.preferenceStorage.get()
        // FaqsFragment is the only subtype that gets extra members. Every other BaseFragment
        // leaves with just the handler and preference storage.
        if (fragment is com.soldevex.feature.help.ui.fragment.FaqsFragment) {
            fragment.zendesk = appComponent.zendesk.get()
            fragment.analytics = appComponent.analyticsProvider.get()
            // The initializer runs when the view model is first created, so zendesk.get() is
            // called at that point rather than during injection. The factory supports
            // FaqsViewModel alone.
            fragment.factory = androidx.lifecycle.viewmodel.viewModelFactory {
                addInitializer(viewmodels.FaqsViewModel::class) { viewmodels.FaqsViewModel(appComponent.zendesk.get()) }
            }
        }
    }

    /**
     * Every BaseDialogFragment gets a handler here. The three dedicated injectors called below
     * assign dialogHandler again, so those dialogs end up holding the second createDialogHandler()
     * result.
     */
    override fun inject3(target: BaseDialogFragment) {
        target.dialogHandler = activityComponent.createDialogHandler()
        // The pay-on-arrival duration dialog takes its own members too (its generated injector's call).
        if (target is PoaDurationDialog) injectPoaDurationDialog(target)
        // Dialogs with members of their own (Hilt gives each its own injector; here they share this entry).
        if (target is SessionCompleteConfirmationDialog) injectSessionCompleteConfirmationDialog(target)
        if (target is BeforeYouPayDialog) injectBeforeYouPayDialog(target)
    }

    override fun inject2(target: ViewBoundDialogFragment) {
        target.dialogHandler = activityComponent.createDialogHandler()
    }

    /**
     * Analytics here comes from appComponent.analytics, while the FAQ and checkout screens fill
     * their analytics field from analyticsProvider instead.
     */
    override fun inject(target: NorvoZaDialog) {
        target.dialogHandler = activityComponent.createDialogHandler()
        target.analytics = appComponent.analytics.get()
        target.featureFlagManager = appComponent.featureFlagManager.get()
    }

    /**
     * inject3 calls this for SessionCompleteConfirmationDialog. textFactory takes the locale
     * provider's value, the same source other screens use for jpTextFactory.
     */
    fun injectSessionCompleteConfirmationDialog(target: SessionCompleteConfirmationDialog) {
        target.dialogHandler = activityComponent.createDialogHandler()
        target.textFactory = appComponent.localeProvider.get()
    }

    fun injectPaymentSelectionDialog(target: PaymentSelectionDialog) {
        target.dialogHandler = activityComponent.createDialogHandler()
    }

    override fun injectDurationPickerDialog(target: DurationPickerDialog) {
        target.dialogHandler = activityComponent.createDialogHandler()
    }

    override fun injectDateTimePickerDialog(target: DateTimePickerDialog) {
        target.dialogHandler = activityComponent.createDialogHandler()
    }

    /**
     * inject3 calls this for BeforeYouPayDialog. Navigation comes from the activity component, and
     * feature flags come from the app component.
     */
    fun injectBeforeYouPayDialog(target: BeforeYouPayDialog) {
        target.apply {
            dialogHandler = activityComponent.createDialogHandler()
            onDemandNavigation = activityComponent.createOnDemandNavigation()
            featureFlagManager = appComponent.featureFlagManager.get()
        }
    }

    fun injectSelectVehicleDialog(target: SelectVehicleDialog) {
        target.dialogHandler = activityComponent.createDialogHandler()
    }

    /**
     * formatter is filled from createTrackingHelper(), the same call that supplies navigator or
     * navigationLauncher on other screens.
     */
    fun injectCheckVehicleDialog(checkVehicleDialog: CheckVehicleDialog) {
        checkVehicleDialog.run {
            dialogHandler = activityComponent.createDialogHandler()
            formatter = activityComponent.createTrackingHelper()
            jpTextFactory = appComponent.localeProvider.get()
        }
    }

    /**
     * inject3 calls this for PoaDurationDialog. The two pickers come from activityComponent
     * providers, while the text factory, flags and JSON codec come from appComponent.
     */
    fun injectPoaDurationDialog(target: PoaDurationDialog) {
        target.apply {
            dialogHandler = activityComponent.createDialogHandler()
            durationPicker = activityComponent.durationPickerProvider.get()
            dateTimePicker = activityComponent.dateTimePickerListenerProvider.get()
            jpTextFactory = appComponent.localeProvider.get()
            featureFlagManager = appComponent.featureFlagManager.get()
            json = appComponent.jsonCodec.get()
        }
    }

    override fun inject(target: ManualBarcodeEntryFragment) {
        target.dialogHandler = activityComponent.createDialogHandler()
    }

    /**
     * Both QuaveMex dialogs receive the same pair of members: a dialog handler and
     * appComponent.analytics.
     */
    override fun injectCarCompleteDialog(target: QuaveMexGetCarCompleteDialog) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            analytics = appComponent.analytics.get()
        }
    }

    override fun injectFragment(target: QuaveMexLearnMoreDialog) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            analytics = appComponent.analytics.get()
        }
    }

    /**
     * A new RecentlyUsedNavAppsCache is built on every injection, wrapping the app-wide storage.
     */
    override fun inject(target: NavAppChooserDialog) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            navigationLauncher = activityComponent.createTrackingHelper()
            recentlyUsedNavAppsCache = RecentlyUsedNavAppsCache(appComponent.storage.get())
        }
    }

    /**
     * Unlike the other dialogs here, this one gets no dialog handler, only analytics.
     */
    fun injectNavigationConfirmationDialog(target: NavigationConfirmationDialog) {
        target.analytics = appComponent.analytics.get()
    }

    fun injectLeaveDriverReviewDialog(target: LeaveDriverReviewDialog) {
        target.dialogHandler = activityComponent.createDialogHandler()
    }

    /**
     * filterFormatter is filled from appComponent.locationManager. Both analytics and ampli are
     * assigned.
     */
    fun injectFilterSheetFragment(target: FilterSheetFragment) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            analytics = appComponent.analytics.get()
            ampli = appComponent.ampli.get()
            featureFlagManager = appComponent.featureFlagManager.get()
            filterFormatter = appComponent.locationManager.get()
        }
    }

    /**
     * This dialog takes the JSON codec as well as flags, like the pay-on-arrival duration dialog
     * and the checkout and parking search screens.
     */
    fun injectBookingDialogFragment(target: BookingDialogFragment) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            featureFlagManager = appComponent.featureFlagManager.get()
            json = appComponent.jsonCodec.get()
        }
    }

    fun injectBookingQrCodeDialog(target: BookingQrCodeDialog) {
        target.dialogHandler = activityComponent.createDialogHandler()
    }

    fun injectCancelBookingDialog(target: CancelBookingDialog) {
        target.dialogHandler = activityComponent.createDialogHandler()
    }

    /**
     * This base-class entry point only forwards to the public injector, so both names inject a
     * search screen in the same way.
     */
    override fun injectParkingSearch(fragment: SearchParkingFragment) = injectSearchParkingFragment(fragment)

    fun injectSearchParkingFragment(target: SearchParkingFragment) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            analytics = appComponent.analytics.get()
            locationManager = appComponent.locationManager.get()
            appComponent.userManager.get()
            textFactory = appComponent.localeProvider.get()
            // This field and the cluster controller's mapsController come from two separate
            // mapMarkerFactoryProvider.get() calls. Whether they are one object depends on that
            // provider's scope.
            mapsController = activityComponent.mapMarkerFactoryProvider.get()
            externalNavigationManager = activityComponent.createTrackingHelper()
            driveUpManager = appComponent.driveUpManager.get()
            // Each dependency of the cluster controller is fetched once and shared
            val clusterMapsController = activityComponent.mapMarkerFactoryProvider.get()
            val markerViewUtil = activityComponent.mapMarkerUtilProvider.get()
            val clusterLocationEndpoint = appComponent.searchLocationRepo.get()
            val clusterTextFactory = appComponent.localeProvider.get()
            val clusterFeatureFlagManager = appComponent.featureFlagManager.get()
            // The bitmap cache and the controller receive the same markerViewUtil and
            // clusterTextFactory, and the activity is passed as the controller's context.
            searchMapClusterController = SearchResultsMapController(
                markerBitmapCacheManager = MarkerBitmapCache(
                    mapMarkerUtil = markerViewUtil,
                    textFactory = clusterTextFactory
                ),
                featureFlagManager = clusterFeatureFlagManager,
                mapMarkerUtil = markerViewUtil,
                mapsController = clusterMapsController,
                context = activityComponent.activity,
                textFactory = clusterTextFactory,
                srpClusteringConfig = clusterLocationEndpoint
            )
            appComponent.featureSettings.get()
            // bookingRepository is filled from appComponent.checkoutRepository.
            bookingRepository = appComponent.checkoutRepository.get()
            // searchParkingTextFactory comes from createRoutingHelper(), the same source the home
            // screen injector uses.
            searchParkingTextFactory = activityComponent.createRoutingHelper()
            featureFlagManager = appComponent.featureFlagManager.get()
            appComponent.createDeviceData()
            json = appComponent.jsonCodec.get()
            // defaultSearchTime comes from the app component. The nearby default below is computed
            // at injection time from the current flag manager and JSON codec.
            defaultSearchTime = appComponent.createDefaultSearchTimes()
            // also hands the very value being assigned to Preconditions before the field is
            // set.
            nearbyDefaultSearchTime = SearchTimesDefaults.searchTimes(
                appComponent.featureFlagManager.get(),
                appComponent.jsonCodec.get()
            ).also {
                // checkNotNullFromProvides throws a NullPointerException when searchTimes returned
                // null, which stops injection before nearbyDefaultSearchTime is assigned.
                Preconditions.checkNotNullFromProvides(it)
            }
            // The three navigation fields come from three different factories:
            // createOnDemandNavigator, createMapHelper and createOnDemandNavigation. The drive-up
            // and home injectors use the same three.
            checkoutNavigation = activityComponent.createOnDemandNavigator()
            searchFlowNavigation = activityComponent.createMapHelper()
            onDemandNavigation = activityComponent.createOnDemandNavigation()
        }
    }

    /**
     * Only the two base-screen fields are set here. The enter-name, forgot-password, set-password,
     * add-vehicle, auto-pay setup, promotions, add-promo, add-email and charging injectors do the
     * same.
     */
    override fun injectAddPhoneNumberFragment(target: AddPhoneNumberFragment) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
        }
    }

    override fun injectEnterNameFragment(target: EnterNameFragment) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
        }
    }

    override fun injectForgotPasswordFragment(target: ForgotPasswordFragment) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
        }
    }

    override fun injectSetPasswordFragment(target: SetPasswordFragment) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
        }
    }

    /**
     * googleAuthManager comes from an activity-component provider, userSession from
     * createLocationHelper(), and navigator from the flag manager.
     */
    override fun injectSocialLoginFragment(target: SocialLoginFragment) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            googleAuthManager = activityComponent.authLauncherProvider.get()
            analytics = appComponent.analytics.get()
            userSession = activityComponent.createLocationHelper()
            navigator = appComponent.featureFlagManager.get()
            // This is the same memoized object the login screen gets as authManager and the
            // register screen gets as repository.
            logger = listingFetcher.get()
        }
    }

    override fun injectLoginFragment(target: LoginFragment) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            authManager = listingFetcher.get()
            // A new CamcorderProfileProvider, which takes no dependencies, is created for each
            // login screen.
            mfaNavigation = CamcorderProfileProvider()
        }
    }

    override fun injectRegisterUserFragment(target: RegisterUserFragment) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            // The label qualifies the reference, but this is the same listingFetcher field that
            // the login and social-login injectors read without qualification.
            repository = this@FragmentInjector.listingFetcher.get()
        }
    }

    override fun injectAddVehicleFragment(fragment: AddVehicleFragment) {
        fragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
        }
    }

    /** The profile screen: the base's dialog handler and preferences, then its own fields. */
    override fun injectProfileFragment(profileFragment: com.soldevex.feature.usermanagement.ui.fragment.profile.ProfileFragment) {
        profileFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            // PermissionRequester and ImagePickerUtil are built fresh on every injection, with the
            // picker built around the activity, so screens do not share them.
            permissionRequester = permission.PermissionRequester()
            phoneVerificationController = appComponent.smsNotificationCoordinator.get()
            imagePickerUtil = imagepicker.ImagePickerUtil(activityComponent.activity)
            jpTextFactory = appComponent.localeProvider.get()
            googlePayManager = activityComponent.googlePayManagerProvider.get()
            userManager = appComponent.userManager.get()
        }
    }

    override fun injectAutoPaySetupFragment(autoPaySetupFragment: AutoPaySetupFragment) {
        autoPaySetupFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
        }
    }

    @JvmName("injectAddCardPaymentFragment")
    internal fun injectAddCardPaymentFragment(addCardPaymentFragment: AddCardPaymentFragment) {
        addCardPaymentFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            // A new ThreeDsFlow is built from the application on every injection, as the checkout
            // screen injector also does.
            threeDSManager = ThreeDsFlow(appComponent.application)
        }
    }

    /**
     * Sets only the dialog handler, and unlike most entry points here it is not an override.
     */
    fun injectAutoPayOnboardingDialogFragment(
        autoPayOnboardingDialogFragment: AutoPayOnboardingDialogFragment
    ) {
        autoPayOnboardingDialogFragment.dialogHandler = activityComponent.createDialogHandler()
    }

    override fun injectPromotionsListFragment(promotionsListFragment: PromotionsListFragment) {
        promotionsListFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
        }
    }

    override fun injectAddPromoFragment(addPromoFragment: AddPromoFragment) {
        addPromoFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
        }
    }

    override fun injectAddEmailFragment(addEmailFragment: AddEmailFragment) {
        addEmailFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
        }
    }

    /**
     * The duration and space selection screens, and the speak-out dialog, receive only analytics
     * and no dialog handler.
     */
    fun injectDurationSelectionFragment(durationSelection: DurationSelectionFragment) {
        durationSelection.analytics = appComponent.analytics.get()
    }

    fun injectSpaceConfirmationFragment(fragment: SpaceConfirmationFragment) {
        fragment.analytics = appComponent.analytics.get()
    }

    /**
     * Forwards to the public injector below, the same way the parking search override does.
     */
    override fun injectFragment(fragment: DriveUpSearchLocationFragment) = injectDriveUpSearchLocationFragment(fragment)

    /**
     * parkingNavigation comes from appComponent.locationManager. The three navigation fields use
     * the same sources as on the parking search screen.
     */
    fun injectDriveUpSearchLocationFragment(gpsFragment: DriveUpSearchLocationFragment) {
        gpsFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            analytics = appComponent.analytics.get()
            ampli = appComponent.ampli.get()
            parkingNavigation = appComponent.locationManager.get()
            checkoutNavigation = activityComponent.createOnDemandNavigator()
            featureFlagManager = appComponent.featureFlagManager.get()
            onDemandNavigation = activityComponent.createOnDemandNavigation()
            reservationNavigation = activityComponent.createMapHelper()
        }
    }

    /**
     * The daily picker gets the flag manager, analytics and ampli, and a locationProvider taken
     * from locationManager.
     */
    override fun inject(dialog: DailyDateTimePickerFragment) {
        dialog.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            analytics = appComponent.analytics.get()
            ampli = appComponent.ampli.get()
            featureFlagManager = appComponent.featureFlagManager.get()
            locationProvider = appComponent.locationManager.get()
        }
    }

    /**
     * Only the dependency field is set, from createMapHelper(); the screen gets no dialog handler
     * and no preference storage.
     */
    override fun injectMonthlyIntroFragment(fragment: MonthlyIntroFragment) {
        fragment.dependency = activityComponent.createMapHelper()
    }

    override fun inject(poeCheckoutFragment: PoeCheckoutFragment) {
        poeCheckoutFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            googlePayManager = activityComponent.googlePayManagerProvider.get()
            dateTimePicker = activityComponent.dateTimePickerListenerProvider.get()
            // navigationHelper is filled from appComponent.analytics, while analytics further down
            // comes from analyticsProvider, so the two fields come from different providers.
            navigationHelper = appComponent.analytics.get()
            featureFlagManager = appComponent.featureFlagManager.get()
            json = appComponent.jsonCodec.get()
            ampli = appComponent.ampli.get()
            jpTextFactory = appComponent.localeProvider.get()
            userManager = appComponent.userManager.get()
            pricingRepository = appComponent.pricingRepository.get()
            locationProvider = appComponent.locationManager.get()
            authNavigation = activityComponent.createLocationHelper()
            threeDsFlow = ThreeDsFlow(appComponent.application)
            // Inside run, this is the checkout fragment. ConsentNavigation is the same class
            // FragmentProvider builds as ConsentWallHelper, but here it is a new instance around
            // this screen, separate from the listingFetcher one.
            consentNavigation = app.consent.ConsentNavigation(this)
            analytics = appComponent.analyticsProvider.get()
        }
    }

    /**
     * bookingsRouter is filled from appComponent.analytics.
     */
    override fun inject(driverBookingsListFragment: DriverBookingsListFragment) {
        driverBookingsListFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            userManager = appComponent.userManager.get()
            bookingsRouter = appComponent.analytics.get()
        }
    }

    /**
     * This EV access-info screen and BookingDetailsFragment receive the same eight members from
     * the same sources, field for field.
     */
    override fun inject(target: EvBookingAccessInfoFragment) {
        target.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            navigator = activityComponent.createTrackingHelper()
            analytics = appComponent.analytics.get()
            featureFlags = appComponent.chatSupportManager.get()
            jpTextFactory = appComponent.localeProvider.get()
            locationProvider = appComponent.locationManager.get()
            tracker = appComponent.featureFlagManager.get()
        }
    }

    /**
     * Only this screen takes appComponent.versionUtil. helpAnalytics comes from the flag manager
     * and navigationHelper from locationManager.
     */
    override fun injectFragment(appHelpFragment: AppHelpFragment) {
        appHelpFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            userManager = appComponent.userManager.get()
            versionUtil = appComponent.versionUtil.get()
            helpAnalytics = appComponent.featureFlagManager.get()
            navigationHelper = appComponent.locationManager.get()
        }
    }

    /**
     * timerFactory is filled from appComponent.featureSettings and deviceData from
     * createDeviceData().
     */
    override fun injectHomeFragment(homeFragment: HomeFragment) {
        homeFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            analytics = appComponent.analytics.get()
            ampli = appComponent.ampli.get()
            locationManager = appComponent.locationManager.get()
            textFactory = appComponent.localeProvider.get()
            searchParkingTextFactory = activityComponent.createRoutingHelper()
            mapsController = activityComponent.mapMarkerFactoryProvider.get()
            onDemandNavigation = activityComponent.createOnDemandNavigation()
            timerFactory = appComponent.featureSettings.get()
            appComponent.checkoutRepository.get()
            featureFlagManager = appComponent.featureFlagManager.get()
            deviceData = appComponent.createDeviceData()
            checkoutNavigation = activityComponent.createOnDemandNavigator()
            driveUpManager = appComponent.driveUpManager.get()
            reservationNavigation = activityComponent.createMapHelper()
        }
    }

    /**
     * injectedHelper is filled from the pricing repository, the same source the checkout screen
     * uses for pricingRepository.
     */
    override fun inject(form: InsuranceFormFragment) {
        form.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            jpTextFactory = appComponent.localeProvider.get()
            injectedHelper = appComponent.pricingRepository.get()
        }
    }

    /**
     * Both text factories are built fresh from the activity on every injection. The driver booking
     * details injector builds BookingPaymentMessages the same way.
     */
    override fun inject(breakdown: InsuranceBreakdownFragment) {
        breakdown.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            jpTextFactory = appComponent.localeProvider.get()
            bookingTextFactory = BookingPaymentMessages(activityComponent.activity)
            checkoutTextFactory = DateSelectionFormatter(activityComponent.activity)
        }
    }

    /**
     * dependencies comes from ampli and resourceProvider from locationManager.
     */
    override fun inject(bookingsFragment: BookingsFragment) {
        bookingsFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            analytics = appComponent.analytics.get()
            dependencies = appComponent.ampli.get()
            resourceProvider = appComponent.locationManager.get()
        }
    }

    override fun inject(chargingFragment: ChargingFragment) {
        chargingFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
        }
    }

    /**
     * The member sources here match the EV access-info injector exactly.
     */
    override fun inject(bookingDetailsFragment: BookingDetailsFragment) {
        bookingDetailsFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            navigator = activityComponent.createTrackingHelper()
            analytics = appComponent.analytics.get()
            featureFlags = appComponent.chatSupportManager.get()
            jpTextFactory = appComponent.localeProvider.get()
            locationProvider = appComponent.locationManager.get()
            tracker = appComponent.featureFlagManager.get()
        }
    }

    /**
     * zendesk is filled from chatSupportManager, dialogHelper from locationManager, paymentHelper
     * from the locale provider, featureFlagSource from the flag manager, and
     * detailsViewModelHelper from createMapHelper().
     */
    override fun inject(driverBookDetailsFragment: DriverBookingDetailsFragment) {
        driverBookDetailsFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            navigationLauncher = activityComponent.createTrackingHelper()
            analytics = appComponent.analytics.get()
            ampli = appComponent.ampli.get()
            zendesk = appComponent.chatSupportManager.get()
            dialogHelper = appComponent.locationManager.get()
            bookingTextFactory = BookingPaymentMessages(activityComponent.activity)
            paymentHelper = appComponent.localeProvider.get()
            featureFlagSource = appComponent.featureFlagManager.get()
            appComponent.checkoutRepository.get()
            detailsViewModelHelper = activityComponent.createMapHelper()
        }
    }

    /**
     * externalNavigationManager comes from createTrackingHelper(), as on the parking search
     * screen.
     */
    override fun inject(evDriverBookingDetails: EvDriverBookingDetailsFragment) {
        evDriverBookingDetails.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            val chatSupportManager = appComponent.chatSupportManager.get()
            externalNavigationManager = activityComponent.createTrackingHelper()
            featureFlagManager = appComponent.featureFlagManager.get()
        }
    }

    /**
     * Hilt's view-model factory lookup is answered by the activity component; this injector adds
     * no factory of its own.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        return activityComponent.getHiltInternalFactoryFactory()
    }

    /**
     * tracker is filled from createOnDemandNavigation() and viewModel from
     * appComponent.locationManager. No preference storage is set.
     */
    fun injectPlaceDetailFragment(placeDetailFragment: PlaceDetailFragment) {
        placeDetailFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            tracker = activityComponent.createOnDemandNavigation()
            viewModel = appComponent.locationManager.get()
        }
    }

    /**
     * searchTracker comes from appComponent.locationRepository, a different provider from the
     * locationManager assigned just above.
     */
    override fun injectSearchPlaceFragment(searchPlaceFragment: SearchPlaceFragment) {
        searchPlaceFragment.run {
            dialogHandler = activityComponent.createDialogHandler()
            preferenceStorage = appComponent.preferenceStorage.get()
            locationManager = appComponent.locationManager.get()
            driveUpManager = appComponent.driveUpManager.get()
            searchTracker = appComponent.locationRepository.get()
            appComponent.localeProvider.get()
        }
    }

    fun injectSpeakOutDialog(speakOutDialog: SpeakOutDialog) {
        speakOutDialog.analytics = appComponent.analytics.get()
    }

    /**
     * get() reads the injector's fragment at call time and wraps it in a new ConsentWallHelper.
     * Because listingFetcher wraps this provider in DoubleCheck, that happens only once per
     * injector.
     */
    class FragmentProvider<T>(val injector: FragmentInjector) : dagger.internal.Provider<T> {
        override fun get(): T {
            val fragment = injector.fragment
            return ConsentWallHelper(fragment) as T
        }
    }

}
