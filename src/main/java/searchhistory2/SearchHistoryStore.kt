package searchhistory2

import kotlinx.coroutines.flow.Flow

/**
 * Entries are saved as SearchHistoryDto and read back as a flow of them.
 */
interface SearchHistoryStore {

    suspend fun save(
        localRecentSearch: SearchHistoryDto,
    )

    val source: Flow<List<SearchHistoryDto>>
}
