package searchhistory2

import recentsearch.RecentSearches.RecentSearchFlow

/**
 * Entries are saved as SearchHistoryDto and read back as RecentSearchFlow.
 */
interface SearchHistoryStore {

    suspend fun save(
        localRecentSearch: SearchHistoryDto,
    )

    fun getSource(): RecentSearchFlow
}
