// Room's createFlow body as R8 inlined it into RecentSearchDaoImpl.observeSearches (library code; its real home is androidx.room.coroutines.FlowUtil.createFlow, which the DAO now calls). Kept aside, out of the build.
import androidx.room.l_2
import androidx.room.O_2
import kotlinx.coroutines.flow.SafeFlow
import dn.h_2
import R3.g_2
        val invalidationTracker = database.invalidationTracker
        val tables = tableNames.copyOf()
        val trackerImpl = invalidationTracker.c
        val (resolvedTableNames, tableIds) = trackerImpl.g(tables)
        var multiInstanceFlow: l_2? = null
        val trackerFlow = SafeFlow(O_2(trackerImpl, tableIds, resolvedTableNames, null))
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
        return g_2(invalidations, database, routine)
