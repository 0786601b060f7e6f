/*
 * Launches SearchPlaceAndPickTimeActivity for a place search with an optional time range, and
 * turns its answer into a SearchRequestResult. createIntent packs each field of
 * SearchRequestParams into one Bundle under "key_*" names. parseResult reads the place, the dates
 * and the monthly choice back from the result intent. The result is null unless the screen
 * finished with RESULT_OK and a "key_place_item" extra.
 */
package com.soldevex.feature.searchparking.ui.activity.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import app.click.SearchRequestParams
import app.click.SearchRequestResult
import app.ui.activity.IntentExtras
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.ui.activity.SearchPlaceAndPickTimeActivity
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import org.joda.time.DateTime

class SearchPlaceAndPickTimeContract : ActivityResultContract<SearchRequestParams, SearchRequestResult?>() {

    /**
     * The dates go in as Serializable extras, and parseResult casts them back to Joda DateTime.
     * The place goes in as a Parcelable.
     */
    override fun createIntent(context: Context, input: SearchRequestParams): Intent {
        val intent = Intent(context, SearchPlaceAndPickTimeActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("key_allow_current_location", input.allowCurrentLocation)
        bundle.putSerializable("key_start_date", input.startTime)
        bundle.putSerializable("key_end_date", input.endTime)
        bundle.putBoolean("key_location_only", input.locationOnly)
        bundle.putParcelable("key_place_item", input.placeItem)
        bundle.putBoolean("key_is_airport_search", input.isAirportSearch)
        bundle.putBoolean("key_is_monthly_search", input.isMonthlySearch)
        bundle.putBoolean("key_is_us_reservation_flow", input.isUsReservationFlow)
        return intent.putExtras(bundle)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SearchRequestResult? {
        // Only a result carrying "key_place_item" builds a SearchRequestResult. The non-null
        // assertion below relies on that extra holding a PlaceItem.
        if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("key_place_item")) {
            val placeItem = intent.getParcelableExtra<PlaceItem>("key_place_item")!!

            // Built with the place and null or false for the other arguments. The apply block then
            // sets startTime and endTime only when their extras exist, so a missing date keeps its
            // initial value.
            return SearchRequestResult(null, null, placeItem, false, null).apply {
                if (intent.hasExtra("key_start_date")) {
                    startTime = intent.getSerializableExtra("key_start_date") as DateTime
                }

                if (intent.hasExtra("key_end_date")) {
                    endTime = intent.getSerializableExtra("key_end_date") as DateTime
                }

                // monthlySearch is false when "key_monthly" is absent. monthlyOption is null when
                // its extra is missing. Below API 33 it is also null when the stored Parcelable is
                // not a MonthlyOption, because of the safe cast.
                monthlySearch = intent.getBooleanExtra("key_monthly", false)
                monthlyOption = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    IntentExtras.getMonthlyOptionExtra(intent) as MonthlyOption?
                } else {
                    intent.getParcelableExtra<Parcelable>("key_monthly_option")
                        ?.let { it as? MonthlyOption }
                }
            }
        }
        // Reached for any non-OK result code, a null intent, or an intent without a place.
        return null
    }
}
