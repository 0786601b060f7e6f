package app.searchparking.ui

import com.soldevex.jp.R

import android.widget.TextView
import app.listing.model.ListingType

/**
 * Only SOLDEVEX_AND_RIDE gets the first string. Every other type, including null, gets the second.
 */
fun TextView.setServiceLabel(type: ListingType?) {
    val text = if (type == ListingType.SOLDEVEX_AND_RIDE) {
        context.getString(R.string.product_category_business_tile_subtitle)
    } else {
        context.getString(R.string.branded_park_and_ride_on_message)
    }
    this.text = text
}
