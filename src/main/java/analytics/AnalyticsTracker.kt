/*
 * Routes named analytics events to one of several providers, each with its own property set.
 * Firebase and the default path add shared app properties from buildCommonProperties, Exponea gets
 * SDK fields, and Iterable gets user fields; AppsFlyer and Facebook map the booking-completed
 * event onto their purchase formats. At construction the tracker registers itself as a session
 * listener and a user-update listener. A user update identifies the user to the SDKs through
 * setUser, and clearing the session flushes and detaches those ids. The sessionEnded flag, set by
 * reset or by the first qualifying user update, stops onUserUpdated from identifying the user
 * again.
 */
package analytics

import com.soldevex.jp.R

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.annotation.StringRes
import app.account.SessionManager
import app.analytics5.AnalyticsLogConfigurator
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.belvera.CrashShield
import app.di2.InjectingApplication
import app.payment.intent.UserManager
import advertising.removeNullValues
import advertising.toBundle
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.PropertiesList
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import driveup.DriveUpManager
import networkutil.callbacks.PreferenceStore
import payment.BookingSummary
import payment.toAnalyticsAttributes
import com.facebook.appevents.AppEventsLogger
import androidx.core.content.ContextCompat
import logging.AppLogger
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import java.util.UUID

class AnalyticsTracker(
    private val appContext: InjectingApplication,
    private val userManager: UserManager,
    private val appsFlyer: AttributionTracker,
    private val exponea: ExponeaSetup,
    private val driveUpManager: DriveUpManager,
    private val firebaseAnalytics: FirebaseEventTracker,
    private val bookingSummary: BookingSummary,
    session: SessionManager,
    private val crashlytics: Crashlytics,
    private val featureFlagManager: FeatureFlagSource,
    private val preferenceStorage: PreferenceStore,
    private val amplitudeAnalytics: AnalyticsLogConfigurator,
    private val facebookAnalytics: EventLoggerHolder,
    private val iterableAnalytics: app.iterable.AnalyticsTracker
) : app.camera3.AnalyticsTracker, SessionManager.SessionListener, UserManager.UserUpdateListener {

    /**
     * Registers this instance so the session and user managers call back onClearSession and
     * onUserUpdated.
     */
    init {
        session.onSessionChangedListeners.add(this)
        userManager.addUserUpdateListener(this)
    }

    /**
     * Starts false. Once true, onUserUpdated stops calling setUser; reset and the first
     * identifying user update set it, and nothing in this class sets it back to false.
     */
    private var sessionEnded: Boolean = false

    override fun getProvider(): AnalyticsLogConfigurator =
        amplitudeAnalytics

    /**
     * Resolves the string resource to its text and logs that text as an event with no properties,
     * through fetchValue.
     */
    override fun fetchConfig(@StringRes key: Int, to: AnalyticsProvider) {
        fetchValue(appContext.getString(key), to)
    }

    /**
     * Builds a provider-specific property map first and strips null values, then dispatches in a
     * second when on the same provider.
     */
    override fun logEvent(title: String, properties: Map<String, Any?>, to: AnalyticsProvider) {
        // The order of + matters: on duplicate keys the right-hand map wins, so caller properties
        // override common ones, and for Firebase the location flag overrides both.
        val updatedProperties: Map<String, Any?> = when (to) {
            AnalyticsProvider.EXPONEA -> {
                // The defaults go in first, so caller properties with the key sdk_version or sdk
                // replace them through putAll.
                val mutableMap = mutableMapOf<String, Any?>(
                    "sdk_version" to "4.8.0",
                    "sdk" to "Exponea AndroidSDK"
                )
                mutableMap.putAll(properties)
                mutableMap.removeNullValues()
            }

            AnalyticsProvider.ITERABLE -> {
                properties
            }
            AnalyticsProvider.FIREBASE -> {
                val locationServices = buildMap {
                    put("location_services_enabled", isLocationEnable(appContext))
                }
                buildCommonProperties() + properties + locationServices
            }

            else -> buildCommonProperties() + properties
        }

        // Exponea, AppsFlyer and Facebook read this null-free map; Firebase receives
        // updatedProperties, and Iterable receives the caller's properties plus its own fields.
        val sanitizeProperties = updatedProperties.removeNullValues()

        when (to) {
            AnalyticsProvider.EXPONEA -> Exponea.trackEvent(
                properties = PropertiesList(HashMap(sanitizeProperties)),
                eventType = title
            )

            AnalyticsProvider.FIREBASE -> firebaseAnalytics.logEvent(title, updatedProperties)
            AnalyticsProvider.ITERABLE -> {
                // These keys are added last, so they replace any platform, user_id or email the
                // caller passed; email is null when no current user is loaded.
                val additionalProperties = mapOf(
                    "platform" to "NATIVE_ANDROID",
                    "user_id" to userManager.userRepository.getUserId(),
                    "email" to userManager.userRepository.currentUser?.email
                )
                iterableAnalytics.trackEvent(title, properties + additionalProperties)
            }

            AnalyticsProvider.APPSFLYER -> {
                // The AppsFlyer session id is only sent while the stored session has not expired
                val sessionStore = appsFlyer.sessionStore
                // Reads the session under the store's monitor, the same lock onClearSession takes
                // when it replaces the session, so the id and the expiry come from one session
                // object. An empty id is sent when there is no session or when the current time
                // has reached expiresAt: with expiresAt 1000 and a current time of 1000, the id is
                // empty.
                val sessionId = synchronized(sessionStore) {
                    val session = sessionStore.currentSession
                    if (session != null && System.currentTimeMillis() < session.expiresAt) session.id else ""
                }

                // session_id and user_pseudo_id are appended after the caller's properties, so
                // they overwrite keys with the same names; a missing token becomes an empty
                // string.
                val params = sanitizeProperties
                    .plus(mapOf("session_id" to sessionId))
                    .plus(mapOf("user_pseudo_id" to appsFlyer.preferenceStorage.token.orEmpty()))
                    .let { joined ->
                        if (title == appsFlyer.context.getString(R.string.analytics_booking_completed)) {
                            try {
                                val originalParams = joined.toMutableMap()
                                val listingId = originalParams.remove("listing_id") as String
                                val listingType = originalParams.remove("type") as String
                                val total = originalParams.remove("total") as Double
                                val revenue = originalParams.remove("revenue") as Double
                                val currency = originalParams.remove("currency") as String
                                val prepaidTime = originalParams.remove("prebook_type") as String
                                return@let originalParams + mapOf(
                                    AFInAppEventParameterName.CONTENT_ID to listingId,
                                    AFInAppEventParameterName.CONTENT_TYPE to listingType,
                                    AFInAppEventParameterName.PRICE to total,
                                    AFInAppEventParameterName.REVENUE to revenue,
                                    AFInAppEventParameterName.CURRENCY to currency,
                                    AFInAppEventParameterName.PARAM_1 to prepaidTime,
                                )
                            } catch (e: Exception) {
                                return@let joined
                            }
                        }
                        joined
                    }
                // Booking completed is logged under AppsFlyer's PURCHASE event type instead of its
                // own title; every other title passes through unchanged.
                if (title == appsFlyer.context.getString(R.string.analytics_booking_completed)) {
                    appsFlyer.appsFlyerLib.logEvent(
                        appsFlyer.context,
                        AFInAppEventType.PURCHASE,
                        params
                    )
                } else {
                    appsFlyer.appsFlyerLib.logEvent(appsFlyer.context, title, params)
                }
            }

            AnalyticsProvider.FACEBOOK -> {
                // Nothing goes to Facebook unless the send_events_to_facebook flag reads true.
                if (isFacebookEnabled()) {
                    // Boolean values become their text form before bundling (true becomes "true");
                    // all other values pass through unchanged.
                    val cleanedProperties = sanitizeProperties.mapValues { (_, value) ->
                        if(value is Boolean)value.toString()
                        else value
                    }
                    // Booking completed is logged as a purchase. total and currency become the
                    // amount and the Currency, listing_id and type take Facebook's content
                    // parameter names, and revenue and tax travel as extra parameters.
                    if (title == appContext.getString(R.string.analytics_booking_completed)) {

                        val originalParams = cleanedProperties.toMutableMap()
                        val listingId = originalParams.remove("listing_id") as String
                        val listingType = originalParams.remove("type") as String
                        val total = originalParams.remove("total") as Double
                        val revenue = originalParams.remove("revenue") as Double
                        val tax = originalParams.remove("tax") as Double
                        val currency = originalParams.remove("currency") as String
                        val params = originalParams + mapOf(
                            AppEventsConstants.EVENT_PARAM_CONTENT_ID to listingId,
                            AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to listingType,
                            "revenue" to revenue,
                            "tax" to tax
                        )
                        val eventLogger = facebookAnalytics.eventLogger
                        if (eventLogger != null) {
                            // BigDecimal.valueOf goes through the double's shortest decimal text,
                            // so 12.5 becomes exactly 12.5; Currency.getInstance takes an ISO 4217
                            // code such as EUR.
                            val purchaseAmount = BigDecimal.valueOf(total)
                            val purchaseCurrency = Currency.getInstance(currency)
                            val bundle = params.toBundle()
                            val loggerImpl = eventLogger
                            // Purchase logging guarded by the crash shield
                            if (!CrashShield.isShielded(loggerImpl)) {
                                try {
                                    if (!CrashShield.isShielded(AppEventsLogger::class.java)) {
                                        try {
                                            loggerImpl.logPurchase(purchaseAmount, purchaseCurrency, bundle)
                                        } catch (e: Throwable) {
                                            CrashShield.shield(AppEventsLogger::class.java, e)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.shield(loggerImpl, e)
                                }
                            }
                        }
                    } else {
                        // When the event logger is null, nothing is sent for this event.
                        facebookAnalytics.eventLogger?.let {
                            it.logEvent(title, cleanedProperties.toBundle())
                        }
                    }
                }
            }
            // ALL, MIXPANEL and the app's own provider are not sent from here.
            else -> {}
        }
    }

    /**
     * The flag is read on each call rather than cached here; setUser and onClearSession depend on
     * it as well.
     */
    fun isFacebookEnabled() =
        featureFlagManager.getFlag(FeatureFlagKey(false, "send_events_to_facebook")) as Boolean

    /**
     * Despite the name, this logs at once, the same as logEvent with the resolved resource string.
     */
    override fun logTimedEvent(
        @StringRes title: Int,
        properties: Map<String, Any?>,
        to: AnalyticsProvider
    ) {
        logEvent(appContext.getString(title), properties, to)
    }

    /**
     * Only Exponea's queue is flushed; onClearSession calls this first, so queued events go out
     * before the customer is anonymized.
     */
    override fun flush() {
        Exponea.flushData()
    }

    /**
     * Sends key as the event title with an empty property map, so only the properties the provider
     * adds go out.
     */
    override fun fetchValue(key: String, to: AnalyticsProvider) {
        logEvent(key, mapOf(), to)
    }

    override fun getConfigStore(): app.iterable.AnalyticsTracker = iterableAnalytics

    override fun setUser(user: User) {
        val userId = user.id.toString()
        FirebaseCrashlytics.getInstance().setUserId(user.id.toString())
        // Facebook and AppsFlyer are exclusive here. With the flag on, Facebook gets the id and
        // profile fields; otherwise AppsFlyer's customer id comes from the user repository, not
        // from user. Crashlytics, Firebase, Exponea, Amplitude and Iterable get user.id in either
        // case.
        if (isFacebookEnabled()) {
            facebookAnalytics.loggerWrapper.setUserId(user.id.toString())
            facebookAnalytics.loggerWrapper.setUserData(
                user.email,
                user.firstName,
                user.lastName,
                user.phoneNumber,
                user.address?.city,
                user.address?.state,
                user.address?.postalCode,
                user.address?.country
            )
        } else {

            appsFlyer.appsFlyerLib.setCustomerUserId(appsFlyer.userManager.userRepository.getUserId().toString())
        }
        // Sets the Firebase Analytics user id
        val measurement: FirebaseAnalytics = firebaseAnalytics.analytics
        measurement.setUserId(userId)
        // Exponea identifies the customer under the registered key, with an empty property set.
        val customerId = CustomerIds().withId("registered", user.id.toString())
        Exponea.identifyCustomer(customerId, PropertiesList(HashMap()))
        amplitudeAnalytics.ampli.identify(user.id.toString())
        iterableAnalytics.setUserId(user.id.toString())
    }

    /**
     * Only stops onUserUpdated from calling setUser; no ids are cleared.
     */
    override fun reset() {
        sessionEnded = true
    }

    /**
     * Undoes setUser across the SDKs in a fixed order. Exponea is flushed first; the Crashlytics
     * and Firebase ids are blanked; Facebook is cleared and flushed if enabled. The AppsFlyer
     * session is replaced under the lock logEvent reads it with, and then Exponea is anonymized,
     * Amplitude is flushed and detached, and Iterable logs out.
     */
    override fun onClearSession() {
        flush()
        FirebaseCrashlytics.getInstance().setUserId("")
        // Clears the Firebase Analytics user id
        val measurement: FirebaseAnalytics = firebaseAnalytics.analytics
        measurement.setUserId(null)

        if (isFacebookEnabled()) {
            with(facebookAnalytics.loggerWrapper) {
                clearUserId()
                flush()
            }
        }
        val sessionStore = appsFlyer.sessionStore
        synchronized(sessionStore) {
            sessionStore.currentSession = SessionStore.Session(0)
        }
        appsFlyer.appsFlyerLib.setCustomerUserId(appsFlyer.userManager.userRepository.getUserId().toString())

        Exponea.anonymize()
        val ampli = amplitudeAnalytics.ampli
        // The flush needs ampli to report loaded, while the id reset below needs only a non-null
        // client.
        if (ampli.isLoaded()) {
            ampli.client?.flush()
        }
        // Drops the Amplitude user id and renews the device id
        ampli.client?.let { client ->
            client.setUserId(null)
            // The device id is renewed either way: the plugin regenerates it when
            // newDeviceIdPerInstall is set; otherwise a random UUID with an R suffix is assigned.
            if (client.configuration.newDeviceIdPerInstall) {
                client.androidContextPlugin.initializeDeviceId(client.configuration, true)
            } else {
                client.setDeviceId(UUID.randomUUID().toString() + "R")
            }
        }
        iterableAnalytics.logout()
    }

    /**
     * A new session needs no analytics work here; identification happens in onUserUpdated.
     */
    override fun onNewSession() {
    }

    override fun onUserUpdated(user: User?) {
        // Only the first update with a non-null user whose isNewUser is exactly false identifies
        // the user; a null or true isNewUser skips it.
        if (!sessionEnded && user != null && user.isNewUser == false) {
            setUser(user)
            sessionEnded = true
        }
    }

    companion object {
        /**
         * True only when the GPS provider is on and at least one of the fine or coarse location
         * permissions is granted. A failing system-service lookup is logged and counts as GPS off.
         */
        fun isLocationEnable(context: Context): Boolean {
            val gpsEnabled: Boolean = try {
                (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                    .isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (e: Exception) {

                AppLogger.logger.d(e)
                false
            }

            return gpsEnabled && listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).any {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /**
     * Prefix entries come first, so booking-summary and AppsFlyer attribution values with the same
     * keys override them; an attribution key named platform would replace NATIVE_ANDROID. The
     * space-owner and logged-in values are stored as strings, while in_drive_up stays a Boolean.
     */
    fun buildCommonProperties(): Map<String, Any?> {
        val commonPrefixProperties: Map<String, Any?> = buildMap {
            put("platform", "NATIVE_ANDROID")
            put("in_drive_up", driveUpManager.isLoading)
            put("language", Locale.getDefault().toString())
            put("is_space_owner", (userManager.userRepository.currentUser?.isSpaceOwner ?: false).toString())
            put("is_logged_in", userManager.authState.isAuthenticated.toString())
            put("user_pseudo_id", preferenceStorage.token.orEmpty())
        }

        val commonSuffixProperties = bookingSummary.toAnalyticsAttributes() + appsFlyer.attributionData

        return commonPrefixProperties + commonSuffixProperties
    }
}
