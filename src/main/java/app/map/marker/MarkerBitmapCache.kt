/*
 * Caches marker icons under a hash of every property that shapes the bitmap, so markers that look
 * alike share one BitmapDescriptor. getMarkerIcon returns a cached icon, or builds one on the
 * calling thread and stores it, cancelling any pending background task for the same key.
 * MarkerBitmapTask is a background builder that writes its result into the same cache and removes
 * itself from pendingTasks when done.
 */
package app.map.marker

import advertising.logInfo
import android.os.AsyncTask
import android.util.LruCache
import app.clustering.MarkerDataSource
import app.clustering.ParkingMarkerItem
import app.format.MessageFormatter
import app.map.MarkerBitmapFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.lang.ref.WeakReference
import java.util.HashMap

class MarkerBitmapCache(val mapMarkerUtil: MarkerBitmapFactory, val textFactory: MessageFormatter) {
    val bitmapCache: LruCache<Int, BitmapDescriptor>
    /**
     * Maps a cache key to the task building that icon, so a later request can cancel it.
     */
    val pendingTasks = HashMap<Int, MarkerBitmapTask>()

    init {
        // LruCache counts one unit per entry unless sizeOf is overridden, so this figure caps the
        // number of icons. With a 256 MB max heap it is 262144 / 8 = 32768.
        val memClass =
            ((Runtime.getRuntime().maxMemory() / 1024).toInt()) / 8 //1/8th of available memory.

        bitmapCache = LruCache(memClass)
    }

    fun getMarkerIcon(markerDataSource: MarkerDataSource): BitmapDescriptor {
        val cacheKey = markerHash(markerDataSource)
        val cacheItem: BitmapDescriptor? = bitmapCache[cacheKey]
        if (cacheItem != null) {
            return cacheItem
        }
        val pendingTask = pendingTasks[cacheKey]
        if (pendingTask != null) {
            //cancel task
            pendingTask.cancel(true)
            pendingTasks.remove(cacheKey)
        }
        // Built synchronously, so a cache miss costs a full bitmap draw on the caller's thread.
        val icon = BitmapDescriptorFactory.fromBitmap(mapMarkerUtil.createMarkerBitmap(markerDataSource, textFactory))
        bitmapCache.put(cacheKey, icon)
        return icon
    }

    inner class MarkerBitmapTask(
        dataSource: MarkerDataSource,
        mapMarkerUtil: MarkerBitmapFactory,
        textFactory: MessageFormatter
    ) : AsyncTask<Void?, Void?, BitmapDescriptor?>() {
        /**
         * Weak references let the data source and helpers be collected while the task waits. If
         * any of them is gone, or the task was cancelled, it returns null.
         */
        val dataSourceRef: WeakReference<MarkerDataSource?> =
            WeakReference<MarkerDataSource?>(dataSource)
        val markerUtilRef: WeakReference<MarkerBitmapFactory?> =
            WeakReference<MarkerBitmapFactory?>(mapMarkerUtil)
        val textFactoryRef: WeakReference<MessageFormatter?> =
            WeakReference<MessageFormatter?>(textFactory)
        val cacheKey: Int

        init {
            cacheKey = markerHash(dataSource)
        }

        override fun doInBackground(vararg params: Void?): BitmapDescriptor? {
            return try {
                val dataSource = dataSourceRef.get()
                val factory = markerUtilRef.get()
                val formatter = textFactoryRef.get()
                if ((dataSource == null) || (factory == null) || (formatter == null) || isCancelled()) {
                    return null
                }
                return dataSource.run {
                    val util = markerUtilRef.get()
                    if(util != null) {
                        val icon = util.createMarkerBitmap(this, formatter)
                        if (icon == null) {
                            return null
                        } else {
                            BitmapDescriptorFactory.fromBitmap(icon)
                        }
                    } else {
                        null
                    }
                }
            } catch (t: RuntimeException) {
                logInfo("SpaceDataSource", t.message.toString())
                return null
            }
        }

        /**
         * Runs after the background work. A null result leaves the cache untouched, so the next
         * getMarkerIcon call draws the icon itself.
         */
        override fun onPostExecute(result: BitmapDescriptor?) {
            super.onPostExecute(result)
            //unregister task
            pendingTasks.remove(cacheKey)

            if (result != null) {
                bitmapCache.put(cacheKey, result)
            }
        }
    }

    companion object {
        // Cache key built from every property that changes the marker's bitmap
        @JvmStatic
        fun markerHash(dataSource: MarkerDataSource): Int {
            // Price must be non-null. Its bits are folded to an int the same way Double.hashCode
            // does.
            val priceValue = java.lang.Double.doubleToLongBits(dataSource.price!!.value)
            var result =
                31 * (priceValue xor (priceValue ushr 32)).toInt() + if (dataSource.isSelected) 1 else 0
            result = 31 * result + dataSource.markerType.ordinal
            // Only the length of the occupancy name counts, so names of equal length give the same
            // key.
            result = 31 * result + (if (dataSource.occupancy != null) dataSource.occupancy!!
                .name
            else "").length
            // Null and false both add 1 and only true adds 0, so those two states share a key.
            result = 31 * result + (if (dataSource.unavailable == null) 1 else (if (dataSource.unavailable!!) 0 else 1))
            result = 31 * result + dataSource.iconRes
            result =
                31 * result + if ((dataSource is ParkingMarkerItem) && dataSource.parkingSearchResult.featured) 1 else 0
            result =
                31 * result + if ((dataSource is ParkingMarkerItem) && dataSource.parkingSearchResult.hasEvents()) 1 else 0
            result = 31 * result + if (dataSource.isLoading) 1 else 0
            return result
        }
    }
}
