/*
 * Fills the fields of one activity's dependencies from three sources: app-level providers on
 * appComponent, this component's own cached objects, and factory methods that build a new object
 * on every call. The eleven cached objects come from SwitchingProviders wrapped in DoubleCheck in
 * init. Each one builds its object by id on the first get() and hands back that same instance for
 * the rest of this component's life. The factory methods call one another, so a single injection
 * can build several separate controllers around the same activity. The component also hands out
 * fragment and view-model component builders, and the class-name keys that Hilt's default
 * view-model factory uses.
 */
package app.di2

import com.google.common.collect.ImmutableMap

import Ab.ActivityModule
import app.notification.NotificationLauncher
import app.searchparking.ui.BookingTextFormatter
import app.dialog2.BaseActivity
import app.camera3.NavigationLauncher
import app.map.MapController as MapMarkerHelper
import app.map.MarkerBitmapFactory as MapMarkerUtil
import app.data.payment.GoogleWalletApiImp
import com.soldevex.data.manager.payment.GooglePayConfigImpl
import androidx.lifecycle.coroutineScope
import advertising.AdvertisingContext
import driveup.checkout.DriveUpCheckoutNavigator

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import app.payment.intent.AuthLifecycleObserver
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import com.soldevex.auth.ui.AuthActivity
import com.soldevex.auth.ui.mfa.MfaActivity
import com.soldevex.consent.ui.ConsentWallActivity
import com.soldevex.auth.ui.sociallogin.SocialLoginActivity
import com.soldevex.checkout.ui.view.CheckoutActivity
import com.soldevex.common.ui.activity.AddEvPaymentWebViewActivity
import com.soldevex.common.ui.activity.ConsentManagementWebViewActivity
import com.soldevex.common.ui.activity.GooglePayWebViewActivity
import com.soldevex.common.ui.activity.ImagePagerActivity
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.activity.ProfileWebviewActivity
import com.soldevex.common.ui.activity.SendQueryToCsWebviewActivity
import com.soldevex.common.ui.activity.StreetViewActivity
import com.soldevex.common.ui.activity.ThreeDSOneWebViewActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.data.manager.payment.GooglePayManager
import com.soldevex.data.manager.payment.GooglePayManagerImpl
import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity
import com.soldevex.error.ErrorOverlayActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingDetailsActivity
import com.soldevex.feature.bookings.ui.activity.DriverBookingsListActivity
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.bookings.ui.activity.PpomDetailsFormActivity
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipActivity
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PoeCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.SmsPreferencesActivity
import com.soldevex.feature.checkout.ui.activity.SmsReminderTimeSelectorActivity
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.help.ui.activity.HelpActivity
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import com.soldevex.feature.listing.ui.activity.ListingDetailsActivity
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity
import com.soldevex.feature.rooteddevices.RootedDeviceActivity
import com.soldevex.feature.searchparking.ui.activity.DriveUpSearchLocationActivity
import com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity
import com.soldevex.feature.splash.SplashScreenActivity
import com.soldevex.feature.usermanagement.ui.activity.PromotionsActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.SearchVehicleModelActivity
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.home.ui.view.HomeActivity
import com.soldevex.ondemand.OnDemandActivity
import com.soldevex.prebook.ui.ReservationActivity
import com.soldevex.reservation.searchparking.SearchParkingActivity

import app.inject.ReservationNavigationImpl
import app.ui6.ErrorDialogController
import app.checkout.navigation.StartStopCheckoutNavigator
import app.context.AppContextHolder
import app.picker.model.DateTimePickerListener
import app.picker.model.DurationPicker
import ri.AppContainer
import ri.AppContainerImpl
import app.picker.DateTimePickerController
import app.picker.DurationPickerController
import app.mfa.AuthLauncher
import app.launcher.DriveUpIntentFactory
import app.launcher.RegistrationIntentFactory
import wc.AuthLauncherImpl
import app.consent.ConsentNavigation as ListingFetcherImpl


import app.util3.DispatcherProvider
import app.threeds.ThreeDsFlow
import version.VersionUtil

/**
 * Every factory method and most providers wrap the activity passed here. Each inject method also
 * receives its own activity parameter, and some fields are built from that parameter while others
 * use this stored activity.
 */
class ActivityComponentImpl(
    appComponent: AppComponent,
    parentComponent: ActivityRetainedCImpl,
    activityModule: ActivityModule,
    activity: Activity
) : AppComponentBase() {
    /**
     * Self reference passed to FragmentCBuilder, so fragment components built from here can reach
     * this component's cached providers and factory methods.
     */
    val activityComponent: ActivityComponentImpl = this
    val appComponent: AppComponent
    val parentComponent: ActivityRetainedCImpl
    val activity: Activity
    val activityModule: ActivityModule
    /**
     * Each provider field below is assigned once in init and caches its first result. Two get()
     * calls on the same field from this component return the same object; a new component builds
     * new ones.
     */
    val authLauncherProvider: dagger.internal.Provider<AuthLauncher>
    val appContainerProvider: dagger.internal.Provider<AppContainer>
    val googlePayManagerProvider: dagger.internal.Provider<GooglePayManager>
    val authLifecycleObserverProvider: dagger.internal.Provider<AuthLifecycleObserver>
    val appContextHolderProvider: dagger.internal.Provider<AppContextHolder>
    val listingFetcherProvider: dagger.internal.Provider<ListingFetcher>
    val dateTimePickerListenerProvider: dagger.internal.Provider<DateTimePickerListener>
    val durationPickerProvider: dagger.internal.Provider<DurationPicker>
    val apiAvailabilityProvider: dagger.internal.Provider<com.google.android.gms.common.GoogleApiAvailability>
    val mapMarkerUtilProvider: dagger.internal.Provider<MapMarkerUtil>
    val mapMarkerFactoryProvider: dagger.internal.Provider<MapMarkerHelper>

    /**
     * The constructor values are stored before the providers are created. No provider builds
     * anything here: the SwitchingProviders read activity, activityModule and sibling providers
     * only when get() is first called.
     */
    init {
        this.appComponent = appComponent
        this.parentComponent = parentComponent
        this.activity = activity
        this.activityModule = activityModule

        // initialize providers
        authLauncherProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<AuthLauncher>(appComponent, this, 0))
        // The last argument is the id that SwitchingProvider.get switches on, and each id has
        // exactly one case. A wrong id would hand this field an object of another type, and the
        // unchecked cast would only fail where the value is used.
        appContainerProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<AppContainer>(appComponent, this, 1))
        // Id 2 casts the component's activity to BaseActivity on its first get(), so only
        // BaseActivity instances may have googlePayManager injected.
        googlePayManagerProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<GooglePayManager>(appComponent, this, 2))
        authLifecycleObserverProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<AuthLifecycleObserver>(appComponent, this, 3))
        appContextHolderProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<AppContextHolder>(appComponent, this, 4))
        listingFetcherProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<ListingFetcher>(appComponent, this, 5))
        dateTimePickerListenerProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<DateTimePickerListener>(appComponent, this, 6))
        durationPickerProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<DurationPicker>(appComponent, this, 7))
        apiAvailabilityProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<com.google.android.gms.common.GoogleApiAvailability>(appComponent, this, 8))
        // Id 10 is wired before id 9. Id 9 builds its MapMarkerHelper from mapMarkerUtilProvider,
        // so the helper and any other user of that provider share the one MapMarkerUtil this
        // component caches.
        mapMarkerUtilProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<MapMarkerUtil>(appComponent, this, 10))
        mapMarkerFactoryProvider = dagger.internal.DoubleCheck.provider(SwitchingProvider<MapMarkerHelper>(appComponent, this, 9))
    }

    /**
     * Besides the five base fields that most activities get, this sets a fresh NavigationLauncher
     * (externalNavigationManager).
     */
    override fun injectEvBookingDetailActivity(bookingDetailActivity: EvBookingDetailActivity) {
        // The first five assignments are the base set that most activities here get. appContainer
        // is the cached AppContainerImpl of id 1, while dialogHandler and debugRouter are new
        // objects on each injection.
        bookingDetailActivity.appContainer = appContainerProvider.get()
        bookingDetailActivity.analytics = appComponent.analyticsProvider.get()
        bookingDetailActivity.dialogHandler = createDialogHandler()
        bookingDetailActivity.debugRouter = createLoggerHelper()
        bookingDetailActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        bookingDetailActivity.externalNavigationManager = createTrackingHelper()
        // zendesk is built fresh on each injection: a BookingHelpNavigator over
        // appComponent.analytics, an EventTracker wrapping a second read of that same provider,
        // and the locale provider.
        bookingDetailActivity.zendesk = app.booking.ui.BookingHelpNavigator(appComponent.analytics.get(),
            app.messaging.events.EventTracker(appComponent.analytics.get()), appComponent.localeProvider.get())
    }

    /** The cancel form's base fields, and its view model made with the booking repository. */
    fun injectCancelBookingFormActivity(activity: com.soldevex.feature.bookings.ui.activity.CancelBookingFormActivity) {
        activity.appContainer = appContainerProvider.get()
        activity.analytics = appComponent.analyticsProvider.get()
        activity.dialogHandler = createDialogHandler()
        activity.debugRouter = createLoggerHelper()
        activity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        // The factory ignores modelClass and always builds a CancelBookingFormViewModel, so it may
        // only be asked for that class. A request for any other class gets this object through an
        // unchecked cast and fails with ClassCastException where the caller uses it. The checkout
        // repository is read when create runs, not when this method injects the factory.
        activity.factory = object : androidx.lifecycle.ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                viewmodels.CancelBookingFormViewModel(appComponent.checkoutRepository.get()) as T
        }
    }

    /**
     * Only the base five fields; nothing beyond them is set on this activity.
     */
    fun injectLeaveReviewActivity(leaveReviewActivity: LeaveReviewActivity) {
        leaveReviewActivity.appContainer = appContainerProvider.get()
        leaveReviewActivity.analytics = appComponent.analyticsProvider.get()
        leaveReviewActivity.dialogHandler = createDialogHandler()
        leaveReviewActivity.debugRouter = createLoggerHelper()
        leaveReviewActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * Base set only.
     */
    override fun injectPromotionsActivity(promotionsActivity: PromotionsActivity) {
        promotionsActivity.appContainer = appContainerProvider.get()
        promotionsActivity.analytics = appComponent.analyticsProvider.get()
        promotionsActivity.dialogHandler = createDialogHandler()
        promotionsActivity.debugRouter = createLoggerHelper()
        promotionsActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * The googlePayManager comes from id 2, which requires the component's activity to be a
     * BaseActivity. The remaining fields come from this component's providers or from app-level
     * providers.
     */
    override fun inject(preBookCheckoutActivity: PreBookCheckoutActivity) {
        preBookCheckoutActivity.appContainer = appContainerProvider.get()
        preBookCheckoutActivity.analytics = appComponent.analyticsProvider.get()
        preBookCheckoutActivity.dialogHandler = createDialogHandler()
        preBookCheckoutActivity.debugRouter = createLoggerHelper()
        preBookCheckoutActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        preBookCheckoutActivity.googlePayManager = googlePayManagerProvider.get()
        // dateTimePicker and durationPicker come from ids 6 and 7. Both are cached, so a second
        // injection from this component reuses the same picker controllers.
        preBookCheckoutActivity.dateTimePicker = dateTimePickerListenerProvider.get()
        preBookCheckoutActivity.googleAuthManager = authLauncherProvider.get()
        preBookCheckoutActivity.durationPicker = durationPickerProvider.get()
        preBookCheckoutActivity.userManager = appComponent.userManagerProvider.get()
        preBookCheckoutActivity.pricingFormatter = appComponent.locationManagerProvider.get()
        // authNavigation is a new RegistrationIntentFactory, separate from the one built inside
        // the dialogHandler assigned above.
        preBookCheckoutActivity.authNavigation = createLocationHelper()
        preBookCheckoutActivity.tracker = appComponent.ampli.get()
        preBookCheckoutActivity.jpTextFactory = appComponent.localeProvider.get()
        // Built from the injected activity and new on each call. This differs from the cached
        // listingFetcherProvider (id 5), which wraps the component's stored activity.
        preBookCheckoutActivity.consentNavigation = ListingFetcherImpl(preBookCheckoutActivity)
        // A new ThreeDsFlow on every injection, built from the application rather than from the
        // activity.
        preBookCheckoutActivity.threeDSManager = ThreeDsFlow(appComponent.application)
        preBookCheckoutActivity.json = appComponent.jsonCodec.get()
    }

    /**
     * Base set plus the app-level location manager.
     */
    override fun onSearchPlaceAndPickTime(locationActivity: SearchPlaceAndPickTimeActivity) {
        locationActivity.appContainer = appContainerProvider.get()
        locationActivity.analytics = appComponent.analyticsProvider.get()
        locationActivity.dialogHandler = createDialogHandler()
        locationActivity.debugRouter = createLoggerHelper()
        locationActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        locationActivity.locationManager = appComponent.locationManagerProvider.get()
    }

    /**
     * The web view set: the base fields plus environment config, user, location, exponea and
     * ampli. This one also gets the car and voice preferences.
     */
    override fun injectProfileWebviewActivity(profileWebviewActivity: ProfileWebviewActivity) {
        profileWebviewActivity.appContainer = appContainerProvider.get()
        profileWebviewActivity.analytics = appComponent.analyticsProvider.get()
        profileWebviewActivity.dialogHandler = createDialogHandler()
        profileWebviewActivity.debugRouter = createLoggerHelper()
        profileWebviewActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        profileWebviewActivity.soldeVexEnvironmentConfig = appComponent.soldeVexEnvironmentConfigProvider.get()
        profileWebviewActivity.userManager = appComponent.userManagerProvider.get()
        profileWebviewActivity.locationManager = appComponent.locationManagerProvider.get()
        // Among the web view activities here, only this one receives carAndVoicePreferenceUtil,
        // filled from appComponent.profileSettings.
        profileWebviewActivity.carAndVoicePreferenceUtil = appComponent.profileSettings.get()
        profileWebviewActivity.exponea = appComponent.exponea.get()
        profileWebviewActivity.ampli = appComponent.ampli.get()
    }

    /**
     * Base set only.
     */
    override fun inject(smsReminderTimeSelectorActivity: SmsReminderTimeSelectorActivity) {
        smsReminderTimeSelectorActivity.appContainer = appContainerProvider.get()
        smsReminderTimeSelectorActivity.analytics = appComponent.analyticsProvider.get()
        smsReminderTimeSelectorActivity.dialogHandler = createDialogHandler()
        smsReminderTimeSelectorActivity.debugRouter = createLoggerHelper()
        smsReminderTimeSelectorActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    override fun injectSplashScreenActivity(splashScreenActivity: SplashScreenActivity) {
        // The splash screen does not get the base set. No appContainer, dialogHandler or
        // debugRouter is assigned; instead it receives ampli, the cached auth launcher of id 0,
        // the user manager, Google API availability and exponea.
        splashScreenActivity.ampli = appComponent.ampli.get()
        splashScreenActivity.googleAuthManager = authLauncherProvider.get()
        splashScreenActivity.userManager = appComponent.userManagerProvider.get()
        splashScreenActivity.googleApiAvailability = apiAvailabilityProvider.get()
        splashScreenActivity.exponea = appComponent.exponea.get()
        // These values are fetched once and handed to AdvertisingContext. appPreferences is fetched
        // again below for the activity's own field.
        val appPreferences = appComponent.appPreferencesProvider.get()
        val walletRepository = appComponent.walletRepositoryProvider.get()
        val configRepository = appComponent.configRepositoryProvider.get()
        val consentManager = appComponent.consentManagerProvider.get()
        val remoteRequestHandler = appComponent.remoteRequestHandlerProvider.get()
        // AdvertisingContext wraps the component's stored activity, not the splashScreenActivity
        // parameter, and a new one is built on every injection.
        splashScreenActivity.advertisingInfoManager = AdvertisingContext(
            activity, appPreferences, walletRepository,
            configRepository, consentManager, remoteRequestHandler
        )
        // This is the second read of appPreferencesProvider in this method, after the one passed
        // to AdvertisingContext.
        splashScreenActivity.preferenceStorage = appComponent.appPreferencesProvider.get()
        splashScreenActivity.analytics = appComponent.analyticsProvider.get()
        splashScreenActivity.notificationManager = appComponent.notificationManagerProvider.get()
        splashScreenActivity.flagStore = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * The base set plus the web view fields, Google Pay and 3-D Secure.
     */
    override fun injectGooglePayWebViewActivity(googlePayWebViewActivity: GooglePayWebViewActivity) {
        googlePayWebViewActivity.appContainer = appContainerProvider.get()
        googlePayWebViewActivity.analytics = appComponent.analyticsProvider.get()
        googlePayWebViewActivity.dialogHandler = createDialogHandler()
        googlePayWebViewActivity.debugRouter = createLoggerHelper()
        googlePayWebViewActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        googlePayWebViewActivity.soldeVexEnvironmentConfig = appComponent.soldeVexEnvironmentConfigProvider.get()
        googlePayWebViewActivity.userManager = appComponent.userManagerProvider.get()
        googlePayWebViewActivity.locationManager = appComponent.locationManagerProvider.get()
        // googlePayManager comes from id 2, so the component's activity must be a BaseActivity
        // here too.
        googlePayWebViewActivity.googlePayManager = googlePayManagerProvider.get()
        appComponent.paymentMethodRepositoryProvider.get()
        googlePayWebViewActivity.exponea = appComponent.exponea.get()
        googlePayWebViewActivity.ampli = appComponent.ampli.get()
        // A new ThreeDsFlow per injection, the same way the checkout activities get theirs.
        googlePayWebViewActivity.threeDSManager = ThreeDsFlow(appComponent.application)
    }

    /**
     * Home gets no appContainer or analytics. Its slf4jLogger field takes the new DebugRouter that
     * other activities receive as debugRouter.
     */
    override fun onHomeReady(homeActivity: HomeActivity) {
        homeActivity.driveUpManager = appComponent.driveUpManager.get()
        // This navigator carries its own DriveUpIntentFactory. It is therefore separate from the
        // onDemandNavigation factory assigned on the next line, though both wrap the same
        // activity.
        homeActivity.driveUpCheckoutNavigator = createOnDemandNavigator()
        homeActivity.onDemandNavigation = createOnDemandNavigation()
        homeActivity.dialogHandler = createDialogHandler()
        homeActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        homeActivity.reservationNavigation = createMapHelper()
        homeActivity.locationManager = appComponent.locationManagerProvider.get()
        homeActivity.slf4jLogger = createLoggerHelper()
        // Example of nested factories: this call builds a second ErrorDialogController, distinct
        // from dialogHandler above, and registers it with the activity's lifecycle.
        homeActivity.navigationLauncher = createTrackingHelper()
        // appContextHolder (id 4) and oneTimeLoginController (id 3) are cached instances. They are
        // built here only if nothing in this component asked for them earlier.
        homeActivity.appContextHolder = appContextHolderProvider.get()
        homeActivity.json = appComponent.jsonCodec.get()
        homeActivity.oneTimeLoginController = authLifecycleObserverProvider.get()
        // A new RegistrationIntentFactory per injection, separate from those inside the dialog
        // handlers built above.
        homeActivity.registrationIntentFactory = createLocationHelper()
    }

    /**
     * Base set plus the text, navigation and analytics helpers this listing screen uses.
     */
    override fun injectListingDetailsActivity(listingDetailsActivity: ListingDetailsActivity) {
        listingDetailsActivity.appContainer = appContainerProvider.get()
        listingDetailsActivity.analytics = appComponent.analyticsProvider.get()
        listingDetailsActivity.dialogHandler = createDialogHandler()
        listingDetailsActivity.debugRouter = createLoggerHelper()
        listingDetailsActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        // createRoutingHelper returns a new BookingTextFormatter over the component's activity and
        // the app flag manager.
        listingDetailsActivity.searchParkingTextFactory = createRoutingHelper()
        listingDetailsActivity.externalNavigationManager = createTrackingHelper()
        // checkoutNavigation and onDemandNavigation each hold their own DriveUpIntentFactory; the
        // navigator's factory is not the one set on the next line.
        listingDetailsActivity.checkoutNavigation = createOnDemandNavigator()
        listingDetailsActivity.onDemandNavigation = createOnDemandNavigation()
        listingDetailsActivity.jpTextFactory = appComponent.localeProvider.get()
        listingDetailsActivity.navigationHelper = helpers.NavigationHelper()
        // NavigationHelper and EventTracker are plain new objects. This EventTracker wraps
        // analyticsProvider, while the EV booking details one wraps appComponent.analytics.
        listingDetailsActivity.analyticsLogger = app.messaging.events.EventTracker(appComponent.analyticsProvider.get())
    }

    /**
     * Only five fields are set here, and dialogHandler is the only one from the base set.
     * viewModel takes a DriveUpCheckoutNavigator, tracker the flag manager, eventHandler the
     * location manager and navigator a ReservationNavigationImpl.
     */
    override fun injectSearchActivity(driveUpActivity: SearchDriveUpActivity) {
        driveUpActivity.viewModel = createOnDemandNavigator()
        driveUpActivity.tracker = appComponent.featureFlagManagerProvider.get()
        driveUpActivity.dialogHandler = createDialogHandler()
        driveUpActivity.eventHandler = appComponent.locationManagerProvider.get()
        driveUpActivity.navigator = createMapHelper()
    }

    /**
     * Base set only.
     */
    override fun injectUserManagementActivity(userManagementActivity: UserManagementActivity) {
        userManagementActivity.appContainer = appContainerProvider.get()
        userManagementActivity.analytics = appComponent.analyticsProvider.get()
        userManagementActivity.dialogHandler = createDialogHandler()
        userManagementActivity.debugRouter = createLoggerHelper()
        userManagementActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * Only dialogHandler is set.
     */
    override fun injectAuthActivity(authActivity: AuthActivity) {
        authActivity.dialogHandler = createDialogHandler()
    }

    /**
     * Returns a new builder on every call. It is built from the app and parent components, not from
     * the activity.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
        return ViewModelCBuilder(appComponent, parentComponent)
    }

    /**
     * Base set only.
     */
    override fun injectRootedDeviceActivity(rootedDeviceActivity: RootedDeviceActivity) {
        rootedDeviceActivity.appContainer = appContainerProvider.get()
        rootedDeviceActivity.analytics = appComponent.analyticsProvider.get()
        rootedDeviceActivity.dialogHandler = createDialogHandler()
        rootedDeviceActivity.debugRouter = createLoggerHelper()
        rootedDeviceActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * A new builder on each call. Unlike the view-model builder, it also carries this component,
     * so fragment injections can use its cached providers and factory methods.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
        return FragmentCBuilder(appComponent, parentComponent, activityComponent)
    }

    /**
     * Base set only.
     */
    override fun onDriveUpSearchLocation(driveUpSearchLocationActivity: DriveUpSearchLocationActivity) {
        driveUpSearchLocationActivity.appContainer = appContainerProvider.get()
        driveUpSearchLocationActivity.analytics = appComponent.analyticsProvider.get()
        driveUpSearchLocationActivity.dialogHandler = createDialogHandler()
        driveUpSearchLocationActivity.debugRouter = createLoggerHelper()
        driveUpSearchLocationActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * The web view set without carAndVoicePreferenceUtil.
     */
    override fun injectConsentManagementWebViewActivity(consentManagementWebViewActivity: ConsentManagementWebViewActivity) {
        consentManagementWebViewActivity.appContainer = appContainerProvider.get()
        consentManagementWebViewActivity.analytics = appComponent.analyticsProvider.get()
        consentManagementWebViewActivity.dialogHandler = createDialogHandler()
        consentManagementWebViewActivity.debugRouter = createLoggerHelper()
        consentManagementWebViewActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        consentManagementWebViewActivity.soldeVexEnvironmentConfig = appComponent.soldeVexEnvironmentConfigProvider.get()
        consentManagementWebViewActivity.userManager = appComponent.userManagerProvider.get()
        consentManagementWebViewActivity.locationManager = appComponent.locationManagerProvider.get()
        consentManagementWebViewActivity.exponea = appComponent.exponea.get()
        consentManagementWebViewActivity.ampli = appComponent.ampli.get()
    }

    override fun inject(checkoutActivity: CheckoutActivity) {
        // Only dialogHandler and coreNavigation are set on this activity; coreNavigation is a new
        // ListingDependencies on each injection.
        checkoutActivity.dialogHandler = createDialogHandler()
        val listingRepository = appComponent.listingRepositoryProvider.get()
        // The dependencies also receive the component's activity rather than the checkoutActivity
        // parameter.
        checkoutActivity.coreNavigation = ListingDependencies(activity, listingRepository)
    }

    /**
     * The web view set, with the same fields and sources as the consent management web view.
     */
    override fun injectAddEvPaymentWebViewActivity(addEvPaymentWebViewActivity: AddEvPaymentWebViewActivity) {
        addEvPaymentWebViewActivity.appContainer = appContainerProvider.get()
        addEvPaymentWebViewActivity.analytics = appComponent.analyticsProvider.get()
        addEvPaymentWebViewActivity.dialogHandler = createDialogHandler()
        addEvPaymentWebViewActivity.debugRouter = createLoggerHelper()
        addEvPaymentWebViewActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        addEvPaymentWebViewActivity.soldeVexEnvironmentConfig = appComponent.soldeVexEnvironmentConfigProvider.get()
        addEvPaymentWebViewActivity.userManager = appComponent.userManagerProvider.get()
        addEvPaymentWebViewActivity.locationManager = appComponent.locationManagerProvider.get()
        addEvPaymentWebViewActivity.exponea = appComponent.exponea.get()
        addEvPaymentWebViewActivity.ampli = appComponent.ampli.get()
    }

    /**
     * Builds a new RegistrationIntentFactory on each call around the component's activity.
     * createDialogHandler calls this too, so every dialog handler carries its own factory.
     */
    fun createLocationHelper(): RegistrationIntentFactory {
        return RegistrationIntentFactory(activity, appComponent.featureFlagManagerProvider.get())
    }

    /**
     * Each call builds a new navigator and, through createOnDemandNavigation, a new
     * DriveUpIntentFactory inside it. Both read the flag manager from the app provider.
     */
    fun createOnDemandNavigator(): DriveUpCheckoutNavigator {
        return DriveUpCheckoutNavigator(
            activity, appComponent.featureFlagManagerProvider.get(),
            createOnDemandNavigation()
        )
    }

    /**
     * A new DebugRouter with no arguments on every call, so no two fields share one.
     */
    fun createLoggerHelper(): app.dialog2.DebugRouter {
        return app.dialog2.DebugRouter()
    }

    /**
     * A new controller on every call, holding the component's activity and a new
     * RegistrationIntentFactory. Example: injecting HomeActivity calls this once for dialogHandler
     * and once more through createTrackingHelper, giving two separate controllers.
     */
    fun createDialogHandler(): ErrorDialogController {
        return ErrorDialogController(activity, createLocationHelper())
    }

    /**
     * Builds its own dialog handler, separate from any dialogHandler set on the same activity, and
     * registers it with the activity's lifecycle (its dialogs show only once it has seen onCreate).
     */
    fun createTrackingHelper(): NavigationLauncher {
        // Because of the as? cast, an activity that is not a LifecycleOwner gets no observer added
        // and no exception is thrown; the controller is still passed to the NavigationLauncher.
        return NavigationLauncher(activity, createDialogHandler().also { (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.addObserver(it) })
    }

    /**
     * Builds a fresh key map and a fresh builder on every call; nothing is cached in this component.
     */
    override fun getHiltInternalFactoryFactory(): dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory {
        // The key map decides which view-model classes Hilt routes to this builder. The builder
        // receives only the app and parent components, never this activity component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            getViewModelKeys(),
            ViewModelCBuilder(appComponent, parentComponent)
        )
    }

    /**
     * A new factory on each call, built from the component's activity and the flag manager.
     * createOnDemandNavigator builds its own as well, so the two never share one.
     */
    fun createOnDemandNavigation(): DriveUpIntentFactory {
        return DriveUpIntentFactory(activity, appComponent.featureFlagManagerProvider.get())
    }

    /**
     * The base fields plus authLauncher from id 0, the location provider and ampli.
     */
    override fun injectRegistrationActivity(registrationActivity: RegistrationActivity) {
        registrationActivity.appContainer = appContainerProvider.get()
        registrationActivity.analytics = appComponent.analyticsProvider.get()
        registrationActivity.dialogHandler = createDialogHandler()
        registrationActivity.debugRouter = createLoggerHelper()
        registrationActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        // googleAuthManager is the cached AuthLauncherImpl of id 0, the same instance every
        // injection from this component receives.
        registrationActivity.googleAuthManager = authLauncherProvider.get()
        registrationActivity.locationProvider = appComponent.locationManagerProvider.get()
        registrationActivity.ampli = appComponent.ampli.get()
    }

    /**
     * A new ReservationNavigationImpl on each call, over the component's activity, with the
     * location, flag and listing providers from the app component. Home, search, on-demand,
     * reservation and main activities each get their own.
     */
    fun createMapHelper(): ReservationNavigationImpl {
        return ReservationNavigationImpl(
            activity, appComponent.locationManagerProvider.get(), appComponent.featureFlagManagerProvider.get(),
            appComponent.listingRepositoryProvider.get()
        )
    }

    /**
     * Only dialogHandler, locationProvider and navigator (reservation navigation) are set here.
     */
    override fun injectActivity(onDemandActivity: OnDemandActivity) {
        onDemandActivity.dialogHandler = createDialogHandler()
        onDemandActivity.locationProvider = appComponent.locationManagerProvider.get()
        // navigator is a new ReservationNavigationImpl from createMapHelper.
        onDemandActivity.navigator = createMapHelper()
    }

    /**
     * A new BookingTextFormatter on each call; in this component only the listing details
     * injection uses it.
     */
    fun createRoutingHelper(): BookingTextFormatter {
        return BookingTextFormatter(activity, appComponent.featureFlagManagerProvider.get())
    }

    /**
     * Same checkout set as the pre-book flow, plus the user manager.
     */
    override fun inject(startStopCheckoutActivity: StartStopCheckoutActivity) {
        startStopCheckoutActivity.appContainer = appContainerProvider.get()
        startStopCheckoutActivity.analytics = appComponent.analyticsProvider.get()
        startStopCheckoutActivity.dialogHandler = createDialogHandler()
        startStopCheckoutActivity.debugRouter = createLoggerHelper()
        startStopCheckoutActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        startStopCheckoutActivity.googlePayManager = googlePayManagerProvider.get()
        startStopCheckoutActivity.dateTimePicker = dateTimePickerListenerProvider.get()
        startStopCheckoutActivity.googleAuthManager = authLauncherProvider.get()
        startStopCheckoutActivity.userManager = appComponent.userManagerProvider.get()
        startStopCheckoutActivity.threeDSManager = ThreeDsFlow(appComponent.application)
        startStopCheckoutActivity.json = appComponent.jsonCodec.get()
        // timerFactory is filled from featureSettings, and appConfig from envConfigProvider, the
        // same provider that id 2 reads when it builds Google Pay.
        startStopCheckoutActivity.timerFactory = appComponent.featureSettings.get()
        startStopCheckoutActivity.jpTextFactory = appComponent.localeProvider.get()
        startStopCheckoutActivity.appConfig = appComponent.envConfigProvider.get()
        startStopCheckoutActivity.authNavigation = createLocationHelper()
        // auth_internal is filled from the app's authRepository provider.
        startStopCheckoutActivity.auth_internal = appComponent.authRepository.get()
        startStopCheckoutActivity.consentNavigation = ListingFetcherImpl(startStopCheckoutActivity)
        // homeNavigation is a new NotificationLauncher over the component's stored activity.
        startStopCheckoutActivity.homeNavigation = NotificationLauncher(activity)
    }

    /**
     * Base set only.
     */
    override fun injectPpomDetailsFormActivity(ppomDetailsFormActivity: PpomDetailsFormActivity) {
        ppomDetailsFormActivity.appContainer = appContainerProvider.get()
        ppomDetailsFormActivity.analytics = appComponent.analyticsProvider.get()
        ppomDetailsFormActivity.dialogHandler = createDialogHandler()
        ppomDetailsFormActivity.debugRouter = createLoggerHelper()
        ppomDetailsFormActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * Only the cached auth launcher of id 0 and a new dialog handler are set.
     */
    override fun injectSocialLoginActivity(socialLoginActivity: SocialLoginActivity) {
        socialLoginActivity.googleAuthManager = authLauncherProvider.get()
        socialLoginActivity.dialogHandler = createDialogHandler()
    }

    /**
     * Base set only.
     */
    override fun injectImagePagerActivity(imagePagerActivity: ImagePagerActivity) {
        imagePagerActivity.appContainer = appContainerProvider.get()
        imagePagerActivity.analytics = appComponent.analyticsProvider.get()
        imagePagerActivity.dialogHandler = createDialogHandler()
        imagePagerActivity.debugRouter = createLoggerHelper()
        imagePagerActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * The checkout set of BaseCheckoutActivity2 (tracker, text factory, location provider, auth
     * navigation). googlePayManager again requires a BaseActivity.
     */
    override fun inject(extendCheckoutActivity: ExtendCheckoutActivity) {
        extendCheckoutActivity.appContainer = appContainerProvider.get()
        extendCheckoutActivity.analytics = appComponent.analyticsProvider.get()
        extendCheckoutActivity.dialogHandler = createDialogHandler()
        extendCheckoutActivity.debugRouter = createLoggerHelper()
        extendCheckoutActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        extendCheckoutActivity.googlePayManager = googlePayManagerProvider.get()
        extendCheckoutActivity.dateTimePicker = dateTimePickerListenerProvider.get()
        extendCheckoutActivity.googleAuthManager = authLauncherProvider.get()
        extendCheckoutActivity.userManager = appComponent.userManagerProvider.get()
        extendCheckoutActivity.pricingFormatter = appComponent.locationManagerProvider.get()
        extendCheckoutActivity.authNavigation = createLocationHelper()
        extendCheckoutActivity.tracker = appComponent.ampli.get()
        extendCheckoutActivity.jpTextFactory = appComponent.localeProvider.get()
        // Built from extendCheckoutActivity itself, not from the component's stored activity.
        extendCheckoutActivity.consentNavigation = ListingFetcherImpl(extendCheckoutActivity)
        extendCheckoutActivity.threeDSManager = ThreeDsFlow(appComponent.application)
        extendCheckoutActivity.json = appComponent.jsonCodec.get()
    }

    // Keys of the view models bound in this component.
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
        // The expected size is only a sizing hint. The 82 keys put below exceed it, and the
        // builder grows without error.
        val builder = ImmutableMap.builderWithExpectedSize<String, Boolean>(79)
        // Every key maps to this same true value, so the map serves as a set of fully qualified
        // class names held as strings.
        val enabled: Boolean = true
        builder.put("app.usermanagement.viewmodel.AddCardPaymentViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.CardPaymentViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.AddPhoneNumberViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.AddVehicleViewModel", enabled)
        builder.put("quavemex.autosetup.AndroidAutoSetupViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.AutoPaySetupViewModel", enabled)
        builder.put("app.places.search.ConfirmLocationViewModel", enabled)
        builder.put("app.places.search.ConfirmParkingViewModel", enabled)
        builder.put("app.ui.dispatch.CancelBookingViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.CardScannerViewModel", enabled)
        builder.put("app.ui.dispatch.ChargingViewModel", enabled)
        builder.put("concession.ConcessionViewModel", enabled)
        builder.put("com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel", enabled)
        builder.put("checkout.ui.viewmodel.DriveUpCheckoutUpViewModel", enabled)
        builder.put("app.places.search.DriveUpSearchLocationViewModel", enabled)
        builder.put("app.ui.dispatch.DriverBookingDetailsViewModel", enabled)
        builder.put("app.ui.dispatch.BookingsListViewModel", enabled)
        builder.put("checkout.ui.viewmodel.DurationSelectorViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.PriceViewModel", enabled)
        builder.put("app.places.search.PlaceholderViewModel", enabled)
        builder.put("events.ui.EventSearchViewModel", enabled)
        builder.put("viewmodel.ExtendCheckoutViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.ForgotPasswordViewModel", enabled)
        builder.put("app.geofencing.GeofencingViewModel", enabled)
        builder.put("app.booking.help.BookingHelpViewModel", enabled)
        builder.put("app.home.callbacks.HomeViewModel", enabled)
        builder.put("home.viewmodel.HomeViewModel", enabled)
        builder.put("app.ui.dispatch.InsuranceBreakdownViewModel", enabled)
        builder.put("app.ui.dispatch.InsuranceDetailsFormViewModel", enabled)
        builder.put("app.compose.ui.IterableSectionViewModel", enabled)
        builder.put("app.places.search.BookingOverviewViewModel", enabled)
        builder.put("app.feature.review.LeaveReviewViewModel", enabled)
        builder.put("app.feature.review.ListingDetailsViewModel", enabled)
        builder.put("app.feature.review.ListingDetailsViewModel2", enabled)
        builder.put("app.feature.review.ListingReviewsViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.LoginViewModel", enabled)
        builder.put("app.booking.AccountViewModel", enabled)
        builder.put("app.ui.dispatch.NavigateToSpaceViewModel", enabled)
        builder.put("app.places.search.BookingActionViewModel", enabled)
        builder.put("weldelix.WeldeLixViewModel", enabled)
        builder.put("app.places.search.ParkingDurationVoiceViewModel", enabled)
        builder.put("listing.picker.ListingTimingViewModel", enabled)
        builder.put("app.checkout3.PoaCheckoutViewModel", enabled)
        builder.put("app.checkout3.PoeCheckoutViewModel", enabled)
        builder.put("app.checkout3.CheckoutViewModelVariantA", enabled)
        builder.put("app.usermanagement.viewmodel.ProfileViewModel", enabled)
        builder.put("com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.RegisterUserViewModel", enabled)
        builder.put("app.resetpass.coroutines.ResetPasswordViewModel", enabled)
        builder.put("app.cache2.CacheDataSources", enabled)
        builder.put("app.places.search.AirportPickerViewModel", enabled)
        builder.put("driveup.search.viewmodel.SearchDriveUpViewModel", enabled)
        builder.put("app.reservation.viewmodel.SearchLocationViewModel", enabled)
        builder.put("app.places.search.SearchParkingViewModel", enabled)
        builder.put("app.places.search.SearchViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.VehicleSearchViewModel", enabled)
        builder.put("com.soldevex.feature.checkout.viewmodel.SelectPaymentMethodViewModel", enabled)
        builder.put("app.places.search.SearchFilterViewModel", enabled)
        builder.put("com.soldevex.feature.checkout.viewmodel.SelectVehicleViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.SetPasswordViewModel", enabled)
        builder.put("app.checkout3.SmsPreferencesViewModel", enabled)
        builder.put("auth.sociallogin.SocialLoginViewModel", enabled)
        builder.put("app.usermanagement.viewmodel.RegistrationViewModel", enabled)
        builder.put("app.booking.SpeakOutViewModel", enabled)
        builder.put("splash2.SplashScreenViewModel", enabled)
        builder.put("splash2.SplashFallbackViewModel", enabled)
        builder.put("app.checkout3.StartStopCheckoutViewModel", enabled)
        builder.put("checkout.ui.viewmodel.VehicleSearchViewModel", enabled)
        builder.put("addvehicle.viewmodel.VehicleSelectViewModel", enabled)
        builder.put("checkout.ui.viewmodel.VehicleViewModel", enabled)
        builder.put("addvehicle.viewmodel.AddVehicleViewModel", enabled)
        builder.put("app.consent.wall.ConsentWallViewModel", enabled)
        builder.put("duration.viewmodel.DurationSelectViewModel", enabled)
        builder.put("app.login.LoginViewModel", enabled)
        builder.put("app.auth.mfa.MfaViewModel", enabled)
        builder.put("app.precheckout.PreCheckoutViewModel", enabled)
        builder.put("app.register.RegisterViewModel", enabled)
        builder.put("app.reservation.viewmodel.ReservationScreenViewModel", enabled)
        builder.put("app.ui.compose.StartAndEndDateTimePickerViewModel", enabled)
        // The checkout sheets' view models (payment selection, vehicle selection).
        builder.put("app.checkout3.PaymentSelectionViewModel", enabled)
        builder.put("app.checkout3.RideViewModel", enabled)
        builder.put("com.soldevex.feature.usermanagement.viewmodel.ProfileViewModel", enabled)
        // buildOrThrow throws IllegalArgumentException if any key was put twice, so a repeated
        // name would fail here on every call rather than replace the earlier entry. Keys with the
        // same simple name in different packages, such as the two LoginViewModel entries, are
        // distinct.
        val keys = builder.buildOrThrow()
        // LazyClassKeyMap exposes the string-keyed map as a Class-keyed one and matches a class by
        // its name on lookup.
        return dagger.internal.LazyClassKeyMap.of(keys)
    }

    /**
     * Base set only.
     */
    override fun inject(searchParkingActivity: SearchParkingActivity) {
        searchParkingActivity.appContainer = appContainerProvider.get()
        searchParkingActivity.analytics = appComponent.analyticsProvider.get()
        searchParkingActivity.dialogHandler = createDialogHandler()
        searchParkingActivity.debugRouter = createLoggerHelper()
        searchParkingActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    override fun injectDriverBookingDetailsActivity(driverBookingDetailsActivity: DriverBookingDetailsActivity) {
        driverBookingDetailsActivity.appContainer = appContainerProvider.get()
        driverBookingDetailsActivity.analytics = appComponent.analyticsProvider.get()
        driverBookingDetailsActivity.dialogHandler = createDialogHandler()
        driverBookingDetailsActivity.debugRouter = createLoggerHelper()
        driverBookingDetailsActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        driverBookingDetailsActivity.homeNavigation = NotificationLauncher(activity)
        driverBookingDetailsActivity.userManager = appComponent.userManagerProvider.get()
        // A new StartStopCheckoutNavigator on each injection, built from analytics and the garage
        // repository.
        driverBookingDetailsActivity.startStopCheckoutNavigator = StartStopCheckoutNavigator(
            appComponent.analyticsProvider.get(),
            appComponent.garageRepository.get()
        )
        // bookingRepository is filled from checkoutRepository, the same app provider that the
        // cancel form's view model is built with.
        driverBookingDetailsActivity.bookingRepository = appComponent.checkoutRepository.get()
        driverBookingDetailsActivity.ampli = appComponent.ampli.get()
        driverBookingDetailsActivity.exponea = appComponent.exponea.get()
        // A new DeepLinkMatcher over the component's stored activity; WebViewActivity gets its own
        // the same way.
        driverBookingDetailsActivity.intentDeepLinkResolver = advertising.DeepLinkMatcher(activity)
    }

    /**
     * Base set only.
     */
    override fun injectStreetViewActivity(streetViewActivity: StreetViewActivity) {
        streetViewActivity.appContainer = appContainerProvider.get()
        streetViewActivity.analytics = appComponent.analyticsProvider.get()
        streetViewActivity.dialogHandler = createDialogHandler()
        streetViewActivity.debugRouter = createLoggerHelper()
        streetViewActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * The web view set, with the same fields and sources as the add-EV-payment web view.
     */
    override fun injectSendQueryToCsWebviewActivity(sendQueryToCsWebviewActivity: SendQueryToCsWebviewActivity) {
        sendQueryToCsWebviewActivity.appContainer = appContainerProvider.get()
        sendQueryToCsWebviewActivity.analytics = appComponent.analyticsProvider.get()
        sendQueryToCsWebviewActivity.dialogHandler = createDialogHandler()
        sendQueryToCsWebviewActivity.debugRouter = createLoggerHelper()
        sendQueryToCsWebviewActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        sendQueryToCsWebviewActivity.soldeVexEnvironmentConfig = appComponent.soldeVexEnvironmentConfigProvider.get()
        sendQueryToCsWebviewActivity.userManager = appComponent.userManagerProvider.get()
        sendQueryToCsWebviewActivity.locationManager = appComponent.locationManagerProvider.get()
        sendQueryToCsWebviewActivity.exponea = appComponent.exponea.get()
        sendQueryToCsWebviewActivity.ampli = appComponent.ampli.get()
    }

    /**
     * Only dialogHandler is set.
     */
    override fun injectMfaActivity(mfaActivity: MfaActivity) {
        mfaActivity.dialogHandler = createDialogHandler()
    }

    /**
     * The vehicle selection screen gets its dialog controller and its selection settings.
     */
    override fun injectVehicleSelectActivity(vehicleSelectActivity: com.soldevex.vehicles.ui.view.VehicleSelectActivity) {
        vehicleSelectActivity.dialogHandler = createDialogHandler()
        // A new SelectionConfig with its default arguments on each injection.
        vehicleSelectActivity.selectionConfig = config.SelectionConfig()
    }

    /**
     * Only dialogHandler is set on the consent wall activity.
     */
    override fun injectConsentWallActivity(consentWallActivity: ConsentWallActivity) {
        consentWallActivity.dialogHandler = createDialogHandler()
    }

    /**
     * Base set plus the cached DateTimePickerController of id 6, which stays the same for this
     * component's life.
     */
    fun injectConcessionMembershipActivity(concessionMembershipActivity: ConcessionMembershipActivity) {
        concessionMembershipActivity.appContainer = appContainerProvider.get()
        concessionMembershipActivity.analytics = appComponent.analyticsProvider.get()
        concessionMembershipActivity.dialogHandler = createDialogHandler()
        concessionMembershipActivity.debugRouter = createLoggerHelper()
        concessionMembershipActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        concessionMembershipActivity.dateTimePickerListener = dateTimePickerListenerProvider.get()
    }

    /**
     * The web view set plus a new DeepLinkMatcher over the component's stored activity.
     */
    override fun injectWebViewActivity(webViewActivity: WebViewActivity) {
        webViewActivity.appContainer = appContainerProvider.get()
        webViewActivity.analytics = appComponent.analyticsProvider.get()
        webViewActivity.dialogHandler = createDialogHandler()
        webViewActivity.debugRouter = createLoggerHelper()
        webViewActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        webViewActivity.soldeVexEnvironmentConfig = appComponent.soldeVexEnvironmentConfigProvider.get()
        webViewActivity.userManager = appComponent.userManagerProvider.get()
        webViewActivity.locationManager = appComponent.locationManagerProvider.get()
        webViewActivity.exponea = appComponent.exponea.get()
        webViewActivity.ampli = appComponent.ampli.get()
        webViewActivity.intentDeepLinkResolver = advertising.DeepLinkMatcher(activity)
    }

    override fun inject(androidAutoSetupActivity: AndroidAutoSetupActivity) {
        androidAutoSetupActivity.appContainer = appContainerProvider.get()
        androidAutoSetupActivity.analytics = appComponent.analyticsProvider.get()
        androidAutoSetupActivity.dialogHandler = createDialogHandler()
        androidAutoSetupActivity.debugRouter = createLoggerHelper()
        androidAutoSetupActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        androidAutoSetupActivity.locationProvider = appComponent.locationManagerProvider.get()
        // navigator is filled from appPreferencesProvider, the same app provider that the splash
        // screen reads for preferenceStorage.
        androidAutoSetupActivity.navigator = appComponent.appPreferencesProvider.get()
    }

    /**
     * Base set only.
     */
    override fun injectSearchVehicleModelActivity(searchVehicleModelActivity: SearchVehicleModelActivity) {
        searchVehicleModelActivity.appContainer = appContainerProvider.get()
        searchVehicleModelActivity.analytics = appComponent.analyticsProvider.get()
        searchVehicleModelActivity.dialogHandler = createDialogHandler()
        searchVehicleModelActivity.debugRouter = createLoggerHelper()
        searchVehicleModelActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * Only the base fields plus auth and Google Pay are set. Google Pay
     * requires a BaseActivity.
     */
    override fun inject(poeCheckoutActivity: PoeCheckoutActivity) {
        poeCheckoutActivity.appContainer = appContainerProvider.get()
        poeCheckoutActivity.analytics = appComponent.analyticsProvider.get()
        poeCheckoutActivity.dialogHandler = createDialogHandler()
        poeCheckoutActivity.debugRouter = createLoggerHelper()
        poeCheckoutActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        poeCheckoutActivity.googleAuthManager = authLauncherProvider.get()
        poeCheckoutActivity.googlePayManager = googlePayManagerProvider.get()
    }

    /**
     * Base set only.
     */
    override fun inject(smsPreferencesActivity: SmsPreferencesActivity) {
        smsPreferencesActivity.appContainer = appContainerProvider.get()
        smsPreferencesActivity.analytics = appComponent.analyticsProvider.get()
        smsPreferencesActivity.dialogHandler = createDialogHandler()
        smsPreferencesActivity.debugRouter = createLoggerHelper()
        smsPreferencesActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * The same fields, in the same order, as PreBookCheckoutActivity gets, except durationPicker,
     * which only the pre-book flow receives in this component.
     */
    override fun inject(poaCheckoutActivity: PoaCheckoutActivity) {
        poaCheckoutActivity.appContainer = appContainerProvider.get()
        poaCheckoutActivity.analytics = appComponent.analyticsProvider.get()
        poaCheckoutActivity.dialogHandler = createDialogHandler()
        poaCheckoutActivity.debugRouter = createLoggerHelper()
        poaCheckoutActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        poaCheckoutActivity.googlePayManager = googlePayManagerProvider.get()
        poaCheckoutActivity.dateTimePicker = dateTimePickerListenerProvider.get()
        poaCheckoutActivity.googleAuthManager = authLauncherProvider.get()
        poaCheckoutActivity.userManager = appComponent.userManagerProvider.get()
        poaCheckoutActivity.pricingFormatter = appComponent.locationManagerProvider.get()
        poaCheckoutActivity.authNavigation = createLocationHelper()
        poaCheckoutActivity.tracker = appComponent.ampli.get()
        poaCheckoutActivity.jpTextFactory = appComponent.localeProvider.get()
        poaCheckoutActivity.consentNavigation = ListingFetcherImpl(poaCheckoutActivity)
        poaCheckoutActivity.threeDSManager = ThreeDsFlow(appComponent.application)
        poaCheckoutActivity.json = appComponent.jsonCodec.get()
    }

    /**
     * Only navigation, analytics, location, dialog and preferences fields are set on this
     * activity.
     */
    override fun openReservation(reservationActivity: ReservationActivity) {
        reservationActivity.onDemandNavigation = createOnDemandNavigation()
        val listingRepository = appComponent.listingRepositoryProvider.get()
        // expression value is ignored
        ListingDependencies(activity, listingRepository)
        // tracker takes the analytics provider, and sessionManager takes the app preferences.
        reservationActivity.tracker = appComponent.analyticsProvider.get()
        reservationActivity.locationManager = appComponent.locationManagerProvider.get()
        reservationActivity.dialogHandler = createDialogHandler()
        reservationActivity.sessionManager = appComponent.appPreferencesProvider.get()
        // A new ReservationNavigationImpl from createMapHelper, separate from the
        // onDemandNavigation factory set first.
        reservationActivity.reservationNavigation = createMapHelper()
    }

    /**
     * Base set only.
     */
    override fun injectThreeDSOneWebViewActivity(threeDSOneWebViewActivity: ThreeDSOneWebViewActivity) {
        threeDSOneWebViewActivity.appContainer = appContainerProvider.get()
        threeDSOneWebViewActivity.analytics = appComponent.analyticsProvider.get()
        threeDSOneWebViewActivity.dialogHandler = createDialogHandler()
        threeDSOneWebViewActivity.debugRouter = createLoggerHelper()
        threeDSOneWebViewActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    /**
     * Base set only.
     */
    override fun injectHelpActivity(helpActivity: HelpActivity) {
        helpActivity.appContainer = appContainerProvider.get()
        helpActivity.analytics = appComponent.analyticsProvider.get()
        helpActivity.dialogHandler = createDialogHandler()
        helpActivity.debugRouter = createLoggerHelper()
        helpActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
    }

    override fun injectMainActivity(mainActivity: MainActivity) {
        mainActivity.appContainer = appContainerProvider.get()
        mainActivity.analytics = appComponent.analyticsProvider.get()
        mainActivity.dialogHandler = createDialogHandler()
        mainActivity.debugRouter = createLoggerHelper()
        mainActivity.featureFlagManager = appComponent.featureFlagManagerProvider.get()
        // Ids 3, 4 and 5 are built here if nothing in this component asked for them earlier:
        // oneTimeLoginController, analyticsTracker (an AppContextHolder) and listingFetcher. All
        // three are then kept for this component's life.
        mainActivity.oneTimeLoginController = authLifecycleObserverProvider.get()
        mainActivity.analyticsTracker = appContextHolderProvider.get()
        mainActivity.userManager = appComponent.userManagerProvider.get()
        mainActivity.locationProvider = appComponent.locationManagerProvider.get()
        // checkoutNavigation carries its own DriveUpIntentFactory, separate from the
        // onDemandNavigation set two lines below.
        mainActivity.checkoutNavigation = createOnDemandNavigator()
        mainActivity.listingFetcher = listingFetcherProvider.get()
        mainActivity.onDemandNavigation = createOnDemandNavigation()
        // sessionStore takes a new ReservationNavigationImpl from createMapHelper.
        mainActivity.sessionStore = createMapHelper()
        mainActivity.exponea = appComponent.exponea.get()
    }

    /**
     * The version util and the shared preferences are built from the application.
     */
    override fun injectErrorOverlayActivity(errorOverlayActivity: ErrorOverlayActivity) {
        errorOverlayActivity.dialogHandler = createDialogHandler()
        appComponent.versionCheckProvider.get()
        errorOverlayActivity.versionUtil = VersionUtil(appComponent.application)
        // preferences comes from the app component's getPreferences() call, not from
        // appPreferencesProvider.
        errorOverlayActivity.preferences = appComponent.getPreferences()
    }

    // The bookings list activity has no injected fields of its own: its fragment is injected separately.
    override fun injectDriverBookingsListActivity(driverBookingsListActivity: DriverBookingsListActivity) {
    }

    // Creates the binding for the given id when a scoped provider first asks for it.
    class SwitchingProvider<T>(
        appComponent: AppComponent,
        activityComponent: ActivityComponentImpl,
        id: Int
    ) : dagger.internal.Provider<T> {
        /**
         * get() reads both components when it runs, not at construction. The component fields a
         * case uses, such as activity or mapMarkerUtilProvider, only need to be set before the
         * first get().
         */
        val appComponent: AppComponent
        val activityComponent: ActivityComponentImpl
        val id: Int

        init {
            this.appComponent = appComponent
            this.activityComponent = activityComponent
            this.id = id
        }

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val component = activityComponent
            val app = appComponent
            val providerId = id
            // Ids 0 to 10 each have a case. Any other id reaches else and throws AssertionError on
            // the first get(), not when the provider is constructed.
            when (providerId) {
                // Id 0: an AuthLauncherImpl over the component's activity, with a new
                // DispatcherProvider and the app's environment config.
                0 -> {
                    val context = component.activity
                    val dispatcherProvider = DispatcherProvider()
                    val soldeVexEnvironmentConfig = app.soldeVexEnvironmentConfigProvider.get()
                    return AuthLauncherImpl(context, dispatcherProvider, soldeVexEnvironmentConfig) as T
                }

                1 -> {
                    val module = component.activityModule
                    // Id 1: AppContainerImpl takes no constructor arguments, and its one instance
                    // fills every appContainer field this component injects.
                    return AppContainerImpl() as T
                }

                // Id 2: two casts below can fail on the first get(). The activity must be a
                // BaseActivity and the flag manager an app.camera3.FeatureFlagManager, or
                // ClassCastException is thrown. The manager's coroutines run in the activity's
                // lifecycle scope, which is cancelled when that lifecycle is destroyed.
                2 -> {
                    val context = component.activity
                    // The same config object goes both to the manager and to the wallet API built
                    // alongside it.
                    val googlePayConfig = GooglePayConfigImpl()
                    val paymentMethodRepository = app.paymentMethodRepositoryProvider.get()
                    // This dialog controller is separate from any dialogHandler field on the
                    // activity and lives as long as the cached manager does.
                    val dialogHandler = component.createDialogHandler()
                    val userManager = app.userManagerProvider.get()
                    val featureFlagManager = app.featureFlagManagerProvider.get()
                    val envConfig = app.envConfigProvider.get()
                    return GooglePayManagerImpl(
                        (context as BaseActivity).lifecycle.coroutineScope,
                        googlePayConfig,
                        GoogleWalletApiImp(context, googlePayConfig, envConfig),
                        paymentMethodRepository,
                        dialogHandler,
                        userManager,
                        featureFlagManager as app.camera3.FeatureFlagManager
                    ) as T
                }

                // Id 3: the application context must be an InjectingApplication, or the cast
                // throws. The observer gets its own new dialog controller over the component's
                // activity.
                3 -> {
                    val context = app.applicationContextModule.applicationContext as InjectingApplication
                    val authController = app.authControllerProvider.get()
                    val userManager = app.userManagerProvider.get()
                    val dialogHandler = component.createDialogHandler()
                    return AuthLifecycleObserver(context, authController, userManager, dialogHandler) as T
                }

                4 -> {
                    val application = ActivityModule.getApplication(
                        app.applicationContextModule.applicationContext as InjectingApplication
                    )
                    // checkNotNullFromProvides throws NullPointerException if getApplication
                    // returned null, so a null is never cached.
                    dagger.internal.Preconditions.checkNotNullFromProvides(application)
                    val analytics = app.analyticsProvider.get()
                    return AppContextHolder(application, analytics) as T
                }

                // The component's activity must be an ActivityResultCaller. Otherwise this cast
                // throws ClassCastException when the listing fetcher is first requested.
                5 -> return ListingFetcherImpl(component.activity as androidx.activity.result.ActivityResultCaller) as T
                // Ids 6 and 7 take no dependencies; each builds its controller once per component.
                6 -> return DateTimePickerController() as T
                7 -> return DurationPickerController() as T
                8 -> {
                    // This returns the shared GoogleApiAvailability instead of constructing one.
                    val apiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance()
                    dagger.internal.Preconditions.checkNotNullFromProvides(apiAvailability)
                    return apiAvailability as T
                }

                // Id 9 calls mapMarkerUtilProvider.get(), so asking for the helper first also
                // builds and caches the util of id 10.
                9 -> {
                    val context = app.applicationContextModule.applicationContext as InjectingApplication
                    val mapMarkerUtil = component.mapMarkerUtilProvider.get()
                    return MapMarkerHelper(context, mapMarkerUtil) as T
                }

                // Id 10: a MapMarkerUtil from the application context, which must be an
                // InjectingApplication, and the app flag manager.
                10 -> {
                    val context = app.applicationContextModule.applicationContext as InjectingApplication
                    val featureFlagManager = app.featureFlagManagerProvider.get()
                    return MapMarkerUtil(context, featureFlagManager) as T
                }

                else -> throw AssertionError(providerId)
            }
        }
    }
}
