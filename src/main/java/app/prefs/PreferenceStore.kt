/*
 * Persists app flags, counters, string sets and JSON-encoded maps in the given SharedPreferences,
 * implementing the imported preference interface under the alias AppPreferences. Each getter reads
 * one fixed key with a default. Each setter writes that key through the androidx edit extension,
 * which applies the change asynchronously rather than committing it. Map values are turned into
 * strings with the supplied Json instance and decoded on every read. Many setters write a constant
 * instead of taking a value, so those flags move only one way through this class.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import networkutil.callbacks.PreferenceStore as AppPreferences

class PreferenceStore(
    val preferences: SharedPreferences,
    private val json: Json,
) : AppPreferences {

    /**
     * Reads false until setEnabled stores a value.
     */
    override val isEnabled: Boolean
        get() = preferences.getBoolean("key_ev_mode", false)

    override fun setEnabled(enabled: Boolean) {
        preferences.edit { putBoolean("key_ev_mode", enabled) }
    }

    override val hasConsent: Boolean
        get() = preferences.getBoolean("key_show_insta_park_popup", true)

    /**
     * Writes false to the key whose read default is true, so hasConsent reports true until this
     * has been called once.
     */
    override fun reset() {
        preferences.edit { putBoolean("key_show_insta_park_popup", false) }
    }

    override val instaParkModalDismissCount: Int
        get() = preferences.getInt("key_insta_park_modal_dismiss_count", 0)

    override fun setInstaParkModalDismissCount(count: Int) {
        preferences.edit { putInt("key_insta_park_modal_dismiss_count", count) }
    }

    override val userId: String?
        get() = preferences.getString("key_users_last_known_country", null)

    /**
     * SharedPreferences treats a null string in putString as a removal, so a null id clears the
     * entry and userId falls back to its null default.
     */
    override fun setUserId(id: String?) {
        preferences.edit { putString("key_users_last_known_country", id) }
    }

    override val token: String?
        get() = preferences.getString("key_firebase_instance_id", null)

    override fun setToken(token: String?) {
        preferences.edit { putString("key_firebase_instance_id", token) }
    }

    /**
     * Reads false until flush stores true.
     */
    override val isPending: Boolean
        get() = preferences.getBoolean("key_iterable_installation_tracked", false)

    override fun flush() {
        preferences.edit { putBoolean("key_iterable_installation_tracked", true) }
    }

    /**
     * Reads false until markShown stores true.
     */
    override val isSyncing: Boolean
        get() = preferences.getBoolean("key_drop_pin_interstitial_shown", false)

    override fun markShown() {
        preferences.edit { putBoolean("key_drop_pin_interstitial_shown", true) }
    }

    // ── listings ────────────────────────────────────────────────────────

    override fun countOf(listingId: Int): Int {
        // The key is built per listing, e.g. listingId 42 gives
        // "key_listing_pop_up_show_count_42". A listing never stored reads 0.
        val key = "key_listing_pop_up_show_count_$listingId"
        return preferences.getInt(key, 0)
    }

    override fun setAttempts(listingId: Int) {
        val key = "key_listing_pop_up_show_count_$listingId"
        // Stores the current count plus one, so a listing at 2 becomes 3 and an unseen listing
        // becomes 1.
        preferences.edit { putInt(key, countOf(listingId) + 1) }
    }

    /**
     * Reads true until migrate stores false.
     */
    override val isMigrated: Boolean
        get() = preferences.getBoolean("key_show_vrm_info_banner_delete", true)

    override fun migrate() {
        preferences.edit { putBoolean("key_show_vrm_info_banner_delete", false) }
    }

    /**
     * Reads -1 whenever the key is absent.
     */
    override val version: Int
        get() = preferences.getInt("key_ignore_booking_to_review", -1)

    // Non-positive values clear the stored entry.
    override fun setVersion(version: Int) {
        preferences.edit {
            if (version > 0) {
                putInt("key_ignore_booking_to_review", version)
            } else {
                // After removal the getter returns its -1 default. For example, setVersion(0)
                // reads back -1, while setVersion(5) reads back 5.
                remove("key_ignore_booking_to_review")
            }
        }
    }

    // ── interstitial ────────────────────────────────────────────────────

    override val isReady: Boolean
        get() = preferences.getBoolean("key_landing_page_interstitial_shown", false)

    override fun save() {
        preferences.edit { putBoolean("key_landing_page_interstitial_shown", true) }
    }

    /**
     * Reads false until clear stores true.
     */
    override val isFirstLaunch: Boolean
        get() = preferences.getBoolean("key_has_seen_background_permission_popup", false)

    override fun clear() {
        preferences.edit { putBoolean("key_has_seen_background_permission_popup", true) }
    }

    // ── geofence ────────────────────────────────────────────────────────

    override fun getEntryTimes(): Map<String, Long> =
        preferences.getString("key_geo_fence_entry", null)
            ?.let { runCatching { json.decodeFromString(MapSerializer(String.serializer(), Long.serializer()), it) }.getOrNull() }
            ?: emptyMap()

    /**
     * Stores the map as one JSON object with string keys and Long values. getEntryTimes uses the
     * same serializer, and runCatching turns a missing or unparsable string into an empty map
     * rather than an exception.
     */
    override fun setEntryTimes(map: LinkedHashMap<String, Long>) {
        preferences.edit { putString("key_geo_fence_entry", json.encodeToString(MapSerializer(String.serializer(), Long.serializer()), map)) }
    }

    override fun getExitTimes(): Map<String, Long> =
        preferences.getString("key_geo_fence_exit", null)
            ?.let { runCatching { json.decodeFromString(MapSerializer(String.serializer(), Long.serializer()), it) }.getOrNull() }
            ?: emptyMap()

    /**
     * Same encoding as entry times but under a separate key, so the two maps are read and replaced
     * independently.
     */
    override fun setExitTimes(map: LinkedHashMap<String, Long>) {
        preferences.edit { putString("key_geo_fence_exit", json.encodeToString(MapSerializer(String.serializer(), Long.serializer()), map)) }
    }

    override val isVisible: Boolean
        get() = preferences.getBoolean("key_has__requested_location_permissions_before", false)

    override fun refresh() {
        preferences.edit { putBoolean("key_has__requested_location_permissions_before", true) }
    }

    // ── advertising ─────────────────────────────────────────────────────

    override fun getPending(): Map<Int, Pair<String, Boolean>> =
        preferences.getString("advertising_map", null)
            ?.let { runCatching { json.decodeFromString(MapSerializer(Int.serializer(), PairSerializer(String.serializer(), Boolean.serializer())), it) }.getOrNull() }
            ?: emptyMap()

    /**
     * Each Pair is encoded as an object with first and second fields, e.g. 3 to ("x" to true)
     * becomes {"3":{"first":"x","second":true}}. The whole map replaces the stored one.
     */
    override fun setPending(map: LinkedHashMap<Int, Pair<String, Boolean>>) {
        preferences.edit { putString("advertising_map", json.encodeToString(MapSerializer(Int.serializer(), PairSerializer(String.serializer(), Boolean.serializer())), map)) }
    }

    override val isOptedIn: Boolean
        get() = preferences.getBoolean("key_has_seen_consent_wall_intro", false)

    /**
     * Unlike the constant-writing setters, this takes the value, so the flag can be cleared again.
     */
    override fun optIn(seen: Boolean) {
        preferences.edit { putBoolean("key_has_seen_consent_wall_intro", seen) }
    }

    /**
     * The returned set is copied because the set handed back by SharedPreferences must not be
     * modified. The !! holds because a non-null default is passed.
     */
    override fun getBookingsInsuranceModalSeen(): HashSet<String> =
        HashSet(preferences.getStringSet("key_bookings_insurance_modal_seen", emptySet())!!)

    /**
     * The stored set is replaced wholesale, so recording one more id means reading, adding to the
     * copy and writing the full set back.
     */
    override fun setBookingsInsuranceModalSeen(value: LinkedHashSet<String>) {
        preferences.edit { putStringSet("key_bookings_insurance_modal_seen", value) }
    }

    override fun getFirstCarComplete(): HashSet<String> =
        HashSet(preferences.getStringSet("first_car_complete", emptySet())!!)

    override fun setFirstCarComplete(value: HashSet<String>) {
        preferences.edit { putStringSet("first_car_complete", value) }
    }

    /**
     * The getter copies the stored set the same way as the other set readers. Assigning replaces
     * the whole stored set.
     */
    override var readyDialogUserIds: Set<String>
        get() = HashSet(preferences.getStringSet("ready_dialog_user_ids", emptySet())!!)
        set(value) {
            preferences.edit { putStringSet("ready_dialog_user_ids", value) }
        }

    override fun getQuaveMexInterstitialSeen(): HashSet<String> =
        HashSet(preferences.getStringSet("park_now_interstitial_seen", emptySet())!!)

    override fun setQuaveMexInterstitialSeen(value: HashSet<String>) {
        preferences.edit { putStringSet("park_now_interstitial_seen", value) }
    }

    /**
     * Reads true when nothing has been stored.
     */
    override var isNotificationsEnabled: Boolean
        get() = preferences.getBoolean("key_notifications_enabled", true)
        set(value) {
            preferences.edit { putBoolean("key_notifications_enabled", value) }
        }

    /**
     * Reads false until setSeenIntros stores true.
     */
    override fun hasSeenIntros(): Boolean = preferences.getBoolean("key_has_seen_education_intros", false)

    override fun setSeenIntros() {
        preferences.edit { putBoolean("key_has_seen_education_intros", true) }
    }
}
