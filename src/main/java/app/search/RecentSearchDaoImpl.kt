/*
 * Implements the recent-search DAO over Room. Each write goes through performSuspending with
 * read-only false and in-transaction true. The observed list is a Room flow over recent_searches.
 * The SQL work itself is in the callable objects passed in.
 */
package app.search

import app.callbacks.ResultMapper
import app.callbacks.SwitchLambda
import app.composables.MappingFunction
import com.soldevex.database.room.AppDatabase_Impl
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

class RecentSearchDaoImpl(private val database: AppDatabase_Impl) : RecentSearchDao {

    internal val __converter = RecentSearchBinder()

    override suspend fun insert(search: RecentSearchEntity) {
        // Hands this DAO and the entity to the routine, which runs on a writable connection inside
        // a transaction.
        performSuspending(database, false, true, SwitchLambda(15, this, search))
    }

    override fun observeSearches(): Flow<List<RecentSearchEntity>> {
        val tableNames = arrayOf("recent_searches")
        val routine = ResultMapper(22)
        // createFlow re-runs the routine whenever recent_searches is invalidated, so observers get
        // a fresh list after each committed write to that table.
        return createFlow(database, false, tableNames, routine as (SQLiteConnection) -> List<RecentSearchEntity>)
    }

    override suspend fun deleteExpired() {
        performSuspending(database, false, true, MappingFunction(26))
    }

    override suspend fun replaceSearch(
        cutoffMillis: Long,
        latitude: Double,
        longitude: Double,
        searchType: String,
        startTimeMillis: Long,
        endTimeMillis: Long?,
        monthlyOptionOrdinal: Int?,
        monthlySelectedDays: String?
    ) {
        // All eight arguments are passed unchanged to RecentSearchDeleter, which runs in a
        // writable transaction like the other writes.
        performSuspending(
            database, false, true,
            RecentSearchDeleter(
                cutoffMillis,
                latitude,
                longitude,
                searchType,
                startTimeMillis,
                endTimeMillis,
                monthlyOptionOrdinal,
                monthlySelectedDays
            )
        )
    }
}
