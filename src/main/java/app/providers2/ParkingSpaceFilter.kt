/*
 * Filters a fixed list of parking search results by facility filters, reservable or drive-up type,
 * park-and-walk, ride or save type, availability and a price range. It publishes the filtered
 * list, per-filter counts, slider bounds and a price histogram through LiveData. Each public
 * mutator changes the filter set or price bounds and then calls filterSpaces followed by
 * updateFilterCounts, so counts and histogram text always read the freshly filtered list. The init
 * block must set the default slider bounds before resetSlider or initSliderValues run, because
 * both read them.
 */
package app.providers2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.chart.Scale
import booking.SearchFilter
import parking.search.model.ParkingSearchResultType
import parking.search.model.isDriveUp
import parking.search.model.isReservableJpListing
import payment.formatHistogramPrice
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor
import com.soldevex.jp.R

class ParkingSpaceFilter(
    private val searchResultItems: List<SearchResultItem>,
    activeFilters: List<String>,
    private val shouldFilterUnavailable: Boolean = true,
    var maxPrice: Float? = null,
    var minPrice: Float? = null,
) {

    /**
     * Taken from the first result whose price has a non-empty currency and used only to format the
     * histogram text; it stays null when no result has one.
     */
    private var currency: String? = null
    /**
     * Price bounds of the whole result list, floored and ceiled to whole units; 0.0 and 1.0 when
     * the list is empty.
     */
    private val defaultSliderMin: Double
    private val defaultSliderMax: Double
    /**
     * Histogram buckets; stays empty until initSliderValues runs, so updateHistogram does nothing
     * before that.
     */
    private var ranges: List<Pair<Double, Double>> = emptyList()

    /**
     * Only ever assigned directly in updateHistogram; no sources are added to this mediator.
     */
    val histogramData = MediatorLiveData<HistogramData>()
    val histogramFilterText = MutableLiveData(
        FilterText(stringRes = R.string.filter_histogram_any_price, resultCount = null, startValue = null, endValue = null),
    )

    /**
     * Holds facility keys and type filter keys together; filterSpaces and updateFilterCounts split
     * them using getListOfTypeFilters.
     */
    private val currentFilters: MutableSet<String> = mutableSetOf()
    /**
     * Current thumb positions as [min, max]; the 0..100 default is replaced once the list has
     * prices.
     */
    val sliderCurrentValues = MutableLiveData<List<Float>>().also { it.value = listOf(0f, 100f) }
    /**
     * Outer slider bounds; updateHistogramText treats a selection equal to this pair as any price.
     */
    val sliderValues = MutableLiveData(Pair(0f, 100f))

    private val _filterCounts = MutableLiveData<Map<String, Int>>()
    val filterCounts: LiveData<Map<String, Int>> = _filterCounts

    val filteredSpaces = MutableLiveData(searchResultItems)

    init {
        currentFilters.addAll(activeFilters)
        if (searchResultItems.isNotEmpty()) {
            searchResultItems.firstOrNull { it.parkingSearchResult.getPrice().currency.isNullOrEmpty().not() }?.let {
                currency = it.parkingSearchResult.getPrice().currency
            }

            val sliderMax = with(searchResultItems) {
                    maxOf { it.parkingSearchResult.getPrice().value }
                }

            val sliderMin = with(searchResultItems) {
                    minOf { it.parkingSearchResult.getPrice().value }
                }
            // this is for the case when all parking spots have the same price
            val max = if (sliderMax == sliderMin) sliderMax + 1 else sliderMax
            defaultSliderMin = floor(sliderMin).toDouble()
            defaultSliderMax = ceil(max).toDouble()
            // When no starting bounds are passed, resetSlider sets them to the defaults and runs a
            // first filter pass; ranges is still empty then, so no histogram is drawn yet.
            if (this.maxPrice == null || this.minPrice == null) {
                resetSlider()
            }
            initSliderValues()
        } else {
            defaultSliderMin = 0.0
            defaultSliderMax = 1.0
        }
        // Runs again after initSliderValues so the counts and histogram text use the real slider
        // bounds instead of the 0..100 defaults. With an empty list minPrice may be null, but the
        // price filter lambda never runs on an empty list.
        filterSpaces()
        updateFilterCounts()
    }

    fun applyFilter(filter: String) {
        currentFilters.add(filter)
        filterSpaces()
        updateFilterCounts()
    }

    fun applyFilters(filters: List<String>) {
        currentFilters.addAll(filters)
        filterSpaces()
        updateFilterCounts()
    }

    fun clearFilters() {
        currentFilters.clear()
        resetSlider()
        filterSpaces()
        updateFilterCounts()
    }

    /**
     * True when either bound differs from the whole-unit defaults computed in init.
     */
    fun hasFilteredByPrice(minPrice: Float, maxPrice: Float): Boolean = minPrice.toDouble() != defaultSliderMin || maxPrice.toDouble() != defaultSliderMax

    fun removeFilter(filter: String) {
        currentFilters.remove(filter)
        filterSpaces()
        updateFilterCounts()
    }

    /**
     * Adds the optional filters but never removes any, then refilters and redraws the histogram
     * with the new bounds.
     */
    fun updatePriceFilter(
        startValue: Float,
        endValue: Float,
        filters: Set<String>? = null,
    ) {
        filters?.let(currentFilters::addAll)
        minPrice = startValue
        maxPrice = endValue
        filterSpaces()
        updateFilterCounts()
        updateHistogram()
    }

    /**
     * Passes any type when neither RESERVABLE nor NON_RESERVABLE is selected; otherwise the type
     * must match at least one of the selected ones.
     */
    private fun conformsToAnyReservableFilters(spaceType: ParkingSearchResultType): Boolean = (!currentFilters.contains(SearchFilter.RESERVABLE.key) && !currentFilters.contains(SearchFilter.NON_RESERVABLE.key)) ||
        (currentFilters.contains(SearchFilter.RESERVABLE.key) && spaceType.isReservableJpListing()) ||
        (currentFilters.contains(SearchFilter.NON_RESERVABLE.key) && spaceType.isDriveUp())

    /**
     * Splits the default range into equal buckets. Example: bounds 10..50 with 40 buckets gives
     * step 1.0 and pairs (10.0, 11.0) through (49.0, 50.0). Neighbouring buckets share an edge.
     */
    private fun createHistogramBuckets(numberOfBuckets: Int = 40): List<Pair<Double, Double>> {
        val stepSize = (defaultSliderMax - defaultSliderMin) / numberOfBuckets
        return mutableListOf<Pair<Double, Double>>().apply {
            for (i in 0..< numberOfBuckets) {
                val start = defaultSliderMin + i * stepSize
                val end = start + stepSize
                add(
                    Pair(
                        String.format(Locale.UK, "%.1f", start).toDouble(),
                        String.format(Locale.UK, "%.1f", end).toDouble(),
                    ),
                )
            }
        }
    }

    private fun filterSpaces() {
        val typeFilters = getListOfTypeFilters()
        // Keeps only the facility keys; every remaining key must appear in a result's facilities,
        // and a null facility list fails.
        val activeFilters = currentFilters.filter { !typeFilters.map(SearchFilter::key).contains(it) }

        val spacesBeforeTypeFilters: List<SearchResultItem> = when {
            currentFilters.isEmpty() -> {
                searchResultItems
            }

            else -> {
                searchResultItems.filter { searchResultItem ->
                    activeFilters.all {
                        searchResultItem.parkingSearchResult.facilities?.contains(
                            it,
                        ) ?: false
                    }
                }
            }
        }

        val availableSpaces = when {
            shouldFilterUnavailable -> spacesBeforeTypeFilters.filter { !it.parkingSearchResult.unavailable }
            else -> spacesBeforeTypeFilters
        }

        // Union of the RESERVABLE and NON_RESERVABLE matches; the set removes duplicates. An empty
        // union, whether no type filter is set or none matched, falls back to every available
        // space.
        val typeFilteredSpaces = mutableSetOf<SearchResultItem>().also { items ->
            mapOf(
                SearchFilter.RESERVABLE.key to {
                    availableSpaces.filter { spaceItem ->
                        getFilterForSpaceType(SearchFilter.RESERVABLE, spaceItem)()
                    }
                },
                SearchFilter.NON_RESERVABLE.key to {
                    availableSpaces.filter { spaceItem ->
                        getFilterForSpaceType(SearchFilter.NON_RESERVABLE, spaceItem)()
                    }
                },
            ).forEach { entry ->
                if (currentFilters.contains(entry.key)) {
                    items.addAll(entry.value())
                }
            }
            if (items.isEmpty()) {
                items.addAll(availableSpaces)
            }
        }


        // Unlike the step above, an active walk, ride or save filter is used even when its union
        // is empty, which yields an empty result.
        var hasWalkOrRideOrSaveFilters = false
        val parkingTypeFilteredSpaces = mutableSetOf<SearchResultItem>().also { items ->
            mapOf(
                SearchFilter.PARK_WALK.key to {
                    typeFilteredSpaces.filter { spaceItem ->
                        getFilterForSpaceType(SearchFilter.PARK_WALK, spaceItem)()
                    }
                },
                SearchFilter.PARK_RIDE.key to {
                    typeFilteredSpaces.filter { spaceItem ->
                        getFilterForSpaceType(SearchFilter.PARK_RIDE, spaceItem)()
                    }
                },
                SearchFilter.PARK_SAVE.key to {
                    typeFilteredSpaces.filter { spaceItem ->
                        getFilterForSpaceType(SearchFilter.PARK_SAVE, spaceItem)()
                    }
                },
            ).forEach { entry ->
                if (currentFilters.contains(entry.key)) {
                    items.addAll(entry.value())
                    hasWalkOrRideOrSaveFilters = true
                }
            }
        }

        // Both bounds are inclusive. The !! assumes the bounds are set whenever there are results,
        // which init ensures through resetSlider.
        filteredSpaces.value = when {
            hasWalkOrRideOrSaveFilters -> parkingTypeFilteredSpaces.toList()
            else -> typeFilteredSpaces.toList()
        }.filter {
            val lower = minPrice!!
            val upper = maxPrice!!
            val price = it.parkingSearchResult.getPrice().value.toFloat()
            lower <= price && price <= upper
        }
    }

    /**
     * Counts the items that carry every key in filtersToApply as a facility and also pass
     * additionalConditions; a null facility list is treated as empty.
     */
    private fun getCountForTypeFilter(
        allSpaces: List<SearchResultItem>,
        filtersToApply: List<String>,
        additionalConditions: (SearchResultItem) -> Boolean,
    ): Int {
        return allSpaces.filter { searchResultItem ->
            val conforms = (
                searchResultItem.parkingSearchResult.facilities
                    ?: emptyList()
                ).containsAll(filtersToApply)

            val additional = additionalConditions(searchResultItem)

            conforms and additional
        }.size
    }

    /** Whether [spaceItem] passes the type filter [spaceType] at the current price range. */
    fun matchesSpaceFilter(spaceType: SearchFilter, spaceItem: SearchResultItem): Boolean =
        getFilterForSpaceType(spaceType, spaceItem)()

    /**
     * The type condition is computed right away. The returned lambda reads minPrice and maxPrice
     * only when it is called, so it uses the bounds current at that moment.
     */
    private fun getFilterForSpaceType(
        spaceType: SearchFilter,
        spaceItem: SearchResultItem,
    ): () -> (Boolean) {
        val conditions = when (spaceType) {
            SearchFilter.RESERVABLE -> spaceItem.parkingSearchResult.type.isReservableJpListing()

            SearchFilter.NON_RESERVABLE -> spaceItem.parkingSearchResult.type.isDriveUp()

            SearchFilter.PARK_RIDE -> (spaceItem.parkingSearchResult.facilities ?: emptyList()).contains(spaceType.key) &&
                conformsToAnyReservableFilters(spaceItem.parkingSearchResult.type)

            SearchFilter.PARK_WALK -> (spaceItem.parkingSearchResult.facilities ?: emptyList()).contains(spaceType.key) &&
                conformsToAnyReservableFilters(spaceItem.parkingSearchResult.type)

            // SearchFilter.PARK_SAVE is by default when PARK_WALK and PARK_RIDE are not
            // available
            SearchFilter.PARK_SAVE -> {
                val facilities = spaceItem.parkingSearchResult.facilities ?: emptyList()
                val shouldBeOnlyPark =
                    !facilities.contains(SearchFilter.PARK_WALK.key) && !facilities.contains(SearchFilter.PARK_RIDE.key)
                shouldBeOnlyPark && conformsToAnyReservableFilters(spaceItem.parkingSearchResult.type)
            }

            else -> false
        }

        return {
            conditions && spaceItem.parkingSearchResult.isWithinPriceFilterRange(minPrice!!, maxPrice!!)
        }
    }

    private fun getListOfTypeFilters(): List<SearchFilter> = listOf(
        SearchFilter.RESERVABLE,
        SearchFilter.NON_RESERVABLE,
        SearchFilter.PARK_WALK,
        SearchFilter.PARK_RIDE,
        SearchFilter.PARK_SAVE,
    )

    /**
     * Clamps the thumbs to the default bounds. Example: minPrice 12.4 with defaultSliderMin 15
     * floors to 12, then is raised to 15.
     */
    private fun initSliderValues() {
        if (searchResultItems.isEmpty()) return

        sliderCurrentValues.value = listOf(
            floor(
                this.minPrice!!,
            ).coerceAtLeast(
                defaultSliderMin.toFloat(),
            ),
            ceil(
                this.maxPrice!!,
            ).coerceAtMost(
                defaultSliderMax.toFloat(),
            ),
        )

        sliderValues.value = Pair(
            defaultSliderMin.toFloat(),
            defaultSliderMax.toFloat(),
        )

        ranges = createHistogramBuckets()

        updateHistogram()
    }

    /**
     * Also runs a full updatePriceFilter pass. The guard keeps minPrice and maxPrice untouched for
     * an empty list.
     */
    private fun resetSlider() {
        if (searchResultItems.isEmpty()) return

        this.maxPrice = defaultSliderMax.toFloat()
        this.minPrice = defaultSliderMin.toFloat()

        sliderCurrentValues.value =
            listOf(defaultSliderMin.toFloat(), defaultSliderMax.toFloat())

        updatePriceFilter(this.minPrice!!, this.maxPrice!!)
    }

    /**
     * First counts each SearchFilter key as a facility among the filtered, available results. It
     * then overwrites the type filter keys with counts taken over all available results, using
     * only the non-type filters plus each type's own condition and the price range. This way
     * selecting one type does not zero the counts of the others.
     */
    private fun updateFilterCounts() {
        val availableSpaces = when {
            shouldFilterUnavailable -> filteredSpaces.value?.filter { !it.parkingSearchResult.unavailable }
                ?: emptyList()

            else -> filteredSpaces.value ?: emptyList()
        }

        val typeFiltersMap = mutableMapOf<String, Int>()

        // count all
        (SearchFilter.entries).map(SearchFilter::key).toList().forEach {
            typeFiltersMap[it] = availableSpaces.count { s ->
                s.parkingSearchResult.facilities?.contains(it) == true
            }
        }

        // reset available spaces
        val availableAllSpaces = when {
            shouldFilterUnavailable -> searchResultItems.filter { !it.parkingSearchResult.unavailable }
            else -> searchResultItems
        }
        // 'Space filters' will influence the possible count of the 'type filter'.
        // So lets omit them to keep relevant data present.
        val typeFilters = getListOfTypeFilters()
        val otherFilters = currentFilters.filter { !typeFilters.map(SearchFilter::key).contains(it) }

        // count type filters
        typeFilters.forEach {
            typeFiltersMap[it.key] = getCountForTypeFilter(availableAllSpaces, otherFilters) { item ->
                getFilterForSpaceType(it, item)()
            }
        }

        _filterCounts.value = typeFiltersMap

        minPrice?.let { minValue ->
            maxPrice?.let { maxValue ->
                updateHistogramText(minValue, maxValue)
            }
        }
    }

    /**
     * Bar heights count every result by price alone, ignoring facility, type and availability
     * filters. A bar is marked in range by its start edge only. Example: bounds 12..20 mark bucket
     * (11.0, 12.0) as out of range even though it touches 12.
     */
    private fun updateHistogram() {
        if (ranges.isEmpty() || searchResultItems.isEmpty()) return

        val histograms = ranges.map { range ->
            val count = searchResultItems.count { item ->
                val price = item.parkingSearchResult.getPrice().value.toFloat().toDouble()
                range.first <= price && price <= range.second
            }

            val lower = minPrice!!
            val upper = maxPrice!!
            val rangeStart = range.first.toFloat()
            val inRange = lower <= rangeStart && rangeStart <= upper

            HistogramBars(range = range, count = count, inCurrentFilterRange = inRange)
        }

        histogramData.value = HistogramData(
            bars = histograms,
            scale = Scale(min = histograms.minOf { it.count }.toFloat(), max = histograms.maxOf { it.count }.toFloat()),
        )
    }

    /**
     * Shows the any-price text when the selection equals the full slider bounds; otherwise shows
     * the filtered result count with both bounds formatted in the stored currency.
     */
    private fun updateHistogramText(startValue: Float, endValue: Float) {
        histogramFilterText.value = when {
            startValue == sliderValues.value?.first && endValue == sliderValues.value?.second -> FilterText(
                stringRes = R.string.filter_histogram_any_price,
                resultCount = null,
                startValue = null,
                endValue = null,
            )
            else -> FilterText(
                stringRes = R.string.filter_results_count,
                resultCount = (filteredSpaces.value ?: emptyList()).size,
                startValue = startValue.formatHistogramPrice(currency),
                endValue = endValue.formatHistogramPrice(currency),
            )
        }
    }

    /**
     * Holds a string resource id with optional arguments; the arguments are null for the any-price
     * text.
     */
    data class FilterText(
        val stringRes: Int,
        val resultCount: Int?,
        val startValue: String?,
        val endValue: String?,
    )
}
