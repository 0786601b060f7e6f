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
import perf.Tracing

/**
 * Base class for data cached in a file of a [StorageProvider].
 */
abstract class CacheDataSource<T>(val storage: StorageProvider) {

  /**
   * Null entries are skipped. Listeners are called on the thread running read or insert.
   */
  val listeners = ArrayList<Listener<T>?>()

  abstract fun getFileName(): String

  abstract fun getSerializer(): KSerializer<T>

  abstract fun getCacheVersion(): Int

  open fun clearInBackground() {
    val trace = Tracing.startTrace("CacheStorageClear")
    trace.putAttribute("fileName", getFileName())
    AsyncRunner.executeSerial(SafeSwitchLambda0(7, this, trace))
  }

  fun insertInBackground(data: T) {
    val trace = Tracing.startTrace("CacheStorageInsertThreaded")
    trace.putAttribute("fileName", getFileName())
    AsyncRunner.executeSerial(TraceLaunchAction(this, data, trace))
  }

  fun scheduleReadFromCache(callback: (data: T?) -> Unit) {
    val trace = Tracing.startTrace("CacheStorageReadThreaded")
    trace.putAttribute("fileName", getFileName())
    AsyncRunner.executeSerial(GuardedBookingAction(this, callback, trace, 2))
  }

  suspend fun read(): T? {
    val trace = Tracing.startTrace("CacheStorageRead")
    trace.putAttribute("fileName", getFileName())

    // Only StorageException is caught. Other exceptions propagate, and the finally still stops the
    // trace.
    return try {
      val data = read(storage, getSerializer(), getFileName(), getCacheVersion())
      // data may be null, and listeners receive it as is.
      listeners.forEach { it?.onSuccess(data) }
      AsyncRunner.runOnMainThread(SerializerProvider(3))
      data
    } catch (e: StorageException) {
      // The unreadable file is deleted, so it fails once and later reads find no file.
      remove(storage, getFileName())
      listeners.forEach { it?.onError(e) }
      AsyncRunner.runOnMainThread(DispatchAction(6, e))
      null
    } finally {
      trace.stop()
    }
  }

  suspend fun insert(data: T, onComplete: (() -> Unit)?) {
    val trace = Tracing.startTrace("CacheStorageInsert")
    trace.putAttribute("fileName", getFileName())

    try {
      store(storage, data, getSerializer(), getFileName(), getCacheVersion())
                listeners.forEach { it?.onSuccess(data) }
                AsyncRunner.runOnMainThread(SwitchSupplier(3))
                // This runs only after a successful store, never on failure.
                onComplete?.invoke()
            } catch (e: StorageException) {
                // A failed store deletes the file, so a later read finds nothing rather than what
                // the failed write left.
                remove(storage, getFileName())
                listeners.forEach { it?.onError(e) }
                AsyncRunner.runOnMainThread(ActionRouter(6, e))
            } finally {
                trace.stop()
            }
        }

    open fun clear() {
        // This returns before the file is removed, because the clearing runs in the background.
        clearInBackground()
    }

    interface Listener<T> {
        fun onSuccess(data: T?)
        fun onError(error: StorageException)
    }
}
