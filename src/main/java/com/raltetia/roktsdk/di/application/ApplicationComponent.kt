/*
 * Declares the top-level application graph. It extends AppProvider, restates the shared
 * properties, and can inject dependencies into a RoktInternalImplementation. Its Factory builds it
 * from three inputs: a RoktDependencies, a CoreProvider and a listener map. That map carries the
 * same RoktEventListenerMap qualifier as AppProvider.roktEventListenerMap, linking the argument to
 * that property.
 */
package com.raltetia.roktsdk.di.application

import data.CoreProvider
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

import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.RoktInternalImplementation
import com.raltetia.roktsdk.di.RoktEventListenerMap

import app.sdk.FontFamilyStore
import app.sdk.LifeCycleObserver

import app.di3.RoktDependencies
import app.partner.config.FeatureFlags

interface ApplicationComponent : AppProvider {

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
     * Receives an already-built RoktInternalImplementation, so that object is created outside the
     * graph and gets its dependencies through this call.
     */
    fun inject(roktInternalImplementation: RoktInternalImplementation)

    interface Factory {
        // The two providers are separate parameters, although AppProvider extends both types, so
        // they may be different objects. The listener map keeps @JvmSuppressWildcards so its Java
        // type matches the qualified property.
        fun create(
            commonProvider: RoktDependencies,
            dataProvider: CoreProvider,
            @RoktEventListenerMap roktEventListenerMap: Map<String, @JvmSuppressWildcards RoktEventListener>,
        ): ApplicationComponent
    }
}
