package app.camera3

import analytics.AnalyticsProvider
import app.analytics5.AnalyticsLogConfigurator
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

interface AnalyticsTracker {
	fun getProvider(): AnalyticsLogConfigurator
	fun getConfigStore(): app.iterable.AnalyticsTracker
	fun setUser(user: User)
	fun flush()
	fun reset()
	/**
	 * With the defaults, an event carries no properties and is tagged AnalyticsProvider.ALL.
	 */
	fun logTimedEvent(
		id: Int, props: Map<String, Any?> = emptyMap(), stamp: AnalyticsProvider = AnalyticsProvider.ALL
	)

	fun logEvent(
		id: String, props: Map<String, Any?> = emptyMap(), stamp: AnalyticsProvider = AnalyticsProvider.ALL
	)

	fun fetchValue(id: String, origin: AnalyticsProvider)
	fun fetchConfig(id: Int, origin: AnalyticsProvider)

	/** Logs the event whose name is the string resource [id] (as [fetchConfig]). */
	fun logEvent(id: Int, stamp: AnalyticsProvider) = fetchConfig(id, stamp)

	/** Logs the event whose name is the string resource [id], with [props] (as [logTimedEvent]). */
	fun logEvent(id: Int, props: Map<String, Any?>, stamp: AnalyticsProvider) = logTimedEvent(id, props, stamp)

	fun trackEvent(id: Int, stamp: AnalyticsProvider) = fetchConfig(id, stamp)

	/** Logs the event whose name is the string resource [id], with [props] (as [logTimedEvent]). */
	fun logEventWithParams(id: Int, props: Map<String, Any?>, stamp: AnalyticsProvider) = logTimedEvent(id, props, stamp)

	/** Logs the event named [eventName] (not a string resource), with [params] (as [logEvent]). */
	fun logEventByName(eventName: String, params: Map<String, Any?>, providers: AnalyticsProvider) = logEvent(eventName, params, providers)

	fun trackEvent(id: Int, props: Map<String, Any?>, stamp: AnalyticsProvider) = logTimedEvent(id, props, stamp)

	/** Logs the event whose name is the string resource [id], with [props] (as [logTimedEvent]). */
	fun track(id: Int, props: Map<String, Any?>, stamp: AnalyticsProvider) = logTimedEvent(id, props, stamp)

	/** Logs an event object under its own type and properties, tagged for every provider. */
	fun track(event: app.analytics3.AnalyticsEvent) =
		logEvent(event.eventType, event.eventProperties ?: emptyMap(), AnalyticsProvider.ALL)
}
