/*
 * Loads deprecated event names and per-event parameter rules from a JSON string in the fetched app
 * settings, and drops events with a deprecated name from a batch. removeDeprecatedEvents does
 * nothing until enabled is set, and it only sees names loaded before it runs. Both methods return
 * at once when the CrashShieldHandler check returns true, and they hand any Throwable to
 * CrashShieldHandler instead of throwing.
 */
package app.analytics.events

import com.facebook.appevents.AppEvent
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONArray
import org.json.JSONObject

object DeprecatedEventFilter {
  val deprecatedEventNames: HashSet<String> =
      HashSet()

  val paramRules: MutableList<DeprecatedEventRule> =
      ArrayList()

  var enabled: Boolean = false

  @JvmStatic
  fun removeDeprecatedEvents(events: ArrayList<AppEvent>) {
    if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.b(DeprecatedEventFilter::class.java)) {
      return
    }
    try {
      if (enabled) {
        val iter: MutableIterator<AppEvent> = events.iterator()
        while (iter.hasNext()) {
          val event: AppEvent = iter.next()
          // Removal goes through the iterator, so the list can shrink while it is walked without a
          // ConcurrentModificationException.
          if (deprecatedEventNames.contains(event.i)) {
            iter.remove()
          }
        }
      }
    } catch (t: Throwable) {
      com.facebook.internal.instrument.crashshield.CrashShieldHandler.a(DeprecatedEventFilter::class.java, t)
    }
  }

  /**
   * Synchronized so that two loads cannot interleave their updates of the shared collections.
   */
  @Synchronized
  fun loadDeprecatedEvents() {
    if (com.facebook.internal.instrument.crashshield.CrashShieldHandler.b(this)) {
      return
    }
    try {
      val appID: String? = FacebookSdk.b()
      val app: FetchedAppSettings = FetchedAppSettingsManager.k(appID, false) ?: return
      val jsonStr: String? = app.l
      if (jsonStr != null && jsonStr.length > 0) {
        val jsonObject = JSONObject(jsonStr)
        paramRules.clear()
        val events = jsonObject.keys()
        while (events.hasNext()) {
          val event = events.next()
          val filter = jsonObject.getJSONObject(event) ?: continue

          // Example: {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["p"]}} adds a to
          // the names and gives b a rule with [p]. An entry without the flag still gets a rule,
          // with an empty list if it has no parameter array.
          if (filter.optBoolean("is_deprecated_event")) {
            deprecatedEventNames.add(event)
          } else {
            val paramsJson: JSONArray? = filter.optJSONArray("deprecated_param")
            val deprecatedParams: ArrayList<String> = ArrayList()
            val paramRule = DeprecatedEventRule(event, deprecatedParams)
            if (paramsJson != null) {
              paramRule.deprecatedParams = Utility.g(paramsJson)
            }
            paramRules.add(paramRule)
          }
        }
      }
    } catch (e: Exception) {
    } catch (t: Throwable) {
      com.facebook.internal.instrument.crashshield.CrashShieldHandler.a(this, t)
    }
  }

  class DeprecatedEventRule
  constructor(var eventName: String, var deprecatedParams: MutableList<String>)
}
