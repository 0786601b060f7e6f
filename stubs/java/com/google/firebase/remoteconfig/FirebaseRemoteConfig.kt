// Stand-in for Firebase Remote Config (no registry here serves it, and its server cannot be reached
// from here): it answers each key with the in-app default set through setDefaultsAsync, and a fetch
// activates nothing new. Only the members the app calls.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase

class FirebaseRemoteConfig internal constructor() {
    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, String>): Task<Void?> {
        synchronized(this.defaults) { this.defaults.putAll(defaults) }
        return Tasks.forResult(null)
    }

    /** Done at once: there is no fetched config to load. */
    fun ensureInitialized(): Task<Void?> = Tasks.forResult(null)

    /** Nothing is fetched, so nothing new is activated (false). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(synchronized(defaults) { defaults[key] })

    internal companion object {
        val instance = FirebaseRemoteConfig()
    }
}

/** A value as the SDK converts it; a key with no default reads as "", false or 0. */
class FirebaseRemoteConfigValue(private val raw: String?) {
    fun asString(): String = raw ?: ""
    fun asBoolean(): Boolean = raw?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    fun asDouble(): Double = raw?.trim()?.toDoubleOrNull() ?: 0.0
    fun asLong(): Long = raw?.trim()?.toLongOrNull() ?: 0L
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
