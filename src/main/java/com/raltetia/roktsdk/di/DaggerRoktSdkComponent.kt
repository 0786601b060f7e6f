/*
 * Builds the object graph for one execute's placement by hand. Members shared across executes are
 * read through appProvider on every access. The partner data, plugin id, execute id and optional
 * lifecycle are fixed when the component is created. The view-model factory is the one place here
 * that builds a RoktViewModel, pairing it with the execute's state bag and a fresh lifecycle
 * observer. Both the constructor and Factory are private, so components come only from factory().
 */
package com.raltetia.roktsdk.di

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di3.ViewModelFactory
import app.partner.config.FeatureFlags
import app.sdk.FontFamilyStore
import app.sdk.LifeCycleObserver
import com.raltetia.core.compose.CreativeRenderer
import com.raltetia.roktsdk.ExecuteLifeCycleObserver
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.di.application.AppProvider
import com.raltetia.roktsdk.ui.RoktViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import repository.DiagnosticRepository
import repository.EventRepository
import repository.FontRepository
import repository.InitRepository
import repository.LayoutRepository
import repository.SignalViewedRepository
import repository.TimeOnSiteRepository
import repository.TimingsRepository

/**
 * The per-execute component, written out by hand as the rest of the SDK's graph is: the
 * application-wide members come from [appProvider]; the execute adds its partner data, plugin id,
 * lifecycle and the factory of the placement's view model.
 */
class DaggerRoktSdkComponent private constructor(
    private val appProvider: AppProvider,
    override val partnerInfo: PartnerDataInfo,
    override val pluginId: String,
    private val executeId: String,
    private val executeLifecycle: Lifecycle?,
) : RoktSdkComponent {

    /**
     * Each of these getters reads appProvider on every access instead of storing the value, so the
     * component always reflects what the application-wide provider holds at the moment of the
     * read.
     */
    override val baseUrl: String get() = appProvider.baseUrl
    override val context: Context get() = appProvider.context
    override val coroutineIODispatcher: CoroutineDispatcher get() = appProvider.coroutineIODispatcher
    override val coroutineMainDispatcher: CoroutineDispatcher get() = appProvider.coroutineMainDispatcher
    override val diagnosticRepository: DiagnosticRepository get() = appProvider.diagnosticRepository
    override val diagnosticScope: CoroutineScope get() = appProvider.diagnosticScope
    override val eventRepository: EventRepository get() = appProvider.eventRepository
    override val fontFamilyStore: FontFamilyStore get() = appProvider.fontFamilyStore
    override val fontMap: Map<String, String> get() = appProvider.fontMap
    override val fontRepository: FontRepository get() = appProvider.fontRepository
    override val header: String get() = appProvider.header
    override val initRepository: InitRepository get() = appProvider.initRepository
    override val layoutRepository: LayoutRepository get() = appProvider.layoutRepository
    /**
     * An execute without its own lifecycle falls back to the application-wide one.
     * ExecuteLifeCycleObserver applies the same fallback when it registers, because it receives
     * appProvider.lifecycle as processLifecycle and executeLifecycle as lifecycle.
     */
    override val lifecycle: Lifecycle get() = executeLifecycle ?: appProvider.lifecycle
    override val roktCoroutineApplicationScope: CoroutineScope get() = appProvider.roktCoroutineApplicationScope
    override val roktLifeCycleObserver: LifeCycleObserver get() = appProvider.roktLifeCycleObserver
    override val roktSdkConfig: FeatureFlags get() = appProvider.roktSdkConfig
    override val roktSignalTimeOnSiteRepository: TimeOnSiteRepository
        get() = appProvider.roktSignalTimeOnSiteRepository
    override val roktSignalViewedRepository: SignalViewedRepository get() = appProvider.roktSignalViewedRepository
    override val timingsRepository: TimingsRepository get() = appProvider.timingsRepository

    /** No creative renderers are bound for an execute. */
    override val features: Map<Class<out CreativeRenderer>, CreativeRenderer> = emptyMap()

    /**
     * One factory per component, so every view model it creates shares this component's partner
     * data, plugin id and execute id.
     */
    override val viewModelFactory: ViewModelFactory = object : ViewModelFactory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>, handle: SavedStateHandle): VM {
            // isAssignableFrom accepts RoktViewModel itself or any supertype of it. Asking for
            // ViewModel::class.java passes and still yields a RoktViewModel. Any other view-model
            // class throws IllegalArgumentException naming that class.
            require(modelClass.isAssignableFrom(RoktViewModel::class.java)) { "unknown model class $modelClass" }
            // The unchecked cast holds because the check above guarantees that VM is RoktViewModel
            // or one of its supertypes.
            return newRoktViewModel(handle) as VM
        }
    }

    /**
     * Runs once per create call, so each view model gets its own ExecuteLifeCycleObserver.
     * Constructing that observer already posts its registration to the main looper.
     */
    private fun newRoktViewModel(handle: SavedStateHandle): RoktViewModel {
        val applicationStateRepository = appProvider.applicationStateRepository
        // The execute's state bag is looked up by executeId when the view model is built and is
        // used only to provide the view model's event callback.
        val executeStateBag = SdkModule.provideExecuteStateBag(applicationStateRepository, executeId)
        return RoktViewModel(
            roktLayoutRepository = layoutRepository,
            eventRepository = eventRepository,
            roktSignalTimeOnSiteRepository = roktSignalTimeOnSiteRepository,
            roktDiagnosticRepository = diagnosticRepository,
            timingsRepository = timingsRepository,
            roktSdkConfig = roktSdkConfig,
            deviceConfigurationProvider = appProvider.getDeviceConfigurationProvider(),
            applicationStateRepository = applicationStateRepository,
            partnerInfo = partnerInfo,
            pluginId = pluginId,
            fontFamilyStore = fontFamilyStore,
            roktEventCallback = SdkModule.provideRoktEventCallback(executeStateBag),
            lifeCycleObserver = roktLifeCycleObserver,
            executeLifeCycleObserver = ExecuteLifeCycleObserver(
                context,
                applicationStateRepository,
                partnerInfo,
                appProvider.lifecycle,
                executeLifecycle,
            ),
            handle = handle,
        )
    }

    /**
     * Each create call returns a new component with the given values; nothing is cached or shared
     * between components.
     */
    private class Factory : RoktSdkComponent.Factory {
        override fun create(
            appProvider: AppProvider,
            partnerInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
            lifecycle: Lifecycle?,
        ): RoktSdkComponent = DaggerRoktSdkComponent(appProvider, partnerInfo, pluginId, executeId, lifecycle)
    }

    companion object {
        /**
         * Returns a new Factory on every call; factories hold no state, so any of them builds
         * equivalent components.
         */
        fun factory(): RoktSdkComponent.Factory = Factory()
    }
}
