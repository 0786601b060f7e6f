/*
 * Holds several deferred actions, picked by branch, which share only the untyped constructor
 * slots; each branch casts them to what it needs. The actions are: opening the booking actions
 * dialog, speaking a parking time for accessibility, opening a database connection, launching a
 * sync job, and shifting a rectangle to bring it into view. Branches 0, 1 and 3 return Unit.
 * Branch 2 returns the connection, and the last branch returns the shifted rectangle or null.
 */
package app.booking.ui

import analytics.AnalyticsProvider
import android.view.View
import bringintoview.BringIntoViewTarget
import checks.Failures
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import dialog.DialogModel
import events.EventSender
import requests.Requester
import session.ParkingTimeState
import sources.SyncSource
import sqlite.Statements
import sync.SyncJob
import targets.SyncTarget
import kotlinx.coroutines.launch
import tasks.TaskScope
import units.PackedSize
import viewport.RectRequest

class DeferredActionLambda(
    private val target: Any,
    private val requester: Any,
    private val booking: Any,
    private val branch: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                val handler = target as BookingActionHandler
                handler.analytics.track(2132083641, AnalyticsProvider.FIREBASE)
                EventSender.DefaultImpls.send(
                    requester as Requester,
                    DialogModel.Request.Show(
                        DialogModel.Builder(BookingActionsLambda(booking as Booking, handler, requester, 0))
                    )
                )
                Unit
            }

            1 -> {
                // With requester "A12" and timeText "10:30", the message is "Parking A12 currently
                // at 10:30. Double tap to hear updated time."
                val message = StringBuilder().apply {
                    append("Parking ")
                    append(requester as String)
                    append(" currently at ")
                    append((booking as ParkingTimeState).timeText)
                    append(". Double tap to hear updated time.")
                }.toString()
                (target as View).announceForAccessibility(message)
                Unit
            }

            2 -> {
                val manager = target as androidx.room.BaseRoomConnectionManager
                // b is set around the configuration call below. If it is already set on entry,
                // this throws instead of starting a second configuration.
                if (manager.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection = (requester as androidx.room.BaseRoomConnectionManager.DriverWrapper).a.a(booking as String)
                if (!manager.a) {
                    // first connection runs the full database configuration
                    try {
                        manager.b = true
                        androidx.room.b_2.a(manager, connection)
                    } finally {
                        manager.b = false
                    }
                } else {
                    androidx.room.b_2.b(connection)
                    // NORMAL syncs less often than FULL, and the level follows the journal mode
                    // the configuration reports.
                    if (manager.d().g == androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        Statements.exec(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        Statements.exec(connection, "PRAGMA synchronous = FULL")
                    }
                    manager.d.d(connection)
                }
                connection
            }

            // The sync job is handed the source and target and launched in the task scope. Unit is
            // returned without waiting for the job.
            3 -> {
                (target as TaskScope).launch(block = SyncJob(
                        requester as SyncSource,
                        booking as SyncTarget,
                        null,
                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }

            else -> {
                val node = target as BringIntoViewTarget
                val rect = BringIntoViewTarget.rectInNode(
                    node,
                    requester as androidx.compose.ui.node.p_2,
                    booking as RectRequest,
                )
                if (rect != null) {
                    val coordinator = node.coordinator
                    // A packed size equal to 0L is taken to mean the parents are not placed yet.
                    if (PackedSize.matches(coordinator.size, 0L)) {
                        Failures.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping the sign bits of both packed halves negates the offset
                    rect.shift(coordinator.offsetOf(rect, coordinator.size) xor 0x8000000080000000UL.toLong())
                } else {
                    null
                }
            }
        }
    }
}
