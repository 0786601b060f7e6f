package app.search

import app.callbacks.ResultMapper
import app.callbacks.SwitchLambda
import app.composables.MappingFunction
import androidx.room.l_2
import androidx.room.O_2
import com.soldevex.database.room.AppDatabase_Impl
import dn.d0_2
import dn.h_2
import R3.g_2
import U3.b_2

class RecentSearchDaoImpl(private val database: AppDatabase_Impl) : RecentSearchDao {

    internal val __converter = RecentSearchBinder()

    override suspend fun insert(search: RecentSearchEntity) {
        b_2.c(database, false, true, SwitchLambda(15, this, search))
    }

    override fun observeSearches(): g_2<List<RecentSearchEntity>> {
        // Only recent_searches is observed, so writes to other tables never re-trigger this query.
        val tableNames = arrayOf("recent_searches")
        val routine = ResultMapper(22)
        val invalidationTracker = database.invalidationTracker
        val tables = tableNames.copyOf()
        val trackerImpl = invalidationTracker.c
        val (resolvedTableNames, tableIds) = trackerImpl.g(tables)
        var multiInstanceFlow: l_2? = null
        val trackerFlow = d0_2(O_2(trackerImpl, tableIds, resolvedTableNames, null))
        val multiInstanceClient = invalidationTracker.i
        // Without a multi-instance client, only this instance's own invalidations cause
        // re-emission.
        if (multiInstanceClient != null) {
            multiInstanceFlow = l_2(multiInstanceClient.h, resolvedTableNames)
        }
        // Invalidations of the queried tables, joined with the multi-instance ones when a client exists
        val invalidations = h_2.e(
            if (multiInstanceFlow != null) h_2.v(trackerFlow, multiInstanceFlow) else trackerFlow,
            -1
        )
        // Emissions follow invalidations of recent_searches, each paired with the database and
        // ResultMapper(22).
        return g_2(invalidations, database, routine)
    }

    override suspend fun deleteExpired() {
        b_2.c(database, false, true, MappingFunction(26))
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
        // All match values go to RecentSearchDeleter in declaration order. Hourly/daily searches
        // pass null monthly fields, and monthly searches pass a null end.
        b_2.c(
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
