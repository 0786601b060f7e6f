package app.search

import R3.g_2

interface RecentSearchDao {

    fun observeSearches(): g_2<List<RecentSearchEntity>>

    suspend fun insert(search: RecentSearchEntity)

    /**
     * Called before insert when saving, so a repeated search replaces its earlier row.
     */
    suspend fun replaceSearch(cutoffMillis: Long, latitude: Double, longitude: Double, searchType: String, startTimeMillis: Long, endTimeMillis: Long?, monthlyOptionOrdinal: Int?, monthlySelectedDays: String?)

    suspend fun deleteExpired()
}
