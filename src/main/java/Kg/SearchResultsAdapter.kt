/*
 * Shows search results as mini cards in a RecyclerView, filtered before they are displayed.
 * applyFilters stores the selected place, runs the results through SearchResultsFilter with the
 * filter keys and price range, replaces the whole list and redraws it. onBindViewHolder passes
 * each item, the selected place and the shared dependencies to bindSearchResultCard. It then
 * routes the card's actions: Directions goes to onDirections, and every other action goes to
 * miniCardEventCallback. The list stays empty until applyFilters is first called.
 */
package Kg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldevex.domain.place.PlaceItem
import app.ui.binding.RideDetailsBinding
import app.camera3.FeatureFlagSource
import booking.SearchFilter
import kotlin.Pair
import app.location.LocationProvider
import minicard.MiniCardEventCallback
import app.searchparking.ui.SearchResultAction
import app.searchparking.ui.bindSearchResultCard
import app.providers2.SearchResultItem
import app.providers2.ParkingSpaceFilter as SearchResultsFilter
import app.format.MessageFormatter as TextFactory
import app.ui4.DimensionUtils
import com.soldevex.jp.R

class SearchResultsAdapter(
    private val textFactory: TextFactory,
    private val featureFlagManager: FeatureFlagSource,
    private val locationManager: LocationProvider,
    private val onDirections: (SearchResultItem) -> Unit,
    private val miniCardEventCallback: MiniCardEventCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var spaces = listOf<SearchResultItem>()
    /**
     * Set only by applyFilters and passed to every card bind, so a new place reaches the cards
     * only together with a new filtering pass.
     */
    private var selectedPlace: PlaceItem? = null

    fun applyFilters(
        result: List<SearchResultItem>,
        filters: List<SearchFilter>,
        priceFilter: Pair<Float?, Float?>,
        selectedPlace: PlaceItem?,
    ) {

        this.selectedPlace = selectedPlace

       // The pair is (min, max), as the search view model keeps the sheet's range. A null
       // filtered value gives an empty list.
       spaces = SearchResultsFilter(
           result,
           filters.map { it.key },
           minPrice = priceFilter.first,
           maxPrice = priceFilter.second,
       ).filteredSpaces.value ?: listOf()
            // The list is replaced wholesale with no per-item diff, so every visible card is
            // rebound.
            notifyDataSetChanged()
    }

    override fun getItemCount() = spaces.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SpaceViewHolder(
            RideDetailsBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_mini_result_card, parent, false)
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SpaceViewHolder.
        val spaceViewHolder = holder as SpaceViewHolder
        val space = spaces[position]

        spaceViewHolder.binding.bindSearchResultCard(
            selectedPlace,
            space,
            textFactory,
            featureFlagManager,
            locationManager,
        ) { if (it is SearchResultAction.Directions) onDirections(it.item) else miniCardEventCallback.onResultSelected(it.item) }
        // Runs after bindSearchResultCard, so these elevations and margins replace any it set. It
        // runs on every bind, so recycled holders get them too.
        spaceViewHolder.binding.run {
            card.elevation =
                DimensionUtils.dpToPx(3, root.context).toFloat()
            priceView.elevation =
                DimensionUtils.dpToPx(4, root.context).toFloat()

            val layoutParams = card.layoutParams as ViewGroup.MarginLayoutParams
            val margin = DimensionUtils.dpToPx(16, root.context)
            val topMargin = DimensionUtils.dpToPx(8, root.context)
            // setMargins takes left, top, right, bottom, so the card gets 16 dp on the left, top
            // and right, and topMargin's 8 dp at the bottom.
            layoutParams.setMargins(margin, margin, margin, topMargin)

            // Assigning the params back makes the card request a new layout with the changed
            // margins.
            card.layoutParams = layoutParams
        }
    }

    inner class SpaceViewHolder(val binding: RideDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
