/*
 * Declares the contract for application-scoped dependencies. It joins CoreProvider and
 * RoktDependencies, and adds device configuration, application state and a string-keyed map of
 * event listeners. ApplicationComponent extends it, and RoktSdkComponent.Factory takes one as
 * input when building the SDK graph. The shared properties are restated, as in SdkProvider, so one
 * implementation satisfies both parents.
 */
package com.raltetia.roktsdk.di.application

import data.CoreProvider
import repository.DiagnosticRepository
import repository.EventRepository
import repository.FontRepository
import repository.InitRepository
import repository.TimeOnSiteRepository
import repository.SignalViewedRepository
import repository.TimingsRepository
import repository.LayoutRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.di.RoktEventListenerMap

import app.sdk.FontFamilyStore
import app.sdk.LifeCycleObserver

import app.di3.RoktDependencies
import app.partner.config.FeatureFlags

@Suppress("TooManyFunctions")
interface AppProvider : CoreProvider, RoktDependencies {

    /**
     * Exposed as a function rather than a property, so every use goes through this call.
     */
    fun getDeviceConfigurationProvider(): DeviceConfigurationProvider

    @get:RoktEventListenerMap
    val roktEventListenerMap: Map<String, @JvmSuppressWildcards RoktEventListener>

    /**
     * The same repository type that SdkModule.provideExecuteStateBag reads by execute id; lookups
     * of unknown ids there make that provider throw.
     */
    val applicationStateRepository: ApplicationStateRepository

    /**
     * Overrides from here down restate members declared by CoreProvider or RoktDependencies.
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
}
