package app.callbacks3

import android.os.Bundle
import androidx.annotation.RequiresApi
import com.soldevex.domain.place.PlaceItem

/** Typed (API 33+) read of the place a place-detail sheet is opened with ("KEY_PLACE_ITEM"). */
object IntentExtras {
    @RequiresApi(33)
    fun getPlaceItem(bundle: Bundle): PlaceItem? = bundle.getParcelable("KEY_PLACE_ITEM", PlaceItem::class.java)
}
