/*
 * Defines the SDK-level dependency graph. It extends SdkProvider, adds a view-model factory and a
 * plugin id, and restates each inherited property so the component exposes them directly.
 * Instances come from the nested Factory, which needs an AppProvider. An application-level
 * provider must therefore exist before an SDK component can be built.
 */
package com.raltetia.roktsdk.di

import repository.DiagnosticRepository
import repository.EventRepository
import repository.FontRepository
import repository.InitRepository
import repository.LayoutRepository
import repository.TimeOnSiteRepository
import repository.SignalViewedRepository
import repository.TimingsRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.di.application.AppProvider

import app.di3.ViewModelFactory

import app.sdk.FontFamilyStore
import app.sdk.LifeCycleObserver

import app.partner.config.FeatureFlags

@Suppress("TooManyFunctions")
interface RoktSdkComponent : SdkProvider {

    val viewModelFactory: ViewModelFactory
    val pluginId: String

    /**
     * Each override restates a property already declared on SdkProvider, so callers holding this
     * component see the same members.
     */
    override val baseUrl: String
    override val context: Context
    override val coroutineIODispatcher: CoroutineDispatcher
    override val coroutineMainDispatcher: CoroutineDispatcher
    override val diagnosticRepository: DiagnosticRepository
    override val diagnosticScope: CoroutineScope
    override val eventRepository: EventRepository
    override val fontFamilyStore: FontFamilyStore
    override val fontMap: Map<String, String>
    override val fontRepository: FontRepository
    override val header: String
    override val initRepository: InitRepository
    override val layoutRepository: LayoutRepository
    override val lifecycle: Lifecycle
    override val roktCoroutineApplicationScope: CoroutineScope
    override val roktLifeCycleObserver: LifeCycleObserver
    override val roktSdkConfig: FeatureFlags
    override val roktSignalTimeOnSiteRepository: TimeOnSiteRepository
    override val roktSignalViewedRepository: SignalViewedRepository
    override val timingsRepository: TimingsRepository

    /**
     * The lifecycle argument defaults to null, but the component's lifecycle property is non-null.
     * An implementation must therefore return a Lifecycle even when none is passed.
     */
    interface Factory {
        fun create(
            appProvider: AppProvider,
            partnerInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
            lifecycle: Lifecycle? = null,
        ): RoktSdkComponent
    }
}
