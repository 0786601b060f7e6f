package app.launcher

import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity
import com.soldevex.ondemand.OnDemandActivity
import android.content.Context
import android.content.Intent

/**
 * Factory for creating Drive Up intents.
 */
class DriveUpIntentFactory(
    private val context: Context,
    private val featureFlagManager: FeatureFlagSource,
) {
    /**
     * Creates a Drive Up intent based on optional parameters.
     *
     * When the on-demand flow is enabled and both listingId and countryCode are
     * provided, they are passed to the destination activity as extras.
     *
     * @param listingId Optional listing ID
     * @param countryCode Optional country code for the listing
     * @return Intent configured with all necessary parameters
     */
    /**
     * The drive-up intent for the search result the user chose, started from [context]: its
     * listing id goes along (as in [createIntent], only with a country code, which the result
     * does not carry).
     */
    fun build(context: Context, result: app.providers2.SearchResultItem): Intent =
        Intent(createIntent(result.parkingSearchResult.id, null)).setPackage(context.packageName)

    fun createIntent(
        listingId: Int?,
        countryCode: String?,
    ): Intent {
        // The flag picks the destination screen and is read on each call.
        val activityClass = if (featureFlagManager.getFlag(FeatureFlagKey(false, "on_demand_flow_v2_enabled"))) {
            OnDemandActivity::class.java
        } else {
            SearchDriveUpActivity::class.java
        }

        return Intent(context, activityClass).apply {
            // Extras go only to the on-demand screen, and only when both values are present. A
            // lone listingId or countryCode is dropped.
            if (activityClass == OnDemandActivity::class.java && listingId != null && countryCode != null) {
                putExtra("listing_id", listingId)
                putExtra("country_code", countryCode)
            }
            // If the target activity is already in the task, the activities above it are cleared.
            // That instance then receives the intent instead of a new copy being stacked.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }
}
