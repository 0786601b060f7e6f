/*
 * Flag lookup where a false default disables a flag outright; otherwise the override decides, and
 * having no override means disabled.
 */
package app.partner.config

class FeatureFlags {
    @Volatile var initState = InitState.INIT_FAILED
    var timeoutMillis: Int = 30 * 60 * 1000
    val defaults = linkedMapOf(
        "time-on-site" to false,
        "mobile-sdk-use-timings-api" to true,
    )
    val overrides = linkedMapOf<String, Boolean>()

    fun isEnabled(key: String): Boolean {
        val default = defaults[key]

        if (default != null && default == false) {
            return false
        }

        // A key with a default of true, or with no default, still returns false unless an override
        // sets it to true.
        return overrides.getOrDefault(key, false)
    }

}
