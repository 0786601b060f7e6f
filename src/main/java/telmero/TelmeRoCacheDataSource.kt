/*
 * Adapts a file-backed cache of PlaceItem lists to the ParkingSearchCallback interface, storing
 * under the file named by tableName with a list serializer of PlaceItem. fetchResults reads the
 * stored list, filterResults writes a list through insert, and setListener hands its callback to
 * readInBackground inside a CommandHandler.
 */
package telmero

import booking.ParkingSearchCallback
import app.cache.CacheDataSource
import app.home.callbacks.CommandHandler
import app.storage2.StorageProvider
import com.soldevex.domain.place.PlaceItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

internal class TelmeRoCacheDataSource(storage: StorageProvider) :
    CacheDataSource<List<PlaceItem>>(storage),
    ParkingSearchCallback {
    override fun getFileName(): String =
        tableName
    override fun getSerializer(): KSerializer<List<PlaceItem>> =
        ListSerializer(PlaceItem.serializer())

    public override suspend fun fetchResults(): List<PlaceItem?> {
        // A null from read() is returned as an empty list, so callers never receive null here.
        return read() ?: emptyList()
    }

    override fun setListener(callback: (List<*>) -> Unit) {
        readInBackground(CommandHandler(3, callback));
        return;
    }

    public override suspend fun filterResults(places: ArrayList<*>) {
        insert(places as List<PlaceItem>, null)
        return
    }

    val tableName: String = "favourite_places"
    override fun getCacheVersion(): Int = 1
}
