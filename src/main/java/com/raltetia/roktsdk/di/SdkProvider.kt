/*
 * Declares the contract for SDK-scoped dependencies. It joins CoreProvider and RoktDependencies,
 * and adds creative renderers keyed by class plus partner data. Shared properties are restated so
 * that both parents are satisfied by one implementation. RoktSdkComponent extends it, and
 * LocalSdkProvider hands it to Compose code.
 */
package com.raltetia.roktsdk.di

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

import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.core.compose.CreativeRenderer

import app.sdk.FontFamilyStore
import app.sdk.LifeCycleObserver

import app.di3.RoktDependencies
import app.partner.config.FeatureFlags

@Suppress("TooManyFunctions")
interface SdkProvider : CoreProvider, RoktDependencies {

    val features: Map<Class<out CreativeRenderer>, @JvmSuppressWildcards CreativeRenderer>
    /**
     * Partner data for this SDK scope, exposed beside the inherited core and shared dependencies.
     */
    val partnerInfo: PartnerDataInfo

    /**
     * Each override below comes from CoreProvider, RoktDependencies or both, and restating it
     * gives one property that satisfies every parent.
     */
    override val baseUrl: String
    override val context: Context
    override val coroutineIODispatcher: CoroutineDispatcher
    override val coroutineMainDispatcher: CoroutineDispatcher
    override val diagnosticRepository: DiagnosticRepository
    override val diagnosticScope: CoroutineScope
    override val eventRepository: EventRepository
    override val fontFamilyStore: FontFamilyStore
    /**
     * Font names to their file paths, typed as RoktDependencies declares them.
     */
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
