package app.di2

import app.location2.ProviderChangeReceiver
import advertising.ConfigHolder
import android.content.SharedPreferences
import api.client.ApiServiceFactory
import api.consumer.ApiRequestFactory
import api.consumer.ConsumerApi
import api.consumer.HttpClientFactory
import api.consumer.JpApi
import api.consumer.OAuthApi
import app.account.SessionManager
import app.booking.flow.BookingRepository
import app.booking.flow.StartStopSessionRepository
import app.bookings.BookingRemoteDataSource
import app.bookings.BookingRemoteDependencies
import app.cache3.SessionCacheDataSource
import app.camera3.AnalyticsTracker
import app.camera3.DefaultChatSupport
import app.camera3.FeatureFlagSource
import app.camera3.NotificationHelper
import app.camera3.SdkBootstrap
import app.core.context.AppContextProvider
import app.data.driveup.DriveUpListingRequests
import app.data.driveup.DriveUpSearchRequests
import app.data.remote.ReferralRemoteDataSource
import app.fenbero.FenbeRoRemoteDataSource
import app.format.MessageFormatter
import app.listing.remote.ListingRemoteDataSource
import app.listing.suspend.DefaultListingRepository
import app.listing.suspend.ListingRepository
import app.location.LocationProvider
import geofencing.remote.GeofencingRemoteDataSource
import app.location2.LocationManagerImpl
import app.network.SessionCookieJar
import app.notification.NotificationLauncher
import app.payment.intent.UserManager
import app.preferences.CarAndVoicePreferencesHolder
import app.searchparking.remote.SearchParkingRemoteDataSource
import app.util3.DispatcherProvider
import auth.AuthController
import referral.AuthRepository
import promotions.PromotionRepository
import promotions.PromotionRepositoryImpl
import bookings.cache.BookingTimedTariffsCache
import bookings.cache.BookingsCacheDataSource
import bookings.cache.RecentBookingsCacheStore
import com.soldevex.networkutil.RemoteRequestHandler
import com.soldevex.networkutil.RemoteRequestHandlerImpl
import driveup.DriveUpManager
import driveup.DriveUpManagerImp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import networkutil.callbacks.PreferenceStore
import referral.ReferralRepository
import repository.DriveUpRepository
import repository.DriveUpSearcher
import searchparking.repository.SearchParkingRepository
import app.ui4.EnvConfig
import com.soldevex.SoldeVexApplication
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import android.content.Context
import analytics.ExponeaSetup
import analytics.FirebaseEventTracker
import analytics.SessionStore
import analytics.AttributionTracker
import analytics.Crashlytics
import analytics.EventLoggerHolder
import app.analytics4.Ampli
import app.analytics5.AnalyticsLogConfigurator
import app.cache3.RecentSearchQueriesCacheDataSource
import app.cache3.ServiceAreaChecker
import app.camera3.FeatureFlagManager
import app.iterable.IterableAnalyticsImpl
import app.location2.Geofencing
import app.messaging4.FcmTokenCallback
import app.messaging4.FcmTokenManagerImpl
import app.places.RecentPlacesRepository
import app.places.search.SearchParkingScreenViewModel
import app.preferences.DeviceInfoProvider
import app.threeds.ThreeDsFlow
import app.usermanagement.remote.PaymentMethodsRemoteDataSource
import app.usermanagement.remote.ThreeDsRemoteDataSource
import app.usermanagement.remote.UserRemoteDataSource
import com.soldevex.data.manager.payment.GooglePayConfigImpl
import com.soldevex.networkutil.ApiErrorFactory
import com.soldevex.networkutil.utils.VersionCheck
import errorreporting.ApiErrorAnalytics
import errorreporting.ErrorOverlayPresenter
import feature.usermanagement.cache.UserCacheStore
import handler.DataHandler
import payment.BookingSummary
import paymentrepo.PaymentMethodRepository
import paymentrepo.UserRepository
import telmero.TelmeRoCacheDataSource
import uri.UriParser
import version.VersionUtil
import analytics.AnalyticsTracker as AppAnalyticsTracker

/**
 * The root singleton component: it creates the application-wide objects and hands them to the
 * activity, view model, fragment and service components.
 *
 * A binding is one line: [singleton] keeps one instance for the life of the application, [factory]
 * creates a new instance on every get(). Bindings may read each other; a singleton is created on
 * its first get(). Binding names are the ones the activity, view model, fragment and service
 * components read (some are historical: payoutSettings is the auth controller, checkoutRepository
 * the booking repository, garageRepository the start/stop session repository, localeProvider the
 * message formatter, consentManagerProvider the API).
 *
 * Bindings read here that are still to be written, with the type their users expect:
 * preferenceStorage (networkutil.callbacks.PreferenceStore), analytics (app.camera3.AnalyticsTracker),
 * ampli (app.analytics4.Ampli), exponea (analytics.ExponeaSetup), featureFlagManager
 * (FeatureFlagManager), userManager (UserManager), walletRepositoryProvider (UserRepository),
 * payoutSettings (auth.AuthController), versionCheckProvider,
 * apiErrorFactory, sessionStore, dataHandler, jpRequestFactory, geofencing; and the other names the
 * four child components read.
 */
class AppComponent(val applicationContextModule: ApplicationContextModule) : ApplicationComponentBase() {
    /** The same module, under the name the view model component reads it by. */
    val module: ApplicationContextModule get() = applicationContextModule

    /** The application, as the constructors that take it expect it. */
    val application: InjectingApplication
        get() = applicationContextModule.applicationContext as InjectingApplication

    // Environment
    val envConfigProvider: Provider<EnvConfig> = singleton { EnvConfig.fromSettings() }
    val soldeVexEnvironmentConfigProvider: Provider<ConfigHolder> = singleton { ConfigHolder(application, envConfigProvider.get()) }
    val jsonCodec: Provider<Json> = singleton { Json { ignoreUnknownKeys = true; serializersModule = kotlinx.serialization.modules.SerializersModule { contextual(org.joda.time.DateTime::class, app.serialization.DateTimeSerializer) } } }
    /** The scope of work that outlives any screen. */
    val configRepositoryProvider: Provider<CoroutineScope> = singleton { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /** The application's default preferences. */
    fun getPreferences(): SharedPreferences =
        application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)


    // Settings, version check and errors
    val preferenceStorage: Provider<PreferenceStore> = singleton { app.prefs.PreferenceStore(getPreferences(), jsonCodec.get()) }
    val versionCheckProvider: Provider<VersionCheck> = singleton {
        VersionCheck(VersionUtil(application), getPreferences(), ErrorOverlayPresenter(application), application)
    }
    /** The backend session id that the attribution events carry. */
    val sessionStore: Provider<SessionStore> = singleton { SessionStore() }
    val dataHandler: Provider<DataHandler> = singleton { DataHandler() }
    val apiErrorFactory: Provider<ApiErrorFactory> = singleton {
        ApiErrorFactory(jsonCodec.get(), versionCheckProvider.get(), ApiErrorAnalytics(firebaseEventTracker.get(), ampli.get()), UriParser())
    }
    val jpRequestFactory: Provider<ApiRequestFactory> get() = requestFactory
    /** Flags read from remote config; the maps key argument is not read by the manager. */
    val featureFlagManager: Provider<FeatureFlagSource> = singleton { FeatureFlagManager(application, "") }

    // Users and payment methods
    val bookingSummary: Provider<BookingSummary> = singleton { BookingSummary() }
    val walletRepositoryProvider: Provider<UserRepository> = singleton {
        UserRepository(
            UserCacheStore(storage.get()),
            UserRemoteDataSource(consentManagerProvider.get(), requestFactory.get(), remoteRequestHandlerProvider.get(), dataHandler.get()),
            sessionManager.get(), bookingSummary.get(), DispatcherProvider()
        )
    }
    /** The signed-in user's vehicles: the vehicles endpoints, with the user's cached profile. */
    val accountRepository: Provider<paymentrepo.DefaultVehiclesRepository> = singleton {
        paymentrepo.DefaultVehiclesRepository(
            app.usermanagement.remote.VehiclesRemoteDataSource(consentManagerProvider.get(), requestFactory.get(), remoteRequestHandlerProvider.get(), dataHandler.get()),
            userRepository.get()
        )
    }
    val paymentMethodRepositoryProvider: Provider<PaymentMethodRepository> = singleton {
        PaymentMethodRepository(
            application,
            PaymentMethodsRemoteDataSource(consentManagerProvider.get(), requestFactory.get(), remoteRequestHandlerProvider.get(), dataHandler.get()),
            DispatcherProvider(), walletRepositoryProvider.get(),
            ThreeDsRemoteDataSource(consentManagerProvider.get(), remoteRequestHandlerProvider.get(), ThreeDsFlow(application)),
            featureFlagManager.get()
        )
    }
    val fcmTokenManager: Provider<FcmTokenCallback> = singleton {
        FcmTokenManagerImpl(
            configRepositoryProvider.get(), getPreferences(), dataHandler.get(), requestFactory.get(), exponea.get(),
            chatSupport.get(), sessionManager.get()
        )
    }
    val userManager: Provider<UserManager> = singleton {
        UserManager(
            application, getPreferences(),
            RecentPlacesRepository(RecentSearchQueriesCacheDataSource(storage.get()), ServiceAreaChecker()),
            TelmeRoCacheDataSource(storage.get()), sessionManager.get(), fcmTokenManager.get(), walletRepositoryProvider.get(),
            paymentMethodRepositoryProvider.get(), GooglePayConfigImpl(),
            PromotionRepositoryImpl(apiServiceFactory.get().getSessionStore(oAuthApi.get()), remoteRequestHandlerProvider.get()),
            preferenceStorage.get()
        )
    }

    // Analytics
    val exponea: Provider<ExponeaSetup> = singleton { ExponeaSetup(application) }
    /** The tracking plan's events go on to the app's analytics, read when the first event is tracked. */
    val ampli: Provider<Ampli> = singleton { Ampli { analytics.get() } }
    val firebaseEventTracker: Provider<FirebaseEventTracker> = singleton { FirebaseEventTracker(application) }
    val analytics: Provider<AnalyticsTracker> = singleton {
        AppAnalyticsTracker(
            application, userManager.get(),
            analyticsSet.get(),
            exponea.get(), driveUpManager.get(), firebaseEventTracker.get(), bookingSummary.get(), sessionManager.get(),
            Crashlytics(), featureFlagManager.get(), preferenceStorage.get(), amplitudeAnalytics.get(),
            EventLoggerHolder(application),
            IterableAnalyticsImpl(
                com.iterable.iterableapi.IterableApi.sharedInstance, application, DeviceInfoProvider(application, locationManager.get(), walletRepositoryProvider.get()),
                locationManager.get(), preferenceStorage.get(), Dispatchers
            )
        )
    }

    // Storage
    val storage: Provider<AppContextProvider> = singleton { AppContextProvider(application, jsonCodec.get()) }
    val sessionCacheDataSource: Provider<SessionCacheDataSource> = singleton { SessionCacheDataSource(storage.get()) }
    val sessionManager: Provider<SessionManager> = singleton { SessionManager(getPreferences(), sessionCacheDataSource.get()) }
    val recentBookingsCacheStore: Provider<RecentBookingsCacheStore> = singleton { RecentBookingsCacheStore(storage.get()) }
    val bookingTimedTariffsCache: Provider<BookingTimedTariffsCache> = singleton { BookingTimedTariffsCache(storage.get()) }

    // Network
    internal val apiServiceFactory: Provider<ApiServiceFactory> = singleton {
        ApiServiceFactory(
            application, jsonCodec.get(), HttpClientFactory(application), soldeVexEnvironmentConfigProvider.get(),
            versionCheckProvider.get(), sessionManager.get(), SessionCookieJar(soldeVexEnvironmentConfigProvider.get(), sessionStore.get()),
            preferenceStorage.get(), envConfigProvider.get()
        )
    }
    val oAuthApi: Provider<OAuthApi> = singleton { apiServiceFactory.get().getSessionIdProvider() }
    val consentManagerProvider: Provider<JpApi> = singleton { apiServiceFactory.get().mapResponse(oAuthApi.get()) }
    val consumerApi: Provider<ConsumerApi> = singleton { apiServiceFactory.get().getSettings() }
    val remoteRequestHandlerProvider: Provider<RemoteRequestHandler> = singleton { RemoteRequestHandlerImpl(apiErrorFactory.get()) }
    val requestFactory: Provider<ApiRequestFactory> = singleton { ApiRequestFactory(consentManagerProvider.get(), apiErrorFactory.get(), featureFlagManager.get()) }

    // Repositories
    val listingRepository: Provider<ListingRepository> = singleton {
        DefaultListingRepository(
            ListingRemoteDataSource(application, jpRequestFactory.get(), dataHandler.get(), consentManagerProvider.get(), remoteRequestHandlerProvider.get()),
            DispatcherProvider()
        )
    }
    val checkoutRepository: Provider<BookingRepository> = singleton {
        BookingRepository(
            recentBookingsCacheStore.get(), BookingsCacheDataSource(storage.get()),
            BookingRemoteDataSource(consentManagerProvider.get(), requestFactory.get(), remoteRequestHandlerProvider.get(), dataHandler.get()),
            geofencing.get(), sessionManager.get(), preferenceStorage.get(), userManager.get(), Dispatchers.IO,
            FenbeRoRemoteDataSource(consentManagerProvider.get(), remoteRequestHandlerProvider.get())
        )
    }
    @JvmField
    val garageRepository: Provider<StartStopSessionRepository> = singleton {
        StartStopSessionRepository(
            configRepositoryProvider.get(), checkoutRepository.get(), bookingTimedTariffsCache.get(),
            BookingRemoteDependencies(consentManagerProvider.get(), requestFactory.get(), remoteRequestHandlerProvider.get(), dataHandler.get()),
            sessionManager.get(), DispatcherProvider(), app.booking.flow.StartStopSessionReminders(application)
        )
    }
    val referralRepository: Provider<ReferralRepository> = singleton {
        ReferralRepository(application, ReferralRemoteDataSource(consumerApi.get()), DispatcherProvider(), envConfigProvider.get())
    }
    val searchParkingRepository: Provider<SearchParkingRepository> = singleton {
        SearchParkingRepository(
            DispatcherProvider(),
            SearchParkingRemoteDataSource(application, consentManagerProvider.get(), remoteRequestHandlerProvider.get(), locationManager.get(), featureFlagManager.get())
        )
    }

    // Managers
    val geofencing: Provider<Geofencing> = singleton { Geofencing(application) }
    val locationManager: Provider<LocationProvider> = singleton { LocationManagerImpl(application, preferenceStorage.get()) }
    val driveUpManager: Provider<DriveUpManager> = singleton {
        DriveUpManagerImp(
            locationManager.get(), DriveUpSearcher(DriveUpSearchRequests(requestFactory.get(), dataHandler.get())),
            DriveUpRepository(DriveUpListingRequests(requestFactory.get(), dataHandler.get())), listingRepository.get(), featureFlagManager.get()
        )
    }
    val payoutSettings: Provider<AuthController> = singleton {
        AuthController(application, analytics.get(), oAuthApi.get(), consentManagerProvider.get(), remoteRequestHandlerProvider.get(), sessionManager.get(), userManager.get())
    }
    val promotionRepository: Provider<PromotionRepository> = singleton { PromotionRepositoryImpl(apiServiceFactory.get().getSessionStore(oAuthApi.get()), remoteRequestHandlerProvider.get()) }
    val authRepository: Provider<AuthRepository> = singleton { AuthRepository(consentManagerProvider.get(), remoteRequestHandlerProvider.get()) }
    @JvmField
    val profileSettings: Provider<CarAndVoicePreferencesHolder> = singleton { CarAndVoicePreferencesHolder(application, walletRepositoryProvider.get(), sessionManager.get()) }
    val localeProvider: Provider<MessageFormatter> = singleton { MessageFormatter(application) }
    val chatSupport: Provider<SdkBootstrap> = singleton { DefaultChatSupport(application, locationManager.get()) }
    /** The support SDK helper (help-centre articles, support screens, the user's support identity). */
    val zendesk: Provider<com.soldevex.data.manager.Zendesk> = singleton {
        com.soldevex.data.manager.Zendesk(object : settings.AppSettings {}, sessionManager.get(), managers.SupportSdk(), userManager.get())
    }
    val chatSupportManager: Provider<app.camera3.ChatSupportUserListener> = singleton { app.camera3.ChatSupportUserListener(chatSupport.get(), userManager.get()) }
    val notificationManagerProvider: Provider<NotificationHelper> = singleton {
        NotificationHelper(application, jsonCodec.get(), analytics.get(), exponea.get(), chatSupport.get(), NotificationLauncher(application))
    }
    /** The service injector's names for the notification helper and the FCM token manager. */
    @JvmField
    val chatManager: Provider<NotificationHelper> = notificationManagerProvider
    @JvmField
    val deeplinkResolver: Provider<FcmTokenCallback> = fcmTokenManager

    // The same bindings under the names the activity component reads them by.
    val featureFlagManagerProvider: Provider<FeatureFlagSource> get() = featureFlagManager
    val locationManagerProvider: Provider<LocationProvider> get() = locationManager
    val userManagerProvider: Provider<UserManager> get() = userManager
    val analyticsProvider: Provider<AnalyticsTracker> get() = analytics
    val appPreferencesProvider: Provider<PreferenceStore> get() = preferenceStorage
    val authControllerProvider: Provider<AuthController> get() = payoutSettings
    val listingRepositoryProvider: Provider<ListingRepository> get() = listingRepository
    val paymentMethodRepository: Provider<PaymentMethodRepository> get() = paymentMethodRepositoryProvider
    val userRepository: Provider<UserRepository> get() = walletRepositoryProvider
    val environmentConfig: Provider<ConfigHolder> get() = soldeVexEnvironmentConfigProvider

    // The view model component's bindings: the consent repository (read as pricingRepositoryImpl),
    // the version util, and the feature flag initializer the splash waits on (fileBackedStore).
    val pricingRepositoryImpl: Provider<paymentrepo.ConsentRepository> = singleton {
        paymentrepo.ConsentRepository(app.usermanagement.remote.ConsentRemoteDataSource(consentManagerProvider.get()), userManager.get())
    }
    val versionUtil: Provider<VersionUtil> = singleton { VersionUtil(application) }

    /** The consent repository under the name the fragment injector reads it by (as pricingRepositoryImpl). */
    val pricingRepository: Provider<paymentrepo.ConsentRepository> get() = pricingRepositoryImpl
    val fileBackedStore: Provider<featureflags.FeatureFlagInitializerImp> = singleton {
        featureflags.FeatureFlagInitializerImp(
            analytics.get(), ampli.get(), walletRepositoryProvider.get(), featureFlagManager.get(), firebaseEventTracker.get(),
            preferenceStorage.get() as app.prefs.PreferenceStore, DispatcherProvider()
        )
    }

    /** The main-thread handler the landing screen's timers post to. */
    val featureSettings: Provider<advertising.MainHandler> = singleton { advertising.MainHandler() }

    /** Place suggestions for the search screens, from the places client under the app's map key. */
    val locationRepository: Provider<app.booking.ui.PlaceSearchClient> = singleton {
        app.booking.ui.PlacesSearchClient(application, locationManager.get(), application.getString(com.soldevex.data.R.string.google_web_map_api_key))
    }

    /** The clustering settings of the search results map (SearchResultsMapController, its cluster manager). */
    val searchLocationRepo: Provider<calreno.ClusteringConfig> = singleton { calreno.ClusteringConfig() }

    // Further bindings the view model component reads from the root.
    val androidVersionProvider: Provider<app.sdk.SdkVersionProvider> = singleton { app.sdk.AndroidSdkVersionProvider() }
    val zoneNowProvider: Provider<app.time.ZoneNowProvider> = singleton { app.time.DefaultZoneNowProvider() }
    val googlePayConfig: Provider<com.soldevex.data.manager.payment.GooglePayConfig> = singleton { com.soldevex.data.manager.payment.GooglePayConfigImpl() }
    val driveUpListingsStore: Provider<app.storage.filedriveup.FileDriveUpStore> = singleton { app.storage.filedriveup.FileDriveUpStore(storage.get()) }
    val driveUpSearchStore: Provider<app.storage.filedriveup.FileDriveUpSearchResultsStore> = singleton { app.storage.filedriveup.FileDriveUpSearchResultsStore(storage.get()) }
    val searchCache: Provider<feature.usermanagement.cache.UserCacheStore> = singleton { feature.usermanagement.cache.UserCacheStore(storage.get()) }
    val session: Provider<SessionManager> get() = sessionManager
    val concessionRepository: Provider<checkout.concessions.ConcessionRepository> = singleton {
        checkout.concessions.ConcessionRepository(concessions.remote.ConcessionRemoteDataSource(consentManagerProvider.get()))
    }
    val insuranceCheckoutRepository: Provider<app.booking.flow.InsuranceCheckoutRepository> = singleton {
        app.booking.flow.InsuranceCheckoutRepository(app.bookings.InsuranceRemoteDependencies(consentManagerProvider.get(), remoteRequestHandlerProvider.get()))
    }
    val phoneCodesStore: Provider<dialling.DiallingCodesRepository> = singleton {
        dialling.DiallingCodesRepository(norletec.cache.DiallingCodesCache(application, jsonCodec.get()))
    }

    val bookingReceiptRepository: Provider<app.booking.flow.BookingReceiptRepository> = singleton {
        app.booking.flow.BookingReceiptRepository(
            application, app.bookings.BookingReceiptRemoteDataSource(consentManagerProvider.get(), remoteRequestHandlerProvider.get()),
            bookings.cache.PdfExporter(application), DispatcherProvider()
        )
    }
    val bookingPaymentsRepository: Provider<app.booking.flow.BookingPaymentsRepository> = singleton {
        app.booking.flow.BookingPaymentsRepository(
            app.bookings.BookingPaymentsRemoteDataSource(consentManagerProvider.get(), remoteRequestHandlerProvider.get()),
            bookings.cache.BookingPaymentsFileCache(storage.get()), sessionManager.get(), DispatcherProvider()
        )
    }
    /** Registers the remote geofence locations; GeofencingViewModel runs it as its initializer. */
    val geofenceRepository: Provider<app.geofencing3.GeofencingHandler> = singleton {
        app.geofencing3.GeofencingHandler(
            application, locationManager.get(),
            GeofencingRemoteDataSource(consentManagerProvider.get(), remoteRequestHandlerProvider.get())
        )
    }
    val driveUpCache: Provider<repository.DriveUpSearcher> = singleton {
        repository.DriveUpSearcher(app.data.driveup.DriveUpSearchRequests(requestFactory.get(), dataHandler.get()))
    }

    /** The device, location and user properties that checkout and the landing screen send: a new one on each call. */
    fun createDeviceData(): DeviceInfoProvider = DeviceInfoProvider(application, locationManager.get(), walletRepositoryProvider.get())

    /**
     * The default search window the search screens open with: the feature flags' duration config
     * from now, or the default times from now when no config is set. Worked out anew on each call.
     */
    fun createDefaultSearchTimes(): com.soldevex.feature.searchparking.data.model.SearchTimes.HourlyDaily =
        app.ui4.SearchTimesDefaults.searchTimes(featureFlagManager.get(), jsonCodec.get())

    // The car app's entry point
    override fun textFactory(): MessageFormatter = localeProvider.get()
    override fun locationManager(): LocationProvider = locationManager.get()
    override fun carAndVoicePreferencesUtil(): CarAndVoicePreferencesHolder = profileSettings.get()
    override fun analytics(): AnalyticsTracker = analytics.get()
    override fun searchViewModel(): SearchParkingScreenViewModel =
        SearchParkingScreenViewModel(searchParkingRepository.get(), locationManager.get(), analytics.get())

    // The car listing prices and bookings screens' entry points: a new view model on each call
    override fun analyticsTracker(): AnalyticsTracker = analytics.get()
    override fun listingPricesViewModel(): app.feature.review.ListingPricesViewModel =
        app.feature.review.ListingPricesViewModel(listingRepository.get())
    override fun driverBookingDetailsViewModel(): app.ui.dispatch.CarBookingsViewModel =
        app.ui.dispatch.CarBookingsViewModel(checkoutRepository.get())
    // The car checkout screen's entry point: the user's vehicles and payment methods, and a new checkout view model
    override fun selectionModel(): app.car.CarSelectionModel = app.car.CarSelectionModel(userManager.get())
    override fun checkoutViewModel(): com.soldevex.feature.checkout.viewmodel.CheckoutViewModel =
        com.soldevex.feature.checkout.viewmodel.CheckoutViewModel(
            listingRepository.get(), createCheckoutSummaryController(), createCheckoutController(),
            createPaymentFieldViewModel(), createVehicleFieldViewModel()
        )

    // The car booking details screen's entry point: the screen declares no injected members.
    override fun initialize() {}

    override fun injectApplication(application: SoldeVexApplication) {
        // The application declares no injected fields.
    }

    override fun retainedComponentBuilder(): ActivityRetainedCBuilder = ActivityRetainedCBuilder(this)

    override fun serviceComponentBuilder(): ServiceCBuilder = ServiceCBuilder(this)

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    override fun inject(receiver: ProviderChangeReceiver) {
        receiver.appLocationManager = locationManager.get()
        receiver.carAndVoicePreferencesUtil = profileSettings.get()
    }

    // The booking geofence receiver (GeofenceReceiverInjector)
    override fun injectBookingGeofenceBroadcastReceiver(receiver: com.soldevex.feature.bookings.data.manager.BookingGeofenceBroadcastReceiver) {
        receiver.bookingRepository = checkoutRepository.get()
        receiver.geofencing = geofencing.get()
        receiver.analyticsTracker = analytics.get()
        receiver.userManager = userManager.get()
        receiver.notificationConfig = app.notification3.NotificationConfig(application, getPreferences(), notificationManagerProvider.get())
    }

    companion object {
        /** A binding that creates its instance on the first get() and returns it from then on. */
        fun <T> singleton(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })

        /** A binding that creates a new instance on every get(). */
        fun <T> factory(create: () -> T): Provider<T> = Provider { create() }
    }

    // The parking search view model's map data (walking times, reverse geocoding) and recent
    // places (with the airport bounds check).
    val searchSettingsStore: Provider<app.maps.MapsDataRepository> = singleton { app.maps.MapsDataRepository(application, consentManagerProvider.get()) }
    val placeManager: Provider<RecentPlacesRepository> = singleton {
        RecentPlacesRepository(RecentSearchQueriesCacheDataSource(storage.get()), ServiceAreaChecker())
    }

    // Phone numbers: adding one, and the SMS verification of it.
    val addPhoneNumberTask: Provider<paymentrepo.AddPhoneNumberTask> = singleton {
        paymentrepo.AddPhoneNumberTask(app.usermanagement.remote.PhoneNumberRemoteDataSource(requestFactory.get(), dataHandler.get()))
    }
    val smsNotificationCoordinator: Provider<app.payment.intent.SmsNotificationCoordinator> = singleton {
        app.payment.intent.SmsNotificationCoordinator(
            app.payment.intent.SmsRetrieverApiImpl(), userManager.get(), notificationManagerProvider.get(), addPhoneNumberTask.get()
        )
    }

    /** The tracking plan's log settings (the daily date-time picker reads it). */
    val amplitudeAnalytics: Provider<AnalyticsLogConfigurator> = singleton { AnalyticsLogConfigurator(ampli.get()) }
    /** The install attribution tracker, under the name the home view model reads it by. */
    val analyticsSet: Provider<AttributionTracker> = singleton {
        AttributionTracker(application, userManager.get(), preferenceStorage.get(), sessionStore.get())
    }
    /** The in-app messaging SDK's message manager, as the SDK holds it now (null before its setup). */
    val iterableSdk: Provider<com.iterable.iterableapi.IterableEmbeddedManager?> = factory { com.iterable.iterableapi.IterableApi.sharedInstance.embeddedManager }
    /** The chat support SDK, under the name the booking help view model reads it by. */
    val trackingManager: Provider<SdkBootstrap> get() = chatSupport

    /** The event sources search, on the authenticated API client. */
    internal val eventsRepository: Provider<events.repository.EventRepository> = singleton {
        events.repository.EventRepositoryImpl(apiServiceFactory.get().createEventSourceApi(oAuthApi.get()), remoteRequestHandlerProvider.get())
    }
    /** The user's favourite places, kept in the same cache the user manager reads. */
    val favouritePlacesManager: Provider<app.places.FavouritePlacesManager> = singleton {
        app.places.FavouritePlacesManager(TelmeRoCacheDataSource(storage.get()))
    }
    /** Opens the app's deep links (bookings, promotions, phone verification). */
    val deeplinkHandler: Provider<app.ui.events2.DeeplinkResolver> = singleton {
        app.ui.events2.AndroidDeeplinkResolver(
            application, consentManagerProvider.get(), promotionRepository.get(), checkoutRepository, smsNotificationCoordinator, analytics, ampli.get()
        )
    }
    /** The app's Room database (recent searches). */
    val appDatabase: Provider<com.soldevex.database.room.AppDatabase> = singleton {
        androidx.room.Room.databaseBuilder(application, com.soldevex.database.room.AppDatabase::class.java, "app_database").build()
    }
    /** The recent searches, stored in the app database and read off the main thread. */
    val searchHistory: Provider<searchhistory.SearchHistoryRepository> = singleton {
        searchhistory.SearchHistoryRepository(app.search.RecentSearchRepository(appDatabase.get(), appDatabase.get().dao()), Dispatchers.IO)
    }
    /** The US licence plate states the add-vehicle form offers. */
    val countryCodes: Provider<List<String>> = singleton {
        application.resources.getStringArray(com.soldevex.R.array.us_license_plate_state_array).toList()
    }

    // Checkout: the checkout API, and the controllers and field view models each checkout view
    // model gets (new ones for each view model).
    val checkoutApiRepository: Provider<checkout.repository.CheckoutRepository> = singleton {
        checkout.repository.CheckoutRepository(
            app.checkout6.CheckoutRemoteDataSource(consentManagerProvider.get(), requestFactory.get(), remoteRequestHandlerProvider.get(), dataHandler.get()),
            DispatcherProvider(),
            ThreeDsRemoteDataSource(consentManagerProvider.get(), remoteRequestHandlerProvider.get(), ThreeDsFlow(application)),
            featureFlagManager.get()
        )
    }
    fun createCheckoutController(): app.checkout4.CheckoutController = app.checkout4.CheckoutController(
        analytics.get(), checkoutApiRepository.get(), checkoutRepository.get(), userManager.get(), accountRepository.get(), garageRepository.get()
    )
    fun createCheckoutSummaryController(): app.checkout4.CheckoutSummaryController = app.checkout4.CheckoutSummaryController(
        checkoutApiRepository.get(), analytics.get(), ampli.get(), application, featureFlagManager.get()
    )
    fun createPreCheckoutController(): com.soldevex.feature.checkout.data.manager.PreCheckoutController =
        com.soldevex.feature.checkout.data.manager.PreCheckoutController(
            userManager.get(), checkoutRepository.get(), accountRepository.get(), paymentMethodRepository.get(),
            pricingRepositoryImpl.get(), payoutSettings.get(), application
        )
    fun createPostCheckoutActions(): app.checkout4.PostCheckoutActionsController = app.checkout4.PostCheckoutActionsController(
        userManager.get(), referralRepository.get(), pricingRepositoryImpl.get(), checkoutRepository.get()
    )
    /** The personal details field of the checkout forms. */
    fun createCheckoutViewModel(): app.checkout3.PersonalDetailsFieldViewModelImp = app.checkout3.PersonalDetailsFieldViewModelImp(
        application, analytics.get(), userManager.get(), smsNotificationCoordinator.get(), addPhoneNumberTask.get(), payoutSettings.get(),
        pricingRepositoryImpl.get(), app.registration.RegistrationFormComponentImpl(application, phoneCodesStore.get(), locationManager.get())
    )
    fun createPaymentFieldViewModel(): app.checkout3.PaymentMethodsViewModel =
        app.checkout3.PaymentMethodsViewModel(application, analytics.get(), userManager.get())
    fun createVehicleFieldViewModel(): app.checkout3.VehicleSelectViewModel =
        app.checkout3.VehicleSelectViewModel(analytics.get(), userManager.get(), accountRepository.get())
    /** The holiday extras (add-ons) of a booking: the checkout forms and the booking details read it. */
    fun createPaymentsClient(): app.ui.dispatch.HolidayExtraViewModel = app.ui.dispatch.HolidayExtraViewModel(checkoutRepository.get())
}


/** The application context that Hilt's module holds. */
val ApplicationContextModule.applicationContext: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
