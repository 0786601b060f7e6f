/*
 * Runs the SDK front end: init builds the dependency graph, injects it into this object, and
 * launches an init coroutine whose completion tells waiting listeners and the init callback
 * whether setup succeeded. execute waits for a running init and records per-call state under a
 * random id. It then turns each fetched layout into plugins that are shown as an overlay activity,
 * a bottom sheet activity or an embedded widget. Event listeners registered before init succeeds
 * are kept in a local map and handed to the graph; later ones go to the application state
 * repository. The legacy path wraps callbacks so RoktLegacy events reach the same listeners.
 * setEnvironment and setFrameworkType only affect an init that runs after them, because init reads
 * both values.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.net.Uri
import androidx.lifecycle.Lifecycle
import app.di.AppModule
import app.di3.FontModule
import app.diagnostics.DiagnosticLevel
import app.diagnostics.DiagnosticType
import app.event.EventType
import app.gallery.model.PlacementSession
import app.gallery.model.WrappedPlacementExperienceModel
import app.image.UriFetcher
import app.partner.config.ColorMode
import app.partner.config.FeatureFlags
import app.partner.config.InitState
import app.partner.config.PartnerAppConfig
import app.partner.config.PartnerAppConfigMode
import app.plugin.PluginModel
import repository.DiagnosticRepository
import repository.EventRepository
import repository.LayoutRepository
import repository.TimingsRepository
import result.ExperienceResult
import coil.ImageLoader
import com.raltetia.roktsdk.di.application.AppProvider
import com.raltetia.roktsdk.di.application.DaggerApplicationComponent
import com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity
import com.raltetia.roktsdk.ui.overlay.OverlayActivity
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.model.BottomSheetUiModel
import ui.model.LayoutMapper
import ui.model.OverlayUiModel

class RoktInternalImplementation {
    @Inject
    internal lateinit var roktCoroutineApplicationScope: CoroutineScope

    /**
     * Holds listeners registered while the SDK is not initialised, keyed by view name or by the
     * global id "DEFAULT_ROKT_INIT_EVENT". Init completion and the not-initialised branches of
     * execute look them up by key prefix, and the map is passed to the component factory on every
     * init.
     */
    private var eventListeners: MutableMap<String, RoktEventListener> =
        mutableMapOf()

    @Inject
    internal lateinit var initRequestHandler: InitRequestHandler
    /**
     * Set only by initializeAppProvider, so its initialised state is one half of the isInitCalled
     * check.
     */
    lateinit var appProvider: AppProvider
        private set

    @Inject
    internal lateinit var roktLayoutRepository: LayoutRepository

    @Inject
    internal lateinit var roktEventRepository: EventRepository

    @Inject
    internal lateinit var applicationStateRepository: ApplicationStateRepository

    @Inject
    internal lateinit var deviceConfigurationProvider: DeviceConfigurationProvider

    @Inject
    internal lateinit var roktSdkConfig: FeatureFlags

    @Inject
    internal lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    internal lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    internal lateinit var roktDiagnosticRepository: DiagnosticRepository

    @Inject
    internal lateinit var activityLifeCycleObserver: ActivityLifeCycleObserver

    @Inject
    internal lateinit var timingsRepository: TimingsRepository

    /**
     * Built on first use and reads appProvider.context, so touching it before any init throws the
     * lateinit access exception. The default loader is rebuilt through newBuilder so the extra
     * components are added to it.
     */
    internal val imageLoader: ImageLoader by lazy {
        val application = appProvider.context
        ImageLoader.Builder(application)
            .build().newBuilder()
            .components {
                add(I4.N_2.a_2(0))
                // Fetcher for Uri data
                add(UriFetcher.Factory(), Uri::class.java)
            }.build()
    }

    /**
     * The most recent init coroutine; execute joins it when it is still running and the SDK is not
     * yet initialised.
     */
    private var initJob: Job? = null
    /**
     * Keeps a strong reference to every legacy callback made by legacyExecute; this class only
     * adds to it.
     */
    private val legacyCallbacks: MutableList<RoktLegacy.RoktLegacyCallback> = mutableListOf()

    /**
     * This is read during init, so setEnvironment must be called before init. With no environment
     * set, Prod is used; the system property offers.api.url, when set, replaces the Prod host.
     */
    private fun getApiBaseUrl(): String =
        when (val environment = environment) {
            is Rokt.Environment.Custom -> environment.url
            is Rokt.Environment.Prod, null -> System.getProperty("offers.api.url") ?: "https://mobile-api.example"
            is Rokt.Environment.ProdDemo -> "https://mobile-api-demo.example"
            is Rokt.Environment.Stage -> "https://mobile-api.stage.example"
            is Rokt.Environment.Test, is Rokt.Environment.TestDcui -> ""
        }

    /**
     * Read at init and passed to AppModule: no environment or TestDcui gives "layouts", every
     * other environment gives "placements".
     */
    private fun getTestEnvironmentHeader(): String =
        when (environment) {
            null, is Rokt.Environment.TestDcui -> {
                "layouts"
            }

            else -> {
                "placements"
            }
        }

    /**
     * Turns the stored framework type into the string put in PartnerAppConfig; it reads the field
     * at init time, so a later setFrameworkType does not change an existing graph.
     */
    private fun getFrameworkTypeString(frameworkType: Rokt.SdkFrameworkType): String =
        when (frameworkType) {
            Rokt.SdkFrameworkType.Android -> {
                "android"
            }

            Rokt.SdkFrameworkType.Flutter -> {
                "flutter"
            }

            Rokt.SdkFrameworkType.ReactNative -> {
                "reactNative"
            }

            Rokt.SdkFrameworkType.Cordova -> {
                "cordova"
            }
        }

    private fun initializeAppProvider(
        application: Application,
        appConfig: PartnerAppConfig,
        fontFilePathMap: Map<String, String>
    ) {
        // One FontModule instance is given both to the component and to AppModule, so both read
        // the same font path map.
        val fontModule = FontModule(
            context = application,
            fontPathMap = fontFilePathMap,
        )
        // The observer from a previous init is stopped before inject replaces it.
        if (this::activityLifeCycleObserver.isInitialized) {
            activityLifeCycleObserver.stopObserving(application)
        }
        appProvider =
            DaggerApplicationComponent
                .factory()
                .create(
                    fontModule = fontModule,
                    appModule = AppModule(
                        font = fontModule,
                        partnerAppConfig = appConfig,
                        apiBaseUrl = getApiBaseUrl(),
                        testEnvironmentHeader = getTestEnvironmentHeader()
                    ),
                    eventListeners = eventListeners
                ).also {
                    // After this call every @Inject lateinit field is set, which is what makes
                    // isInitCalled true and lets the caller use timingsRepository and the other
                    // repositories.
                    it.inject(this)
                }
        // Stopping just before starting means the newly injected observer is started from a
        // stopped state, even when injection returned the same instance as before.
        activityLifeCycleObserver.stopObserving(application)
        activityLifeCycleObserver.startObserving(application)
    }

    /**
     * Activity-based init: same steps as the Application overload, but it also hands the activity
     * to RoktLegacy.init and stores it weakly as the current activity, which execute requires.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = setOf(),
        fontFilePathMap: Map<String, String> = mapOf(),
        callback: Rokt.RoktInitCallback? = null
    ) {
        val application = activity.application

        initializeAppProvider(
            application,
            PartnerAppConfig(
                clientPackageName = activity.application.packageName,
                appVersion = appVersion,
                roktTagId = roktTagId,
                frameworkType = getFrameworkTypeString(frameworkType)
            ),
            fontFilePathMap
        )
        // Opens the init timing; markInitEnd in the completion handler closes it whether init
        // succeeded, failed or was cancelled.
        timingsRepository.start()
        // The handler flow may emit several values; each true value initialises RoktLegacy with
        // the same tag, version and activity.
        initJob =
            roktCoroutineApplicationScope.launch(mainDispatcher) {
                initRequestHandler
                    .init(fontPostScriptNames, fontFilePathMap)
                    .collect { isInitialized ->
                        if (isInitialized) {
                            RoktLegacy.init(roktTagId, appVersion, activity)
                        }
                    }
            }

        // Runs once the job finishes for any reason. A non-null cause means failure or
        // cancellation, so the reported result is false even if initState says initialised.
        initJob?.invokeOnCompletion { cause ->
            timingsRepository.markInitEnd()
            // Both conditions are needed: a job that finishes normally still reports false when
            // the init state is not INITIALZED.
            val initComplete = isSdkInitialised() && cause == null
            // Prefix match on the global id, so only listeners registered through events(isGlobal
            // = true) before init succeeded receive InitComplete; listeners kept by the repository
            // are not notified here.
            eventListeners.filter {
                it.key.startsWith("DEFAULT_ROKT_INIT_EVENT")
            }.forEach {
                it.value.onEvent(RoktEvent.InitComplete(initComplete))
            }
            callback?.onInitComplete(initComplete)
        }

        // Set after the init job is launched. execute needs a non-null current activity, and
        // overlays and bottom sheets are started from it.
        applicationStateRepository.setCurrentActivity(WeakReference(activity))
    }

    /**
     * Resets the timing record before marking the end, so each successful layout result starts
     * fresh timings. A null session gives null ids rather than failing.
     */
    internal fun captureEventTimeStamps(experienceModel: PlacementSession?) {
        timingsRepository.reset()
        timingsRepository.markEnd()
        timingsRepository.captureIds(
            sessionId = experienceModel?.sessionId,
            sessionExtra = experienceModel?.sessionExtra,
            instanceGuid = experienceModel?.placementContext?.getPayload()
        )
    }

    /**
     * Each execute2Step overload fills the arguments it lacks with null and forwards to the next
     * fuller one, ending at the overload below, which calls execute.
     */
    fun execute2Step(
        viewName: String,
        callback: Rokt.RoktCallback,
        roktEventCallback: Rokt.RoktEventCallback
    ) {
        execute2Step(
            viewName = viewName,
            attributes = null,
            callback = callback,
            placeholders = null,
            roktEventCallback = roktEventCallback,
            fontTypefaces = null,
        )
    }

    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback,
        roktEventCallback: Rokt.RoktEventCallback
    ) {
        execute2Step(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = null,
            roktEventCallback = roktEventCallback,
            fontTypefaces = null
        )
    }

    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>?,
        roktEventCallback: Rokt.RoktEventCallback
    ) {
        execute2Step(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            roktEventCallback = roktEventCallback,
            fontTypefaces = null
        )
    }

    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>?,
        roktEventCallback: Rokt.RoktEventCallback,
        fontTypefaces: Map<String, WeakReference<Typeface>>?
    ) {
        execute2Step(
            viewName = viewName,
            attributes = attributes,
            callback = callback,
            placeholders = placeholders,
            roktEventCallback = roktEventCallback,
            fontTypefaces = fontTypefaces,
            config = null
        )
    }

    /**
     * Calls execute with no time-stamped view name, so the layout is built with a null
     * timeStampedViewName.
     */
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: Rokt.RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        roktEventCallback: Rokt.RoktEventCallback,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        config: RoktConfig? = null
    ) {
        execute(
            viewName,
            attributes,
            callback,
            placeholders,
            roktEventCallback,
            fontTypefaces,
            config = config
        )
    }

    /**
     * Does nothing when no execute state bag exists for the id, for example after an execute that
     * never reached the initialised branch.
     */
    internal fun updateEventEndTimestamp(executeId: String) {
        val executeBag = applicationStateRepository.getExecuteStateBag(executeId) ?: return
        executeBag.eventEndTimeStamp = System.currentTimeMillis()
    }

    /**
     * Runs in the caller's coroutine; the scope is only the receiver of runCatching, so nothing is
     * launched. Any exception from sending timings is caught into a Result that is dropped.
     */
    internal suspend fun sendTimings() {
        roktCoroutineApplicationScope.runCatching {
            timingsRepository.sendTimings()
        }
    }

    /**
     * Order of effects for one failed plugin: send timings, report the unload reason to the weakly
     * held callback, send PlacementFailure with the plugin id to the view's listeners, then log
     * the call stack text with the session id as page id.
     */
    private suspend fun handlePluginFailure(
        callback: WeakReference<Rokt.RoktCallback>?,
        viewName: String,
        plugin: PluginModel,
        sessionId: String,
        callStack: String,
        unloadReasons: Rokt.UnloadReasons
    ) {
        sendTimings()
        callback?.get()?.onUnload(unloadReasons)
        applicationStateRepository.getAllEventListener(viewName)
            .forEach {
                it.onEvent(
                    RoktEvent.PlacementFailure(plugin.id)
                )
            }
        roktDiagnosticRepository.log(
            DiagnosticType.EXECUTE,
            callStack,
            pageId = sessionId
        )
    }

    /**
     * Routes each plugin by the type of its outer layout: overlay and bottom sheet start an
     * activity, anything else is attached to a matching embedded placeholder. A failure for one
     * plugin is reported and the loop continues, so the callback can get several unloads in one
     * call.
     */
    internal suspend fun handlePlugins(
        viewName: String,
        plugins: List<PluginModel>,
        sessionId: String,
        executeId: String,
        partnerDataInfo: PartnerDataInfo,
        placeholders: Map<String, WeakReference<Widget>>?,
        callback: WeakReference<Rokt.RoktCallback>? = null,
    ) {
        // An empty plugin list is the no-widget case: timings are sent, NO_WIDGET is reported and
        // listeners get a PlacementFailure with no id.
        if (plugins.isEmpty()) {
            sendTimings()
            callback?.get()?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
            applicationStateRepository.getAllEventListener(viewName)
                .forEach {
                    it.onEvent(
                        RoktEvent.PlacementFailure()
                    )
                }
            return
        }
        // SignalLoadStart is sent for every plugin before its layout is mapped, so it is sent even
        // for plugins that then fail.
        plugins.forEach { plugin ->
            roktEventRepository.sendEvent(
                eventType = EventType.SignalLoadStart,
                parentGuid = sessionId,
                instanceGuid = plugin.instanceGuid,
                token = plugin.token
            )

            // if plugin is overlay Activity scope - start activity
            val layoutModel =
                LayoutMapper.convertComponent(
                    plugin.outerLayoutSchema.schema,
                    false
                )

            // Overlay and bottom sheet fail with UNKNOWN when the weak current activity is null or
            // cleared.
            when (layoutModel) {
                is OverlayUiModel -> {
                    applicationStateRepository.currentActivity.get()?.let {
                        OverlayActivity.startActivity(
                            it,
                            partnerDataInfo,
                            plugin.id,
                            executeId
                        )
                    } ?: run {
                        handlePluginFailure(
                            callback,
                            viewName,
                            plugin,
                            sessionId,
                            "No current activity to display Overlay",
                            Rokt.UnloadReasons.UNKNOWN
                        )
                    }
                }

                is BottomSheetUiModel -> {
                    applicationStateRepository.currentActivity.get()?.let {
                        BottomSheetActivity.startActivity(
                            it,
                            partnerDataInfo,
                            plugin.id,
                            executeId
                        )
                    } ?: run {
                        handlePluginFailure(
                            callback,
                            viewName,
                            plugin,
                            sessionId,
                            "No current activity to display Bottomsheet",
                            Rokt.UnloadReasons.UNKNOWN
                        )
                    }
                }

                else -> {
                    // A null placeholder map, a selector with no entry and a cleared weak
                    // reference all end in UNKNOWN_PLACEHOLDER.
                    val weakWidget = placeholders?.get(plugin.targetElementSelector)
                    val widget = weakWidget?.get()
                    if (widget == null) {
                        handlePluginFailure(
                            callback,
                            viewName,
                            plugin,
                            sessionId,
                            "No matching embedded placeholder",
                            Rokt.UnloadReasons.UNKNOWN_PLACEHOLDER
                        )
                    } else {
                        // The first argument is false here, while transformWidgets passes true
                        // when preparing widgets for the legacy path.
                        widget.addView(
                            false,
                            partnerDataInfo.viewName,
                            plugin.id,
                            executeId,
                            partnerDataInfo.timeStampedViewName,
                            partnerDataInfo.partnerAppConfigMode
                        )
                    }
                }
            }
        }
    }

    /**
     * Prepares widgets for the legacy path: each live widget gets addView(true) and its inner
     * widget is collected under the same key. Cleared references are skipped; for example, two
     * entries with one cleared give a map of one.
     */
    internal fun transformWidgets(
        placeholders: Map<String, WeakReference<Widget>>?
    ): Map<String, WeakReference<WidgetLegacy>>? {
        val legacyPlaceholders = mutableMapOf<String, WeakReference<WidgetLegacy>>()
        placeholders?.entries?.forEach { entry ->
            entry.value.get()?.let { widget ->
                widget.addView(true)
                legacyPlaceholders[entry.key] = WeakReference(widget.widget)
            }
        }
        // An empty result, including for null input, is returned as null.
        return if (legacyPlaceholders.isEmpty()) null else legacyPlaceholders
    }

    internal fun close() {
        applicationStateRepository.closeOverlays()
    }

    /**
     * Exposes listener events as a cold flow: collecting registers a listener, and cancelling the
     * collector unregisters it.
     */
    internal fun events(viewName: String = "", isGlobal: Boolean = false): Flow<RoktEvent> =
        callbackFlow {
            // The id is also the key in the listener maps, so a second collector with the same id
            // replaces the first listener until one of them cancels and removes the key.
            val listenerId = if (isGlobal) "DEFAULT_ROKT_INIT_EVENT" else viewName
            registerRoktEventListener(
                object : RoktEventListener {
                    override fun onEvent(event: RoktEvent) {
                        // trySend does not suspend; an event that cannot be buffered or arrives
                        // after the channel closes is dropped.
                        trySend(event)
                    }
                },
                listenerId
            )
            awaitClose { unregisterRoktEventListener(listenerId) }
        }

    /**
     * Checks init synchronously, then does all work in a main-dispatcher coroutine: wait for init,
     * record an execute state bag, fetch layouts and hand each result to handlePlugins. Every
     * failure path reports an unload reason and a PlacementFailure.
     */
    internal fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: Rokt.RoktEventCallback? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        timeStampedViewName: String? = null,
        config: RoktConfig? = null
    ) {
        // The callback is held weakly, so the caller must keep its own reference; once it is
        // collected, onLoad and onUnload calls are skipped.
        val rktCallback = callback?.let { WeakReference(it) }
        // Before any init this reports INIT_FAILED immediately and notifies only listeners in the
        // local pre-init map.
        if (isInitCalled()) {
            // Start and end are marked back to back, so they record when execute was called rather
            // than how long it runs.
            timingsRepository.startExecute()
            timingsRepository.endExecute()
            // Launched on main in the application scope, so the work outlives the caller and the
            // result arrives through callbacks and events.
            roktCoroutineApplicationScope.launch(mainDispatcher) {
                // Wait for a running init to finish before executing
                if (!isSdkInitialised() && initJob?.isActive == true) {
                    // Only waits when init is still running; a finished but failed init falls
                    // through to the not-initialised branch below.
                    initJob?.join()
                }

                if (isSdkInitialised() && applicationStateRepository.currentActivity.get() != null) {
                    // A random unique id becomes the key of the execute state bag. It is
                    // passed to the overlay, the bottom sheet and embedded widgets so they can
                    // look up this execute.
                    val executeId = UUID.randomUUID().toString()
                    // The bag is stored before layouts are fetched, so the activities and widgets
                    // started later can look it up by executeId. Null attributes are stored as an
                    // empty map.
                    applicationStateRepository.addExecuteStateBag(
                        executeId = executeId,
                        viewName = viewName,
                        attributes = attributes ?: emptyMap(),
                        callback = rktCallback,
                        placeholders = placeholders,
                        eventCallback = eventCallback
                    )

                    // Maps the public color mode to the internal one; a null config or color mode
                    // leaves this null, and the device configuration provider then chooses the
                    // mode.
                    val partnerAppConfigMode = config?.colorMode?.let {
                        val colorMode: ColorMode = when (it) {
                            RoktConfig.ColorMode.LIGHT -> ColorMode.LIGHT
                            RoktConfig.ColorMode.DARK -> ColorMode.DARK
                            RoktConfig.ColorMode.SYSTEM -> ColorMode.SYSTEM
                        }
                        PartnerAppConfigMode(colorMode = colorMode)
                    }

                    // Each layout result becomes partner data or null: a success records timings
                    // and builds the layout, an error is logged and yields null.
                    roktLayoutRepository.getLayouts(
                        viewName,
                        deviceConfigurationProvider.getColorMode(
                            partnerAppConfigMode?.colorMode
                        ),
                        attributes,
                    ).map { layoutResult ->
                        when (layoutResult) {
                            is DomainResult.Success -> {
                                // Capture timestamp
                                captureEventTimeStamps(layoutResult.data)
                                // Gets the original non-weak callback and this object, together
                                // with the view names used for the layout.
                                layoutResult.data.getLayout(
                                    this,
                                    attributes,
                                    callback,
                                    viewName,
                                    timeStampedViewName
                                )
                            }

                            is DomainResult.Error -> {
                                roktDiagnosticRepository.log(
                                    layoutResult.type,
                                    layoutResult.description,
                                    layoutResult.level
                                )
                                null
                            }
                        }
                    }.catch { e ->
                        roktDiagnosticRepository.log(
                            DiagnosticType.EXECUTE,
                            e.message,
                            DiagnosticLevel.ERROR
                        )

                        // Reached only for exceptions from fetching or mapping, because catch
                        // covers upstream operators and not the collect block below.
                        sendTimings()
                        rktCallback?.get()?.onUnload(Rokt.UnloadReasons.EXECUTE)

                        applicationStateRepository
                            .getAllEventListener(viewName)
                            .forEach {
                                it.onEvent(RoktEvent.PlacementFailure())
                            }
                    }.collect { partnerDataInfo ->
                        partnerDataInfo?.let { layoutData ->
                            rktCallback?.get()?.onLoad()
                            // Runs as a child of the execute coroutine on main, after onLoad has
                            // already been reported to the callback.
                            launch(mainDispatcher) {
                                // Set embedded widgets and event callback for this execute
                                placeholders?.let {
                                    applicationStateRepository.updateLayoutEmbeddedWidgets(
                                        executeId,
                                        it
                                    )
                                }
                                eventCallback?.let {
                                    applicationStateRepository.setLayoutEventCallback(
                                        executeId,
                                        it
                                    )
                                }
                                // Font typefaces are applied before handlePlugins, so the plugins
                                // it shows already have them.
                                layoutData.updateTypefaces(fontTypefaces)
                                handlePlugins(
                                    viewName = viewName,
                                    plugins = layoutData.plugins,
                                    sessionId = layoutData.sessionId,
                                    executeId = executeId,
                                    partnerDataInfo = layoutData,
                                    placeholders = placeholders,
                                    callback = rktCallback
                                )
                            }
                        } ?: launch {
                            // The let block above yields the launched job, which is never null, so
                            // this branch runs only when the partner data itself is null.
                            sendTimings()
                            rktCallback?.get()?.onUnload(Rokt.UnloadReasons.EXECUTE)
                        }
                    }
                } else {
                    // Reached when init finished without reaching INITIALZED or no activity is
                    // current: timings are closed and sent, INIT_FAILED is reported and the init
                    // state message is logged at INFO.
                    timingsRepository.markEnd()
                    launch {
                        sendTimings()
                    }
                    rktCallback?.get()?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
                    // Prefix match on the local pre-init map: viewName "Home" also matches a key
                    // "HomeScreen", and an empty viewName matches every key, including the global
                    // init id.
                    eventListeners.filter {
                        it.key.startsWith(
                            viewName
                        )
                    }.forEach {
                        it.value.onEvent(RoktEvent.PlacementFailure())
                    }
                    roktDiagnosticRepository.log(
                        DiagnosticType.NOT_INITIALIZED,
                        roktSdkConfig.initState.message,
                        DiagnosticLevel.INFO
                    )
                }
            }
        } else {
            // Same reporting as the not-initialised branch, but synchronously and without sending
            // timings, since no injected repository exists yet.
            rktCallback?.get()?.onUnload(Rokt.UnloadReasons.INIT_FAILED)
            eventListeners.filter {
                it.key.startsWith(
                    viewName
                )
            }.forEach {
                it.value.onEvent(RoktEvent.PlacementFailure())
            }
        }
    }

    /**
     * True as soon as initializeAppProvider has run and injection set roktSdkConfig; it says
     * nothing about whether init succeeded.
     */
    internal fun isInitCalled(): Boolean {
        return this::appProvider.isInitialized && this::roktSdkConfig.isInitialized
    }

    /**
     * Success requires the injected feature flags to report the INITIALZED state as well.
     */
    internal fun isSdkInitialised(): Boolean =
        isInitCalled() && roktSdkConfig.initState == InitState.INITIALZED

    @Suppress("unused")
    internal fun isExecuteSuccess(executeId: String): Boolean {
        return isSdkInitialised() &&
            applicationStateRepository.getExecuteStateBag(executeId) != null
    }

    /**
     * After init, listeners go to the repository and an optional lifecycle is stored under the
     * same key. Before init they go to the local map and the lifecycle is not kept.
     */
    internal fun registerRoktEventListener(
        roktEventListener: RoktEventListener,
        timeStampedViewName: String,
        lifecycle: Lifecycle? = null
    ) {
        if (isSdkInitialised()) {
            applicationStateRepository.addEventListener(timeStampedViewName, roktEventListener)
            // Set Lifecycle if present
            lifecycle?.let { lifeCycle ->
                applicationStateRepository.tempLifecycleMap[timeStampedViewName] =
                    lifeCycle
            }
        } else {
            // A listener already registered under the same key is replaced.
            eventListeners[timeStampedViewName] = roktEventListener
        }
    }

    /**
     * The local map entry is removed in every case, while the repository is only touched once the
     * SDK is initialised.
     */
    internal fun unregisterRoktEventListener(timeStampedViewName: String) {
        if (isSdkInitialised()) {
            applicationStateRepository.removeEventListeners(timeStampedViewName)
        }
        eventListeners.remove(timeStampedViewName)
    }

    /**
     * Stores the environment that the next init reads for its base URL and test header, and
     * mirrors it to RoktLegacy at once.
     */
    internal fun setEnvironment(environment: Rokt.Environment) {
        this.environment = environment
        val legacyEnvironment = when (environment) {
            is Rokt.Environment.Custom -> {
                RoktLegacy.Environment.Custom(
                    url = environment.url
                )
            }

            Rokt.Environment.Prod -> {
                RoktLegacy.Environment.Prod
            }

            Rokt.Environment.ProdDemo -> {
                RoktLegacy.Environment.ProdDemo
            }

            Rokt.Environment.Stage -> {
                RoktLegacy.Environment.Stage
            }

            Rokt.Environment.Test -> {
                RoktLegacy.Environment.Test
            }

            // TestDcui has no separate legacy counterpart here and maps to the legacy Test
            // environment, the same as Test.
            Rokt.Environment.TestDcui -> {
                RoktLegacy.Environment.Test
            }
        }
        RoktLegacy.setEnvironment(legacyEnvironment)
    }

    /**
     * Null until setEnvironment runs. The base URL treats null as Prod, but the test header treats
     * null like TestDcui.
     */
    internal var environment: Rokt.Environment? = null
        private set

    /**
     * Android unless setFrameworkType runs before init.
     */
    private var frameworkType: Rokt.SdkFrameworkType = Rokt.SdkFrameworkType.Android

    /**
     * Stores the type read by the next init and mirrors it to RoktLegacy straight away.
     */
    fun setFrameworkType(frameworkType: Rokt.SdkFrameworkType) {
        this.frameworkType = frameworkType
        val legacyFrameworkType = when (frameworkType) {
            Rokt.SdkFrameworkType.Android -> {
                RoktLegacy.SdkFrameworkType.Android
            }

            Rokt.SdkFrameworkType.Cordova -> {
                RoktLegacy.SdkFrameworkType.Cordova
            }

            Rokt.SdkFrameworkType.Flutter -> {
                RoktLegacy.SdkFrameworkType.Flutter
            }

            Rokt.SdkFrameworkType.ReactNative -> {
                RoktLegacy.SdkFrameworkType.ReactNative
            }
        }
        RoktLegacy.setFrameworkType(legacyFrameworkType)
    }

    /**
     * Wraps a public callback for RoktLegacy: load and unload go only to the callback, loading
     * indicator changes go to the callback and the listeners, and every placement event goes only
     * to the listeners.
     */
    private fun convertToLegacyCallback(
        callback: Rokt.RoktCallback,
        viewName: String
    ): RoktLegacy.RoktLegacyCallback =
        object : RoktLegacy.RoktLegacyCallback {
            // Forwards placement events to the registered event listeners
            private val listenerCallback = getDefaultLegacyCallback(viewName)

            override fun onLoad() {
                callback.onLoad()
            }

            override fun onUnload(reason: RoktLegacy.UnloadReasons) {
                // Unload reasons are matched by enum name; a legacy reason with no equally named
                // public value is reported as UNKNOWN.
                callback.onUnload(
                    Rokt.UnloadReasons.values().firstOrNull { it.name == reason.name }
                        ?: Rokt.UnloadReasons.UNKNOWN
                )
            }

            override fun onShouldShowLoadingIndicator() {
                callback.onShouldShowLoadingIndicator()
                listenerCallback.onShouldShowLoadingIndicator()
            }

            override fun onShouldHideLoadingIndicator() {
                callback.onShouldHideLoadingIndicator()
                listenerCallback.onShouldHideLoadingIndicator()
            }

            override fun onFirstPositiveEngagement(
                id: String,
                roktEventHandler: RoktLegacy.RoktLegacyEventHandler
            ) {
                listenerCallback.onFirstPositiveEngagement(id, roktEventHandler)
            }

            override fun onOfferEngagement(id: String) {
                listenerCallback.onOfferEngagement(id)
            }

            override fun onPlacementClosed(id: String) {
                listenerCallback.onPlacementClosed(id)
            }

            override fun onPlacementCompleted(id: String) {
                listenerCallback.onPlacementCompleted(id)
            }

            override fun onPlacementFailure(id: String?) {
                listenerCallback.onPlacementFailure(id)
            }

            override fun onPlacementInteractive(id: String) {
                listenerCallback.onPlacementInteractive(id)
            }

            override fun onPlacementReady(id: String) {
                listenerCallback.onPlacementReady(id)
            }

            override fun onPositiveEngagement(id: String) {
                listenerCallback.onPositiveEngagement(id)
            }
        }

    /**
     * Translates each legacy callback into a RoktEvent for the view's listeners. Listeners are
     * fetched from the repository at each event, so ones added after execute still receive later
     * events. Load and unload do nothing here.
     */
    private fun getDefaultLegacyCallback(viewName: String): RoktLegacy.RoktLegacyCallback =
        object : RoktLegacy.RoktLegacyCallback {
            override fun onFirstPositiveEngagement(
                id: String,
                roktEventHandler: RoktLegacy.RoktLegacyEventHandler
            ) {
                // The FulfillmentAttributes object passes attributes sent by a listener straight
                // to the legacy event handler.
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(
                        RoktEvent.FirstPositiveEngagement(
                            id,
                            object : FulfillmentAttributes {
                                override fun sendAttributes(attributes: Map<String, String>) {
                                    roktEventHandler.setFulfillmentAttributes(attributes)
                                }
                            }
                        )
                    )
                }
            }

            override fun onLoad() {}

            override fun onOfferEngagement(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.OfferEngagement(id))
                }
            }

            override fun onPlacementClosed(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementClosed(id))
                }
            }

            override fun onPlacementCompleted(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementCompleted(id))
                }
            }

            override fun onPlacementFailure(id: String?) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementFailure(id))
                }
            }

            override fun onPlacementInteractive(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementInteractive(id))
                }
            }

            override fun onPlacementReady(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PlacementReady(id))
                }
            }

            override fun onPositiveEngagement(id: String) {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.PositiveEngagement(id))
                }
            }

            override fun onShouldHideLoadingIndicator() {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.HideLoadingIndicator)
                }
            }

            override fun onShouldShowLoadingIndicator() {
                applicationStateRepository.getAllEventListener(viewName).forEach {
                    it.onEvent(RoktEvent.ShowLoadingIndicator)
                }
            }

            override fun onUnload(reason: RoktLegacy.UnloadReasons) {}
        }

    internal fun legacyExecute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        experienceModel: ExperienceResult<WrappedPlacementExperienceModel>?,
    ) {
        // With no public callback, the listener-only default callback is used, so listeners still
        // receive placement events.
        val legacyCallback =
            callback?.let {
                convertToLegacyCallback(it, viewName)
            } ?: getDefaultLegacyCallback(viewName)
        legacyCallbacks.add(legacyCallback)
        RoktLegacy.execute(
            viewName = viewName,
            attributes = attributes,
            callback = legacyCallback,
            placeholders = placeholders,
            experienceModel = experienceModel
        )
    }

    internal suspend fun legacyExecute2Step(
        viewName: String,
        attributes: Map<String, String>?,
        callback: Rokt.RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        roktEventCallback: Rokt.RoktEventCallback?,
        experienceModel: ExperienceResult<WrappedPlacementExperienceModel>?,
    ) {
        // RoktLegacy.execute is always invoked on the main dispatcher, and the caller suspends
        // until it returns.
        withContext(mainDispatcher) {
            legacyExecute(viewName, attributes, callback, placeholders, experienceModel)
        }
    }

    /**
     * Application-based init: same sequence as the Activity overload, but it does not set a
     * current activity and passes the application to RoktLegacy.init.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        fontPostScriptNames: Set<String> = setOf(),
        fontFilePathMap: Map<String, String> = mapOf(),
        callback: Rokt.RoktInitCallback? = null
    ) {
        initializeAppProvider(
            application,
            PartnerAppConfig(
                clientPackageName = application.packageName,
                appVersion = appVersion,
                roktTagId = roktTagId,
                frameworkType = getFrameworkTypeString(frameworkType)
            ),
            fontFilePathMap
        )
        timingsRepository.start()
        initJob =
            roktCoroutineApplicationScope.launch(mainDispatcher) {
                initRequestHandler
                    .init(fontPostScriptNames, fontFilePathMap)
                    .collect { isInitialized ->
                        if (isInitialized) {
                            RoktLegacy.init(roktTagId, appVersion, application)
                        }
                    }
            }
        // Same completion rule as the Activity overload: global pre-init listeners and the
        // callback get true only when the job ended normally and the SDK reached INITIALZED.
        initJob?.invokeOnCompletion { cause ->
            timingsRepository.markInitEnd()
            val initComplete = isSdkInitialised() && cause == null
            eventListeners.filter {
                it.key.startsWith("DEFAULT_ROKT_INIT_EVENT")
            }.forEach {
                it.value.onEvent(RoktEvent.InitComplete(initComplete))
            }
            callback?.onInitComplete(initComplete)
        }
    }
}
