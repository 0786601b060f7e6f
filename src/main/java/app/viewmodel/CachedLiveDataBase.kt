package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import advertising.AsyncRunner
import app.booking.flow.BookingCacheLoader
import expiry.ExpiringData

/**
 * Exposes cached data through [result], loading the cache in the background when it holds no value yet.
 */
abstract class CachedLiveDataBase<ReturnType, CacheType : ExpiringData<ReturnType>> {

    val result = MediatorLiveData<ReturnType>()

    protected fun startLoading() {
        // Every subclass instance must also be a BookingCacheLoader, or construction throws
        // ClassCastException.
        val loader = this as BookingCacheLoader
        val store = loader.repository.store
        val cached = store.cachedData
        // nothing loaded into memory yet
        if (cached.value == null) {
            AsyncRunner.executeSerial {
                store.loadCache()
            }
        }
        // start only when observers are attached
        result.addSource(cached) {
            // Every value the cache emits, including one from the background load, goes through
            // commitNew.
            loader.commitNew(it, cached)
        }
    }
}
