/*
 * Bridges the Activity Result API to the drive-up location search. createIntent picks the screen
 * to open from a feature flag and passes along any candidate places. parseResult reads back the
 * one place that screen chose, or null.
 */
package com.soldevex.feature.searchparking.ui.activity.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.launcher.DriveUpIntentFactory
import app.ui.activity.IntentExtras
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.ui.activity.DriveUpSearchLocationActivity

class DriveUpSearchResultContract(
    private val featureFlagManager: FeatureFlagSource,
    private val onDemandNavigation: DriveUpIntentFactory
) : ActivityResultContract<List<PlaceItem>?, PlaceItem?>() {
    /**
     * When the flag reads true, the intent comes from DriveUpIntentFactory with null arguments,
     * and input is not passed on. Otherwise DriveUpSearchLocationActivity is opened directly.
     */
    override fun createIntent(context: Context, input: List<PlaceItem>?): Intent {
        return if (featureFlagManager.getFlag(FeatureFlagKey(false, "new_search_location_id_page_enabled"))) {
            onDemandNavigation.createIntent(null, null)
        } else {
            Intent(context, DriveUpSearchLocationActivity::class.java).apply {
                // A null input leaves out "extra_cluster_items". A list is copied into an
                // ArrayList because putParcelableArrayListExtra accepts only that type.
                if (input != null) {
                    putParcelableArrayListExtra("extra_cluster_items", ArrayList(input))
                }
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PlaceItem? {
        // A cancel, a null intent or a missing "key_place_item" extra each yield null. On API 33
        // (Tiramisu) and up, the place is read through IntentExtras.getPlaceItemExtra; below that,
        // the untyped getParcelableExtra is used.
        return if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("key_place_item")) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getPlaceItemExtra(intent) as PlaceItem?
            } else {
                intent.getParcelableExtra("key_place_item")
            }
        } else {
            null
        }
    }
}
