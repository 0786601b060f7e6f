package app.analytics.events

import P6.d_2
import com.facebook.e_2
import i7.D_2
import i7.m_2
import i7.o_2
import org.json.JSONArray
import org.json.JSONObject

object DeprecatedEventFilter {
  val deprecatedEventNames: HashSet<String> =
      HashSet()

  val paramRules: MutableList<DeprecatedEventRule> =
      ArrayList()

  var enabled: Boolean = false

  @JvmStatic
  fun removeDeprecatedEvents(events: ArrayList<d_2>) {
    if (n7.a_2.b(DeprecatedEventFilter::class.java)) {
      return
    }
    try {
      // Nothing is removed until enabled is set, even if names are loaded.
      if (enabled) {
        val iter: MutableIterator<d_2> = events.iterator()
        while (iter.hasNext()) {
          val event: d_2 = iter.next()
          // Removing through the iterator avoids ConcurrentModificationException.
          if (deprecatedEventNames.contains(event.i)) {
            iter.remove()
          }
        }
      }
    } catch (t: Throwable) {
      n7.a_2.a(DeprecatedEventFilter::class.java, t)
    }
  }

  /**
   * Synchronized so concurrent loads don't interleave their clear and add calls on the shared
   * collections.
   */
  @Synchronized
  fun loadDeprecatedEvents() {
    if (n7.a_2.b(this)) {
      return
    }
    try {
      val appID: String? = e_2.b()
      val app: m_2 = o_2.k(appID, false) ?: return
      val jsonStr: String? = app.l
      if (jsonStr != null && jsonStr.length > 0) {
        val jsonObject = JSONObject(jsonStr)
        // Only the param rules are cleared; deprecated names from earlier loads stay in the set.
        paramRules.clear()
        val events = jsonObject.keys()
        while (events.hasNext()) {
          val event = events.next()
          // A value that isn't an object throws JSONException, which the catch below swallows,
          // ending the loop; rules already added are kept.
          val filter = jsonObject.getJSONObject(event) ?: continue

          // A fully deprecated event gets no param rule.
          if (filter.optBoolean("is_deprecated_event")) {
            deprecatedEventNames.add(event)
          } else {
            val paramsJson: JSONArray? = filter.optJSONArray("deprecated_param")
            // The rule keeps an empty list unless deprecated_param is an array.
            val deprecatedParams: ArrayList<String> = ArrayList()
            val paramRule = DeprecatedEventRule(event, deprecatedParams)
            if (paramsJson != null) {
              paramRule.deprecatedParams = D_2.g(paramsJson)
            }
            paramRules.add(paramRule)
          }
        }
      }
    } catch (e: Exception) {
    } catch (t: Throwable) {
      n7.a_2.a(this, t)
    }
  }

  class DeprecatedEventRule
  constructor(var eventName: String, var deprecatedParams: MutableList<String>)
}
