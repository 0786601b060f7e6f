/*
 * Declares storage for recent searches: a live list, insert, a keyed replaceSearch with a cutoff
 * time, and removal of expired rows.
 */
package app.search

import kotlinx.coroutines.flow.Flow

interface RecentSearchDao {

    fun observeSearches(): Flow<List<RecentSearchEntity>>

    suspend fun insert(search: RecentSearchEntity)

    suspend fun replaceSearch(cutoffMillis: Long, latitude: Double, longitude: Double, searchType: String, startTimeMillis: Long, endTimeMillis: Long?, monthlyOptionOrdinal: Int?, monthlySelectedDays: String?)

    suspend fun deleteExpired()
}
