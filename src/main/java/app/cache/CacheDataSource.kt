/*
 * Keeps one value of type T in a named, versioned file of a StorageProvider; subclasses supply the
 * file name, serializer and version. The suspend read and insert do the work, time it with a
 * Firebase Performance trace, tell registered listeners of success or failure and post an action
 * to the main thread. The InBackground variants start their own trace and hand the work to
 * AsyncRunner.executeSerial.
 */
package app.cache

import kotlinx.serialization.KSerializer
import advertising.AsyncRunner
import app.activityresult.ActionRouter
import app.auth.mfa.SafeSwitchLambda0
import app.booking.ui.GuardedBookingAction
import app.internal.providers.SerializerProvider
import app.resetpass.coroutines.DispatchAction
import app.storage2.StorageProvider
import app.storage2.read
import app.storage2.remove
import app.storage2.store
import com.soldevex.core.domain.StorageException
import parking.search.model.SwitchSupplier
import com.google.firebase.perf.FirebasePerformance

/**
 * Base class for data cached in a file of a [StorageProvider].
 */
abstract class CacheDataSource<T : Any>(val storage: StorageProvider) {

  /**
   * Being a CopyOnWriteArrayList, it lets listeners be added or removed from another thread or
   * during a callback without disturbing an iteration. Null entries are skipped.
   */
  val listeners = java.util.concurrent.CopyOnWriteArrayList<Listener<T>?>()

  abstract fun getFileName(): String

  abstract fun getSerializer(): KSerializer<T>

  abstract fun getCacheVersion(): Int

  open fun clearInBackground() {
    val trace = FirebasePerformance.startTrace("CacheStorageClear")
    trace.putAttribute("fileName", getFileName())
    AsyncRunner.executeSerial(SafeSwitchLambda0(7, this, trace))
  }

  fun insertInBackground(data: T) {
    val trace = FirebasePerformance.startTrace("CacheStorageInsertThreaded")
    trace.putAttribute("fileName", getFileName())
    AsyncRunner.executeSerial(TraceLaunchAction(this, data, trace))
  }

  fun readInBackground(callback: (data: T?) -> Any?) {
    val trace = FirebasePerformance.startTrace("CacheStorageReadThreaded")
    trace.putAttribute("fileName", getFileName())
    AsyncRunner.executeSerial(GuardedBookingAction(this, callback, trace, 2))
  }

  suspend fun read(): T? {
    val trace = FirebasePerformance.startTrace("CacheStorageRead")
    trace.putAttribute("fileName", getFileName())

    return try {
      // On success, each listener gets the read value, which may be null, before it is returned.
      val data = storage.read(getSerializer(), getFileName(), getCacheVersion())
      listeners.forEach { it?.onSuccess(data) }
      AsyncRunner.runOnMainThread(SerializerProvider(3))
      data
    } catch (e: StorageException) {
      // A StorageException deletes the file so the same file is not read again, notifies listeners
      // and yields null. Other exceptions propagate, and finally stops the trace on every path.
      storage.remove(getFileName())
      listeners.forEach { it?.onError(e) }
      AsyncRunner.runOnMainThread(DispatchAction(6, e))
      null
    } finally {
      trace.stop()
    }
  }

  suspend fun insert(data: T, onComplete: (() -> Any?)?) {
    val trace = FirebasePerformance.startTrace("CacheStorageInsert")
    trace.putAttribute("fileName", getFileName())

    try {
      storage.store(data, getSerializer(), getFileName(), getCacheVersion())
                listeners.forEach { it?.onSuccess(data) }
                AsyncRunner.runOnMainThread(SwitchSupplier(3))
                // onComplete runs only after a successful store; a failure skips it and removes
                // the file.
                onComplete?.invoke()
            } catch (e: StorageException) {
                storage.remove(getFileName())
                listeners.forEach { it?.onError(e) }
                AsyncRunner.runOnMainThread(ActionRouter(6, e))
            } finally {
                trace.stop()
            }
        }

    open fun clear() {
        clearInBackground()
    }

    interface Listener<T> {
        fun onSuccess(data: T?)
        fun onError(error: StorageException)
    }
}
