/*
 * Launch contract for the airport picker. It starts SearchAirportsActivity with no input and
 * yields the PlaceItem under "key_place_item", or null if there is no intent, the result is not
 * OK, or the extra is absent.
 */
package com.soldevex.feature.searchparking.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.soldevex.domain.place.PlaceItem

class SearchAirportsActivityContract : ActivityResultContract<Unit, PlaceItem?>() {
    override fun createIntent(context: Context, input: Unit) = Intent(context, SearchAirportsActivity::class.java)
    override fun parseResult(resultCode: Int, intent: Intent?): PlaceItem? = if (intent == null || resultCode != Activity.RESULT_OK || !intent.hasExtra("key_place_item")) null
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra("key_place_item", PlaceItem::class.java)
    else @Suppress("DEPRECATION") intent.getParcelableExtra<PlaceItem>("key_place_item")
}
