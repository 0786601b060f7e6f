package app.providers2

import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing

/**
 * The parking search results of the current search, one entry per query in the order they were
 * run (a search may widen to secondary queries); the last entry is the most recent.
 */
class SearchResultsCache(
    val searchResultsMap: LinkedHashMap<SearchQuery, List<SearchResultItem>> = LinkedHashMap(),
) {

    /** Stores [items] as the results of [query], replacing the query's earlier results. */
    fun addResults(query: SearchQuery, items: List<SearchResultItem>) {
        searchResultsMap.remove(query)
        searchResultsMap[query] = items
    }

    /** The item whose result has [id], searching the newest query first; null for a null id. */
    fun findItem(id: Int?): SearchResultItem? {
        if (id == null) return null
        return searchResultsMap.values.reversed().firstNotNullOfOrNull { items ->
            items.firstOrNull { it.parkingSearchResult.id == id }
        }
    }

    fun hasResults(): Boolean = searchResultsMap.values.any { it.isNotEmpty() }

    fun hasMultipleSearchResults(): Boolean = searchResultsMap.size > 1

    /**
     * A cache whose most recent results carry the given walking times (seconds, by listing id);
     * an event result is matched by its event's listing id, as the request sent it.
     */
    fun updateWalkingTimes(walkingTimes: Map<Int, Double>): SearchResultsCache {
        val last = searchResultsMap.entries.lastOrNull() ?: return this
        val updated = LinkedHashMap(searchResultsMap)
        updated[last.key] = last.value.map { item ->
            val result = item.parkingSearchResult
            val listingId = result.events?.firstOrNull()?.listingId ?: result.id
            walkingTimes[listingId]?.let { item.copy(walkingTime = it) } ?: item
        }
        return SearchResultsCache(updated)
    }

    /** Drops the walking times of every stored result (they were measured from another place). */
    fun clearCachedWalkingTimes() {
        searchResultsMap.entries.forEach { entry ->
            entry.setValue(entry.value.map { it.copy(walkingTime = null) })
        }
    }

    /**
     * The result a search selects by default: the first available result of [query] (of the most
     * recent results when none are stored for it).
     */
    fun getSelectedResult(query: SearchQuery?): SearchResultItem? {
        val items = query?.let { searchResultsMap[it] } ?: searchResultsMap.values.lastOrNull() ?: return null
        return items.firstOrNull { !it.parkingSearchResult.unavailable }
    }

    /** A fresh, empty cache (a new instance, so observers of the holder see the change). */
    fun clearAll(): SearchResultsCache = SearchResultsCache()

    /** The same results, with [listing] attached to every result of [resultId] (the loaded listing behind it). */
    fun updateWithListing(listing: JpListing?, resultId: Int): SearchResultsCache {
        searchResultsMap.values.forEach { items ->
            items.filter { it.parkingSearchResult.id == resultId }.forEach { it.listing = listing }
        }
        return this
    }

    /** A cache holding only the most recent query's results. */
    fun discardPreviousSearches(): SearchResultsCache {
        val last = searchResultsMap.entries.lastOrNull() ?: return SearchResultsCache()
        return SearchResultsCache(linkedMapOf(last.key to last.value))
    }
}

/** Every result of every query, in query order. */
fun Map<SearchQuery, List<SearchResultItem>>.flattenAllResults(): List<SearchResultItem> = values.flatten()

/** The entry of [results] for the same parking result as [selected] (matched by id); null when none. */
fun findSelectedResult(results: List<SearchResultItem>, selected: SearchResultItem?): SearchResultItem? {
    if (selected == null) return null
    return results.firstOrNull { it.parkingSearchResult.id == selected.parkingSearchResult.id }
}
