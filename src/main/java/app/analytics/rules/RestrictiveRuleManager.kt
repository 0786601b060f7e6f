/*
 * Keeps event restriction rules read from the settings JSON and tells which restriction type
 * applies to a given event name and parameter key. loadRules passes the value of FacebookSdk.b()
 * to ComposerImpl.loadSettings and parses the returned JSON. It then clears and refills both the
 * rules list and processEventNames from that JSON. getMatchedRuleType reads the rules that
 * loadRules last built. Each method returns at once while CrashShield reports this object as
 * shielded, and hands any non-Exception Throwable to CrashShield.shield.
 */
package app.analytics.rules

import android.util.Log
import app.appevents.ComposerImpl
import app.appevents.ParamParser
import app.belvera.CrashShield
import com.facebook.FacebookSdk
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveRuleManager {
    @JvmField
    val TAG = RestrictiveRuleManager::class.java.canonicalName
    @JvmField
    var isEnabled = false
    @JvmField
    val rules: ArrayList<EventRule> = ArrayList()
    @JvmField
    val processEventNames = CopyOnWriteArraySet<String>()
    fun getMatchedRuleType(eventName: String?, paramKey: String?): String? {
        if (CrashShield.isShielded(this)) {
            return null
        }
        try {
            // Looping over a copy means changes made to rules during the scan do not reach this
            // loop.
            val rulesCopy = ArrayList(rules)
            for (rule in rulesCopy) {
                if (rule == null) {
                    continue
                }
                // The first rule with the same event name and a matching key wins. For example,
                // with a rule for "Purchase" holding {"email" to "x"}, ("Purchase", "email")
                // returns "x" and any other key gives null.
                if (eventName == rule.eventName) {
                    for (key in rule.restrictiveParams.keys) {
                        if (paramKey == key) {
                            return rule.restrictiveParams[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "getMatchedRuleType failed", e)
        } catch (e: Throwable) {
            CrashShield.shield(this, e)
        }
        return null
    }

    fun loadRules() {
        if (CrashShield.isShielded(this)) {
            return
        }
        try {
            val appID = FacebookSdk.b()
            val settingQueryResult = ComposerImpl.loadSettings(appID, false) ?: return
            val rulesFromResponse = settingQueryResult.settingsJson ?: return
            // An empty payload returns before anything is cleared, so the rules loaded earlier
            // stay in use.
            if (rulesFromResponse.isEmpty()) {
                return
            }
            val ruleJsonObject = JSONObject(rulesFromResponse)
            // Invalid JSON throws in the constructor above, before this line runs, so the existing
            // rules are left untouched in that case.
            rules.clear()
            processEventNames.clear()
            for (key in ruleJsonObject.keys()) {
                val ruleJSON = ruleJsonObject.getJSONObject(key)
                if (ruleJSON != null) {
                    val restrictiveParamJson = ruleJSON.optJSONObject("restrictive_param")
                    val rule = EventRule(key, HashMap())
                    // An entry without a restrictive_param object adds no rule, but its key can
                    // still go into processEventNames.
                    if (restrictiveParamJson != null) {
                        rule.restrictiveParams = ParamParser.parseParams(restrictiveParamJson)
                        rules.add(rule)
                    }
                    if (ruleJSON.has("process_event_name")) {
                        processEventNames.add(key)
                    }
                }
            }
        } catch (ignored: Exception) {
        } catch (e: Throwable) {
            CrashShield.shield(this, e)
        }
    }

    class EventRule(var eventName: String, var restrictiveParams: HashMap<String, String>)
}
