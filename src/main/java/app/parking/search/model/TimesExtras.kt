package app.parking.search.model

import android.os.Bundle
import androidx.annotation.RequiresApi
import com.soldevex.feature.searchparking.data.model.SearchTimes

/** Typed (API 33+) read of the search times a place-detail sheet is opened with ("KEY_SEARCH_TIMES"). */
object TimesExtras {
    @RequiresApi(33)
    fun get(bundle: Bundle): SearchTimes? = bundle.getParcelable("KEY_SEARCH_TIMES", SearchTimes::class.java)
}
