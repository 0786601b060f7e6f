/*
 * One class implements four callback interfaces. Each callback casts the two untyped constructor
 * fields to different types, so an instance only works for the callback that matches what it was
 * built with; any other callback throws ClassCastException. In apply, events holds SQL text to
 * execute first. Rows at or above the attempt limit are then counted per transport, reported to
 * the EventStore, and deleted, in that order. The other callbacks load a booking, feed events to a
 * sink, or chain a remote config listener.
 */
package app.tasks3

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import androidx.car.app.model.j
import app.booking.DispatchFunction2B
import app.camera3.FeatureFlagManager
import app.tasks.CursorEventTask
import bookings.model.LightBooking
import carbooking.BookingListScreen
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.stripe.android.uicore.elements.M_2
import events.DroppedEvent
import guard.Guard
import store.EventStore

internal class EventCleanupTask(
    private val sink: Any?,
    private val events: Any?
) : Guard.Block, EventStore.Operation, OnCompleteListener<Any?>, j {

    override fun apply(db: Any?): Any? {

        val database = db as SQLiteDatabase
        val sink = this.sink as EventStore

        val deleteHealthStmt = (this.events as String)
        val compileStatement: SQLiteStatement = database.compileStatement(deleteHealthStmt)
        compileStatement.execute()

        // Counting must come before the delete below, or the dropped rows would never be reported.
        val cursor: Cursor = database.rawQuery(
            "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
            null
        )
        // The finally block closes the cursor even if recordDroppedEvents throws.
        try {
            while (cursor.moveToNext()) {
                val count = cursor.getInt(0)
                val transportName = cursor.getString(1)
                sink.recordDroppedEvents(
                    count,
                    DroppedEvent.Reason.MAX_RETRIES_REACHED,
                    transportName
                )
            }
        } finally {
            cursor.close()
        }
        // This uses the same num_attempts threshold as the count query, so exactly the reported
        // rows are removed.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
        return null
    }

    override fun d() {
        val bookingListScreen = this.sink as BookingListScreen
        val booking = this.events as LightBooking
        val bookingId = booking.id

        val bookingListScreenFunction2B = DispatchFunction2B(
            10,
            bookingListScreen.viewModel
        )

        bookingListScreen.viewModel.bookingRepository.loadBooking(
            bookingId,
            true,
            true,
            bookingListScreenFunction2B
        )
    }

    override fun execute(): Any? {

        (this.sink as Breakpoint).sink.process(
            this.events as Iterable<*>
        )
        return null
    }

    /**
     * The Task argument is ignored; a CursorEventTask is attached to the task returned by
     * remoteConfig.b().
     */
    override fun onComplete(it: Task<Any?>) {
        val featureFlagManager = this.sink as FeatureFlagManager
        val cursorM2 = this.events as M_2
        featureFlagManager.remoteConfig.b()
            .addOnCompleteListener(CursorEventTask(cursorM2, featureFlagManager))
    }

}
