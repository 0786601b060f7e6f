/*
 * Persists app flags, counters, identifiers and small collections in an Android SharedPreferences
 * instance behind the PreferenceStorage interface. Each getter reads its key on every access with
 * a fixed default, so the class caches nothing. Setters use the core-ktx edit block, which applies
 * changes asynchronously rather than committing them. Maps are stored as JSON strings, built and
 * parsed with a new Gson on each call, and string sets are copied into new HashSets when read.
 */
package com.soldevex.base.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.Pair
import storage.PreferenceStorage

class SharedPreferenceStorage(
  private val preferences: SharedPreferences,
  gson: Gson,
) : PreferenceStorage {
  override val isLandingPageInterstitialShown: Boolean
    get() = preferences.getBoolean("key_landing_page_interstitial_shown", false)

  override fun setLandingPageInterstitialShown() {
    preferences.edit {
      putBoolean("key_landing_page_interstitial_shown", true)
    }
  }

  /**
   * Gson writes the Int keys as JSON object keys in string form and each kotlin.Pair as an object
   * of its first and second fields, as in {"3":{"first":"x","second":true}}. The TypeToken keeps
   * the generic type, so the keys are read back as Int. A missing key gives an empty map, but
   * malformed JSON is not caught here, so Gson's exception reaches the caller.
   */
  override val advertisingMap: Map<Int, Pair<String, Boolean>>
    get() = preferences.getString("advertising_map", null)?.let {
      Gson().fromJson<Map<Int, Pair<String, Boolean>>>(
        it,
        object : TypeToken<Map<Int, Pair<String, Boolean>>>(){}.type,
      )
    } ?: emptyMap()

  override fun setAdvertisingMap(map: LinkedHashMap<Int, Pair<String, Boolean>>) {
    val json = Gson().toJson(map)
    preferences.edit {
      putString("advertising_map", json)
    }
  }

  /**
   * SharedPreferences treats putting a null string as removing the key, so after writing null the
   * getter returns null again.
   */
  override var firebaseInstanceId: String?
    get() = preferences.getString(KEY_FIREBASE_INSTANCE_ID, null)
    set(value) {
      preferences.edit {
        putString(KEY_FIREBASE_INSTANCE_ID, value)
      }
    }

  override val isDropPinInterstitialShown: Boolean
    get() = preferences.getBoolean("key_drop_pin_interstitial_shown", false)

  override fun setDropPinInterstitialShown() {
    preferences.edit {
      putBoolean("key_drop_pin_interstitial_shown", true)
    }
  }

  override val hasRequestedLocationPermissionsBefore: Boolean
    get() = preferences.getBoolean(
      KEY_HAS__REQUESTED_LOCATION_PERMISSIONS_BEFORE,
      false
    )

  override fun setLocationPermissionsRequested() {
    preferences.edit { putBoolean(
      KEY_HAS__REQUESTED_LOCATION_PERMISSIONS_BEFORE,
      true
    ) }
  }

  /**
   * Nothing is incremented here: raising the count from 2 to 3 means reading 2 and assigning 3.
   */
  override var instaParkModalDismissCount: Int
    get() = preferences.getInt(KEY_INSTA_PARK_MODAL_DISMISS_COUNT, 0)
    set(value) {
      preferences.edit {
        putInt(KEY_INSTA_PARK_MODAL_DISMISS_COUNT, value)
      }
    }

  /**
   * This defaults to true, so the popup counts as shown until hideInstaParkPopup stores false, and
   * nothing in this class sets it back.
   */
  override val isShowInstaParkPopup: Boolean
    get() = preferences.getBoolean(KEY_SHOW_INSTA_PARK_POPUP, true)

  override fun hideInstaParkPopup() {
    preferences.edit {
      putBoolean(
        KEY_SHOW_INSTA_PARK_POPUP,
        false
      )
    }
  }

  override var isEvMode: Boolean
    get() = preferences.getBoolean(KEY_EV_MODE, false)
    set(value) {
      preferences.edit {
        putBoolean(KEY_EV_MODE, value)
      }
    }

  override val isShowVrmInfoBannerDelete: Boolean
    get() = preferences.getBoolean(KEY_SHOW_VRM_INFO_BANNER_DELETE, true)

  override fun hideVrmInfoBannerDelete() {
    preferences.edit {
      putBoolean(KEY_SHOW_VRM_INFO_BANNER_DELETE, false)
    }
  }

  /**
   * The set returned by getStringSet must not be modified, so it is copied into a HashSet that the
   * caller may change. With no stored set, the emptySet default is returned, so the !! does not
   * fail on a missing key.
   */
  override val bookingsInsuranceModalSeen: HashSet<String>
    get() = HashSet(
      preferences.getStringSet(
        KEY_BOOKINGS_INSURANCE_MODAL_SEEN,
        emptySet()
      )!!
    )

  /**
   * The given set replaces the stored one as a whole, so adding one id means passing back the full
   * updated copy.
   */
  override fun setBookingsInsuranceModalSeen(value: Set<String>) {
    preferences.edit {
      putStringSet(KEY_BOOKINGS_INSURANCE_MODAL_SEEN, value)
    }
  }

  override val isBackgroundPermissionPopupSeen: Boolean
    get() = preferences.getBoolean(KEY_HAS_SEEN_BACKGROUND_PERMISSION_POPUP, false)

  override fun setBackgroundPermissionPopupSeen() {
    preferences.edit {
      putBoolean(KEY_HAS_SEEN_BACKGROUND_PERMISSION_POPUP, true)
    }
  }

  /**
   * Each read returns a fresh copy, so changes to it are saved only after it is assigned back
   * through this setter.
   */
  override var quaveMexInterstitialSeen: HashSet<String>
    get() = HashSet(
      preferences.getStringSet(
        PARK_NOW_INTERSTITIAL_SEEN,
        emptySet()
      )!!
    )
    set(value) {
      preferences.edit { putStringSet(PARK_NOW_INTERSTITIAL_SEEN, value) }
    }


  /**
   * This reads -1 when nothing is stored. Setting 42 stores 42, while setting 0 or -5 removes the
   * key, so the next read returns -1 rather than the value written.
   */
  override var ignoreBookingToReview: Int
    get() = preferences.getInt(KEY_IGNORE_BOOKING_TO_REVIEW, -1)
    set(value) {
      preferences.edit {
        // A non-positive value clears the stored entry
        if (value > 0) {
          putInt(KEY_IGNORE_BOOKING_TO_REVIEW, value)
        } else {
          remove(KEY_IGNORE_BOOKING_TO_REVIEW)
        }
      }
    }

  override var usersLastKnownCountry: String?
    get() = preferences.getString(KEY_USERS_LAST_KNOWN_COUNTRY, null)
    set(value) {
      preferences.edit {
        putString(KEY_USERS_LAST_KNOWN_COUNTRY, value)
      }
    }

  /**
   * This returns an empty map when the key is absent, when the JSON cannot be parsed (runCatching
   * turns the Gson exception into null), and when Gson yields null, since the elvis operator
   * handles all three.
   */
  override val lastGeoFenceEntry: Map<String, Long>
    get() {
      return preferences.getString(KEY_GEO_FENCE_ENTRY, null)?.let {
        runCatching<Map<String, Long>> {
          Gson().fromJson(
            it,
            object : TypeToken<Map<String, Long>>() {}.type,
          )
        }.getOrNull()
      } ?: emptyMap()
    }

  /**
   * The whole stored map is overwritten, so entries missing from value are dropped.
   */
  override fun setLastGeoFenceEntry(value: LinkedHashMap<String, Long>) {
    val json = Gson().toJson(value)
    preferences.edit {
      putString(KEY_GEO_FENCE_ENTRY, json)
    }
  }

  /**
   * This is parsed like lastGeoFenceEntry, under its own key, with the same empty-map fallback.
   */
  override val lastGeoFenceExit: Map<String, Long>
    get() {
      return preferences.getString(KEY_GEO_FENCE_EXIT, null)?.let {
        runCatching<Map<String, Long>> {
          Gson().fromJson(
            it,
            object : TypeToken<Map<String, Long>>() {}.type,
          )
        }.getOrNull()
      } ?: emptyMap()
    }

  override fun setLastGeoFenceExit(value: LinkedHashMap<String, Long>) {
    val json = Gson().toJson(value)
    preferences.edit {
      putString(KEY_GEO_FENCE_EXIT, json)
    }
  }

  override var firstCarComplete: HashSet<String>
    get() = HashSet(
      preferences.getStringSet(FIRST_CAR_COMPLETE, emptySet())!!
    )
    set(value) {
      preferences.edit {
        putStringSet(FIRST_CAR_COMPLETE, value)
      }
    }

  /**
   * Renaming any of these strings leaves values already stored under the old name unreachable.
   */
  companion object {
    private const val KEY_HAS_SEEN_BACKGROUND_PERMISSION_POPUP =
      "key_has_seen_background_permission_popup"
    private const val KEY_FIREBASE_INSTANCE_ID = "key_firebase_instance_id"

    private const val KEY_BOOKINGS_INSURANCE_MODAL_SEEN = "key_bookings_insurance_modal_seen"

    private const val KEY_SHOW_VRM_INFO_BANNER_DELETE = "key_show_vrm_info_banner_delete"
    private const val KEY_EV_MODE = "key_ev_mode"
    private const val KEY_SHOW_INSTA_PARK_POPUP = "key_show_insta_park_popup"
    private const val KEY_INSTA_PARK_MODAL_DISMISS_COUNT = "key_insta_park_modal_dismiss_count"
    private const val KEY_HAS__REQUESTED_LOCATION_PERMISSIONS_BEFORE =
      "key_has__requested_location_permissions_before"
    private const val KEY_USERS_LAST_KNOWN_COUNTRY = "key_users_last_known_country"
    private const val KEY_IGNORE_BOOKING_TO_REVIEW = "key_ignore_booking_to_review"
    private const val KEY_GEO_FENCE_ENTRY = "key_geo_fence_entry"
    private const val KEY_GEO_FENCE_EXIT = "key_geo_fence_exit"
    private const val PARK_NOW_INTERSTITIAL_SEEN = "park_now_interstitial_seen"
    private const val FIRST_CAR_COMPLETE = "first_car_complete"
  }
}
