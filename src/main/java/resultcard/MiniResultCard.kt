package resultcard

import app.camera3.FeatureFlagSource
import app.format.MessageFormatter
import app.location.LocationProvider
import app.providers2.SearchResultItem
import com.soldevex.domain.place.PlaceItem
import databinding.MiniResultBinding
import minicard.MiniCardEventCallback

/**
 * Binds a search result's mini card: the card shows the result's price, and a tap on it hands the
 * result to [callback]. The mini card layout holds only the card and its price view, so the other
 * inputs (the searched place, texts, flags and location) have nothing to fill here.
 */
@Suppress("UNUSED_PARAMETER")
fun bindMiniResultCard(
    binding: MiniResultBinding,
    selectedPlace: PlaceItem?,
    item: SearchResultItem,
    textFactory: MessageFormatter,
    featureFlagManager: FeatureFlagSource,
    locationManager: LocationProvider,
    callback: MiniCardEventCallback,
) {
    binding.priceView.text = item.parkingSearchResult.getPrice().formatted
    binding.card.setOnClickListener { callback.onResultSelected(item) }
}
