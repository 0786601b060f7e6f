/*
 * Converts app-side records into network request objects, converts network creative items into
 * ResponseOption, and finds the first grouped model inside a tree of layout models. The enum
 * conversions are one-to-one when expressions. The companion functions need no instance, except
 * resolveFirst, which takes a ModelMapper so it can call back into resolve. resolve and
 * resolveFirst call each other: resolve unwraps a container to its children, and resolveFirst
 * tries those children in list order and stops at the first non-null result. Together they give a
 * depth-first, first-match search.
 */
package app.style.convert

import binding.DataBinder
import app.gallery.model.BottomSheetModel
import app.gallery.model.CarouselModel
import app.gallery.model.ColumnModel
import app.gallery.model.GroupedBaseModel
import app.gallery.model.GroupedModel
import app.gallery.model.Model
import app.gallery.model.OneByOneModel
import app.gallery.model.OverlayModel
import app.gallery.model.RowModel
import app.gallery.model.WhenModel
import app.gallery.model.ZStackModel
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType
import network.diagnostic.NetworkDiagnosticRequest
import network.diagnostic.NetworkSeverity
import network.model.CreativeItemDto
import network.model.NetworkAction
import network.model.NetworkSignalType
import network.model.event.NetworkEventNameValue
import network.model.event.NetworkEventRequest
import network.model.event.NetworkEventType
import network.model.event.NetworkObjectData
import diagnostics.DiagnosticRequestModel
import diagnostics.DiagnosticSeverityModel
import signals.SignalEventType
import signals.SignalRecord

class ModelMapper(
    val dataBinding: DataBinder
) {

    companion object {

        fun toDiagnosticRequest(diagnosticRequestModel: DiagnosticRequestModel): NetworkDiagnosticRequest {
            // The when has no else branch, so it must name every severity; adding a value to
            // DiagnosticSeverityModel stops this from compiling until it is mapped here.
            val networkSeverity = when (diagnosticRequestModel.severity) {
                DiagnosticSeverityModel.INFO -> NetworkSeverity.INFO
                DiagnosticSeverityModel.WARNING -> NetworkSeverity.WARNING
                DiagnosticSeverityModel.ERROR -> NetworkSeverity.ERROR
            }

            return NetworkDiagnosticRequest(
                message = diagnosticRequestModel.message,
                code = diagnosticRequestModel.code,
                severity = networkSeverity,
                stackTrace = diagnosticRequestModel.stackTrace
            )
        }

        fun toEventRequest(eventRequestModel: SignalRecord): NetworkEventRequest {
            // Each SignalEventType maps to the NetworkEventType of the same name, and with no else
            // branch a new event type must be added here before this compiles.
            val eventType = when (eventRequestModel.eventType) {
                SignalEventType.SignalImpression -> NetworkEventType.SignalImpression
                SignalEventType.SignalViewed -> NetworkEventType.SignalViewed
                SignalEventType.SignalInitialize -> NetworkEventType.SignalInitialize
                SignalEventType.SignalLoadStart -> NetworkEventType.SignalLoadStart
                SignalEventType.SignalLoadComplete -> NetworkEventType.SignalLoadComplete
                SignalEventType.SignalActivation -> NetworkEventType.SignalActivation
                SignalEventType.SignalGatedResponse -> NetworkEventType.SignalGatedResponse
                SignalEventType.SignalResponse -> NetworkEventType.SignalResponse
                SignalEventType.SignalDismissal -> NetworkEventType.SignalDismissal
                SignalEventType.CaptureAttributes -> NetworkEventType.CaptureAttributes
                SignalEventType.SignalTimeOnSite -> NetworkEventType.SignalTimeOnSite
            }

            // A null sessionDetails gives a null objectData, not an empty object.
            val sessionDetails = eventRequestModel.sessionDetails?.let { session ->
                NetworkObjectData(
                    sessionId = session.sessionId,
                    pageId = session.pageId,
                    pageInstanceGuid = session.pageInstanceGuid
                )
            }

            // Attributes keep their order, and an empty list gives an empty list; metadata below
            // is copied the same way.
            val attributes = eventRequestModel.attributes.map { attribute ->
                NetworkEventNameValue(
                    name = attribute.name,
                    value = attribute.value
                )
            }

            val metadata = eventRequestModel.metadata.map { metadata ->
                NetworkEventNameValue(
                    name = metadata.name,
                    value = metadata.value
                )
            }

            return NetworkEventRequest(
                token = eventRequestModel.token,
                eventType = eventType,
                parentGuid = eventRequestModel.parentGuid,
                instanceGuid = eventRequestModel.instanceGuid,
                hashedEmail = eventRequestModel.hashedEmail,
                responseOptionsHash = eventRequestModel.responseOptionsHash,
                objectData = sessionDetails,
                attributes = attributes,
                metadata = metadata
            )
        }

        /**
         * Returns the first item that resolve turns into a grouped model, so an earlier sibling
         * and its whole subtree win over later siblings. An empty list, or one with no grouped
         * model anywhere, gives null. For example, with [a RowModel that has no grouped
         * descendant, a CarouselModel], the row gives null and the carousel's result from resolve
         * is returned.
         */
        fun resolveFirst(mapper: ModelMapper, items: List<Model>): GroupedBaseModel? {
            for (item in items) {
                mapper.resolve(item)?.let { return it }
            }
            return null
        }

        fun toResponseOption(item: CreativeItemDto): ResponseOption {
            // The arguments are positional, so their order must match ResponseOption's constructor
            // parameters; a null shortLabel becomes an empty string.
            return ResponseOption(
                item.response,
                when (item.action) {
                    NetworkAction.Url -> Action.Url
                    NetworkAction.CaptureOnly -> Action.CaptureOnly
                    null -> null
                },
                item.actionTarget,
                item.actionData,
                when (item.signalType) {
                    NetworkSignalType.SignalResponse -> SignalType.SignalResponse
                    NetworkSignalType.SignalGatedResponse -> SignalType.SignalGatedResponse
                },
                item.instanceGuid,
                item.parentGuid,
                item.shortLabel ?: "",
                item.isPositive,
                item.url,
                item.ignoreBranch,
            )
        }
    }

    // Finds the first grouped model, descending depth-first into container models.
    fun resolve(model: Model?): GroupedBaseModel? {
        // A null model, or any type not listed, falls to else and gives null. Leaf grouped types
        // return themselves and container types search their children. The trailing safe cast
        // turns any result that is not a GroupedBaseModel into null instead of throwing.
        return when (model) {
            is OneByOneModel -> model
            is CarouselModel -> model
            is GroupedModel -> model
            is ZStackModel -> resolveFirst(this, model.children)
            is ColumnModel -> resolveFirst(this, model.children)
            is RowModel -> resolveFirst(this, model.children)
            is WhenModel -> resolveFirst(this, model.children)
            is BottomSheetModel -> resolveFirst(this, model.children)
            is OverlayModel -> resolveFirst(this, model.children)
            else -> null
        } as? GroupedBaseModel
    }
}
