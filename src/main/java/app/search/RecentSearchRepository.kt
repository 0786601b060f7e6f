/*
 * Stores and reads back search history for SearchHistoryStore using Room. save flattens a
 * SearchHistoryDto into a RecentSearchEntity tagged hourly_daily or monthly, and writes it in one
 * database transaction. source wraps the DAO's observed list in RecentSearchFlow, whose mapper
 * drops searches that have already started and rebuilds the DTOs. The monthly option is stored as
 * an ordinal plus a comma-joined day list, and both directions must use the same encoding.
 */
package app.search

import androidx.room.withTransaction
import com.soldevex.database.room.AppDatabase
import searchhistory2.MonthlyOptionDto
import searchhistory2.SearchHistoryDto
import searchhistory2.SearchHistoryStore
import searchhistory2.SearchTimesDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime

class RecentSearchRepository(
    private val database: AppDatabase,
    private val recentSearchDao: RecentSearchDao
) : SearchHistoryStore {

    /**
     * Built once per repository. The flow is cold, so each collect starts a new upstream
     * collection with its own mapper.
     */
    private val searchFlow: Flow<List<SearchHistoryDto>> =
        RecentSearchFlow(recentSearchDao.observeSearches(), this)

    override suspend fun save(searchStored: SearchHistoryDto) {
        val now = System.currentTimeMillis()

        val entity: RecentSearchEntity
        when (val times = searchStored.searchTimes) {
            is SearchTimesDto.HourlyDaily -> {
                entity = RecentSearchEntity(
                    locationName = searchStored.locationName,
                    latitude = searchStored.latitude,
                    longitude = searchStored.longitude,
                    placeId = searchStored.placeId,
                    searchType = "hourly_daily",
                    startTimeMillis = times.start.millis,
                    endTimeMillis = times.end.millis,
                    monthlyOptionOrdinal = null,
                    monthlySelectedDays = null,
                    createdAtMillis = now
                )
            }
            is SearchTimesDto.Monthly -> {
                // Ordinals 0, 1 and 2 must match the decoding in RecentSearchMapper.emit, so
                // adding an option means changing both places.
                val ordinal = when (times.option) {
                    MonthlyOptionDto.Everyday -> 0
                    MonthlyOptionDto.Weekdays -> 1
                    is MonthlyOptionDto.SelectedDays -> 2
                }
                // Only SelectedDays yields a string: [1, 15, 30] becomes "1,15,30" and an empty
                // list becomes "". Other options store null.
                val daysString = (times.option as? MonthlyOptionDto.SelectedDays)
                    ?.selectedDays?.joinToString(",")
                entity = RecentSearchEntity(
                    locationName = searchStored.locationName,
                    latitude = searchStored.latitude,
                    longitude = searchStored.longitude,
                    placeId = searchStored.placeId,
                    searchType = "monthly",
                    startTimeMillis = times.start.millis,
                    endTimeMillis = null,
                    monthlyOptionOrdinal = ordinal,
                    monthlySelectedDays = daysString,
                    createdAtMillis = now
                )
            }
        }

        // The three calls commit together, so a failure in insert or deleteExpired also undoes the
        // replaceSearch step.
        database.withTransaction {
            recentSearchDao.replaceSearch(
                cutoffMillis = System.currentTimeMillis(),
                latitude = entity.latitude,
                longitude = entity.longitude,
                searchType = entity.searchType,
                startTimeMillis = entity.startTimeMillis,
                endTimeMillis = entity.endTimeMillis,
                monthlyOptionOrdinal = entity.monthlyOptionOrdinal,
                monthlySelectedDays = entity.monthlySelectedDays
            )
            recentSearchDao.insert(entity)
            // Runs after the insert in the same transaction, so expired rows are pruned on every
            // save.
            recentSearchDao.deleteExpired()
        }
    }

    override val source: Flow<List<SearchHistoryDto>>
        get() = searchFlow

    class RecentSearchFlow(
        private val upstream: Flow<List<RecentSearchEntity>>,
        private val repository: RecentSearchRepository
    ) : Flow<List<SearchHistoryDto>> {

        /**
         * A new RecentSearchMapper is created for each collection and forwards mapped lists to
         * this collector.
         */
        override suspend fun collect(collector: FlowCollector<List<SearchHistoryDto>>) {
            val mapper = RecentSearchMapper(collector, repository)
            upstream.collect(mapper)
        }

        class RecentSearchMapper(
            private val flowCollector: FlowCollector<List<SearchHistoryDto>>,
            private val repository: RecentSearchRepository
        ) : FlowCollector<List<RecentSearchEntity>> {

            override suspend fun emit(value: List<RecentSearchEntity>) {
                // The clock is checked only when upstream emits. A search whose start passes stays
                // in the last emitted list until the table changes again.
                val results = value
                    .filter { entity ->
                        entity.startTimeMillis > System.currentTimeMillis()
                    }
                    .map { entity ->
                        val searchTimes: SearchTimesDto = when (entity.searchType) {
                            "monthly" -> {
                                val startTime = DateTime(entity.startTimeMillis)
                                // Any ordinal other than 0, 1 or 2, including null, is read back
                                // as Weekdays.
                                val option: MonthlyOptionDto = when (entity.monthlyOptionOrdinal) {
                                    0 -> MonthlyOptionDto.Everyday
                                    1 -> MonthlyOptionDto.Weekdays
                                    // Blank pieces are dropped, so "" or null gives an empty list,
                                    // while "1,15,30" gives [1, 15, 30]. A non-numeric piece makes
                                    // toInt throw.
                                    2 -> MonthlyOptionDto.SelectedDays(
                                        selectedDays = entity.monthlySelectedDays
                                            .orEmpty()
                                            .split(",")
                                            .filter(String::isNotBlank)
                                            .map(String::toInt)
                                    )
                                    else -> MonthlyOptionDto.Weekdays
                                }
                                SearchTimesDto.Monthly(start = startTime, option = option)
                            }
                            "hourly_daily" -> {
                                val startTime = DateTime(entity.startTimeMillis)
                                // An hourly_daily row with a null end throws here, and an unknown
                                // searchType throws below. Either exception ends the collection.
                                val endTimeMillis = requireNotNull(entity.endTimeMillis)
                                val endTime = DateTime(endTimeMillis)
                                SearchTimesDto.HourlyDaily(start = startTime, end = endTime)
                            }
                            else -> error("Unsupported search type: ${entity.searchType}")
                        }

                        SearchHistoryDto(
                            locationName = entity.locationName,
                            latitude = entity.latitude,
                            longitude = entity.longitude,
                            placeId = entity.placeId,
                            searchTimes = searchTimes
                        )
                    }

                // One list is emitted per upstream list. It is empty when every stored search has
                // already started.
                flowCollector.emit(results)
            }
        }
    }
}
