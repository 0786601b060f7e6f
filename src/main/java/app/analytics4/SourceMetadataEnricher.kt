package app.analytics4

import app.analytics3.AnalyticsEvent
import app.compose.state.TrackingContext
import app.plugins.EnrichmentPlugin
import app.util.mapOfEntry

/**
 * Adds the Ampli ingestion metadata (source name and version) to the extra map of every event.
 */
class SourceMetadataEnricher : EnrichmentPlugin {
    /**
     * Changes the event passed in and returns that same object. A null extra is treated as an
     * empty map.
     */
    override fun enrich(event: AnalyticsEvent): AnalyticsEvent =
        event.apply {
            // Map plus replaces any existing top-level "ampli" entry instead of merging into it.
            extra = (extra ?: mapOf()) + mapOfEntry(
                "ampli", mapOfEntry(
                    "ingestionMetadata", mapOf(
                        "sourceName" to "android-kotlin-ampli", "sourceVersion" to "2.0.0"
                    )
                )
            )
        }

    override val type: EnrichmentPlugin.PluginType
        get() = EnrichmentPlugin.PluginType.Before

    /**
     * The tracking context is ignored, so the output depends only on the event.
     */
    override fun setTrackingContext(context: TrackingContext) {
    }

}
