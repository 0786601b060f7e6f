/*
 * Collects placement-session emissions for one execute call and routes each one to the
 * implementation. Each emission first records timestamps. It then reads the start and end event
 * timestamps from the execute state bag keyed by executeId and passes them along. A placement
 * session becomes a WrappedPlacementExperienceModel that goes through the legacy execute path with
 * transformed widgets. A plugin session hides the loading indicator, sends three signal events and
 * hands its plugins to handlePlugins. Timing reports are launched as separate coroutines on scope,
 * so they run alongside this work rather than before it.
 */
package com.raltetia.roktsdk

import android.graphics.Typeface
import app.partner.config.PartnerAppConfigMode
import events.EventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.gallery.model.PlacementSession
import app.gallery.model.WrappedPlacementExperienceModel
import result.ExperienceResult
import java.lang.ref.WeakReference

/**
 * Every constructor value is fixed for one execute call and is reused unchanged for every emission
 * this collector receives.
 */
internal class RoktInternalImplementationExecuteCollector(
    private val implementation: RoktInternalImplementation,
    private val executeId: String,
    private val scope: CoroutineScope,
    private val fontTypefaces: Map<String, WeakReference<Typeface>>?,
    private val placeholders: Map<String, WeakReference<Widget>>,
    private val eventCallback: Rokt.RoktEventCallback?,
    private val viewName: String,
    private val attributes: Map<String, String>,
    private val callback: Rokt.RoktCallback?,
    private val callbackReference: WeakReference<Rokt.RoktCallback>?,
    private val timeStampedViewName: String,
    private val partnerAppConfigMode: PartnerAppConfigMode,
) : FlowCollector<PlacementSession?> {
    /**
     * Collects placement-session updates: placements go to the legacy execute flow
     * (two-step when an event callback is set), plugins go to handlePlugins.
     *
     * Any failure is reported through legacyExecute with an error result.
     */
    override suspend fun emit(value: PlacementSession?) {
        // This call sits before the try, so an exception thrown here is not turned into an error
        // result.
        implementation.captureEventTimeStamps(value)
        try {
            implementation.updateEventEndTimestamp(executeId)

            // Both reads happen after updateEventEndTimestamp has run for the same executeId. If
            // no state bag exists for executeId, the timestamp is null.
            val eventStartTimestamp =
                implementation.applicationStateRepository.getExecuteStateBag(executeId)?.eventStartTimestamp
            val eventEndTimestamp =
                implementation.applicationStateRepository.getExecuteStateBag(executeId)?.eventEndTimeStamp

            // A null session, or any other subtype, falls through and is ignored.
            when (value) {
                is PlacementSession.PlacementsSession -> {
                    sendPlacements(
                        value = value,
                        eventStartTimestamp = eventStartTimestamp,
                        eventEndTimestamp = eventEndTimestamp,
                    )
                }

                is PlacementSession.PluginSession -> {
                    sendPlugins(
                        value = value,
                        eventStartTimestamp = eventStartTimestamp,
                        eventEndTimestamp = eventEndTimestamp,
                    )
                }

                else -> Unit
            }
        } catch (throwable: Exception) {
            // Error timings run on their own coroutine, so legacyExecute below is called without
            // waiting for them.
            scope.launch {
                implementation.sendErrorTimings()
            }
            // There is no executeView on this path, because widgets are transformed only after a
            // placement session succeeds.
            implementation.legacyExecute(
                viewName = viewName,
                attributes = attributes,
                callback = callback,
                executeView = null,
                experienceModel =
                    ExperienceResult.Error(throwable),
            )
        }
    }
    private suspend fun sendPlacements(
        value: PlacementSession.PlacementsSession,
        eventStartTimestamp: Long?,
        eventEndTimestamp: Long?
    ) {
        // The load-start timing report is launched and not awaited, so the model is built while it
        // runs.
        scope.launch {
            implementation.sendLoadStartTimings()
        }
        val experienceModel =
            WrappedPlacementExperienceModel(
                placementContext = value,
                eventStartTimestamp = eventStartTimestamp,
                eventEndTimeStamp = eventEndTimestamp,
                fontTypefaces = fontTypefaces,
            )
        // Converts the placeholder widgets into the view map that the legacy execute calls take.
        val executeViewLegacy = implementation.transformWidgets(placeholders)

        // A non-null event callback selects the two-step path, which also receives onEvent.
        // Otherwise the plain legacy execute gets the same success result.
        if (eventCallback != null) {
            implementation.legacyExecute2Step(
                viewName = viewName,
                attributes = attributes,
                callback = callback,
                executeView = executeViewLegacy,
                onEvent = eventCallback,
                experienceModel =
                    ExperienceResult.Success(
                        experienceModel,
                    ),
            )
        } else {
            implementation.legacyExecute(
                viewName = viewName,
                attributes = attributes,
                callback = callback,
                executeView = executeViewLegacy,
                experienceModel =
                    ExperienceResult.Success(
                        experienceModel,
                    ),
            )
        }
    }

    private suspend fun sendPlugins(
        value: PlacementSession.PluginSession,
        eventStartTimestamp: Long?,
        eventEndTimestamp: Long?
    ) {
        // Skipped when callbackReference is null or its callback has already been collected.
        callbackReference?.get()?.onShouldHideLoadingIndicator()
        // Every listener registered for viewName gets the hide event too, in addition to the
        // direct callback.
        implementation.applicationStateRepository.getAllEventListener(viewName).forEach {
            it.onEvent(RoktEvent.HideLoadingIndicator)
        }
        val sessionId = value.sessionId
        val pageId = value.placementContext.pageId()
        val pageName = value.placementContext.pageName()

        // All three signal events are parented to sessionId. The first two carry the start
        // timestamp and the last carries the end timestamp.
        implementation.roktEventRepository.sendEvent(
            type = EventType.SignalInitialize,
            parent = sessionId,
            pageId = pageId,
            pageVariantName = pageName,
            timeStamp = eventStartTimestamp
        )
        implementation.roktEventRepository.sendEvent(
            type = EventType.SignalLoadStart,
            parent = sessionId,
            pageId = pageId,
            pageVariantName = pageName,
            timeStamp = eventStartTimestamp
        )
        implementation.roktEventRepository.sendEvent(
            type = EventType.SignalLoadComplete,
            parent = sessionId,
            pageId = pageId,
            pageVariantName = pageName,
            timeStamp = eventEndTimestamp
        )
        // The executeId doubles as the instance guid here and in handlePlugins below.
        val partnerDataInfo = PartnerDataInfo(
            instanceGuid = executeId,
            viewName = viewName,
            attributes = attributes,
            timeStampedViewName = timeStampedViewName,
            partnerAppConfigMode = partnerAppConfigMode,
        )

        // Fonts are added to the shared store only when a typeface map was supplied.
        fontTypefaces?.let {
            implementation.appProvider.fontFamilyStore.add(it)
        }

        // Unlike the placement path, this call receives the raw placeholders and the weak callback
        // reference, not transformed widgets or the strong callback.
        implementation.handlePlugins(
            viewName = viewName,
            plugins = value.plugins,
            parent = sessionId,
            instanceGuid = executeId,
            partnerDataInfo = partnerDataInfo,
            executeView = placeholders,
            callback = callbackReference
        )
    }
}
