package app.camera3

/**
 * The last parsed feature flag overrides and the raw string they came from, so an unchanged
 * override string is not parsed again on every flag read.
 */
internal object OverrideCache {
    @Volatile
    var lastRaw: String? = null

    @Volatile
    var lastOverrides: Map<String, String> = emptyMap()
}
