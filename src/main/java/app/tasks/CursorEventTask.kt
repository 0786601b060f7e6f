/*
 * Loads a batch of stored events from a given database and attaches each event's metadata rows.
 * The same class also captures completers, listens for remote-config completion and closes a
 * capture session, and its two fields mean different things depending on the entry point called.
 * Loading first takes events at the route's own priority, then tops up from the other priorities
 * until the batch size is reached. It then runs one metadata query over all collected ids and
 * rebuilds the matching events in place.
 */
package app.tasks

import android.database.sqlite.SQLiteDatabase
import androidx.camera.core.impl.c0_2
import app.camera2.CaptureSessionHandle
import app.camera3.FeatureFlagManager
import app.concurrent.FutureAdapter
import app.eventmodel.EventRouteImpl
import app.eventstore.PersistedEvent
import app.eventstore.SqliteEventStore
import app.eventstore.StoredEvent
import app.futures.LoadResult
import app.priority.Priority
import app.sessions.Loader
import advertising.logException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.stripe.android.uicore.elements.M_2
import java.util.concurrent.atomic.AtomicReference

class CursorEventTask (val source: Any?, val context: Any?) : FutureAdapter.Resolver,
                                                                              SqliteEventStore.DatabaseFunction, Loader,
                                                                              OnCompleteListener<Void> {

    override fun execute(databaseObject: Any?): Any {
        val db = databaseObject as SQLiteDatabase
        val dbProvider = source as SqliteEventStore
        val config = dbProvider.config
        val maxItems = config.maxBatchSize()
        val route = context as EventRouteImpl
        val events = dbProvider.loadEvents(db, route, maxItems)
        // The other priorities are visited in enum order, each capped at the room left in the
        // batch. For example, a batch size of 100 with 70 already loaded allows at most 30 more,
        // and the loop stops once no room is left.
        for (priority in Priority.values()) {
            if (priority == route.priority) continue
            val length = config.maxBatchSize() - events.size
            if (length <= 0) break
            events.addAll(dbProvider.loadEvents(db, route.withPriority(priority), length))
        }

        val map = HashMap<Long, MutableSet<SqliteEventStore.Metadata>>()
        // The ids are joined into a comma-separated IN clause, so ids 3, 7 and 9 give event_id IN
        // (3,7,9).
        val sql = StringBuilder("event_id IN (")
        for (i in events.indices) {
            sql.append((events[i] as PersistedEvent).id())
            if (i < events.size - 1) {
                sql.append(',')
            }
        }

        sql.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf (
                "event_id",
                "name",
                "value"
            ),
            sql.toString(),
            null,
            null,
            null,
            null
        )
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Metadata rows are grouped by event id into one hash set per event.
                var set = map[eventId]
                if (set == null) {
                    set = hashSetOf()
                    map[eventId] = set
                }

                set.add(
                    SqliteEventStore.Metadata(
                        cursor.getString(1),
                        cursor.getString(2)
                    )
                )
            }

        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close()
        }

        val iterator1 = events.listIterator()
        while (iterator1.hasNext()) {
            val persisted = iterator1.next() as PersistedEvent
            // Events with no metadata rows stay as loaded. Each other event is replaced through
            // the list iterator with a StoredEvent that keeps the same id and route and holds the
            // rebuilt event.
            if (!map.containsKey(persisted.id())) continue
            val builder = persisted.event().toBuilder()
            for (metadata in map[persisted.id()]!!) {
                builder.addMetadata(metadata.key, metadata.value)
            }
            val id = persisted.id()
            val eventRoute = persisted.route()
            val event = builder.build()
            iterator1.set(StoredEvent(id, eventRoute, event))
        }
        return events
    }

    override fun attachCompleter(completer: FutureAdapter.Completer): Any {
        // The completer is stored so that any holder of the same reference can complete it later.
        // The returned tag is the given string with -cancellation appended.
        val ref = this.source as AtomicReference<FutureAdapter.Completer>
        ref.set(completer)
        val tag = context as String
        return MathUtils.appendBoth(StringBuilder(), tag, "-cancellation")
    }

    override fun onComplete(task: Task<Void>) {
        val keys = (context as FeatureFlagManager).remoteConfig.getAll()
        (source as M_2).invoke(keys)
        val exception = task.j()
        if (exception is FirebaseRemoteConfigFetchThrottledException) {
            logException(exception)
        }
    }

    override fun apply(capturePipeline: Any?): LoadResult {
        return (source as CaptureSessionHandle).apply {
            close()
            (context as c0_2).a()
        }.releaseFuture()
    }
}
