/*
 * Maps one input to a result chosen by kind, and serves both as a plain function and as a LiveData
 * Observer whose onChanged forwards to invoke and drops the result. Kind 20 groups disruption
 * models into ListingDisruption entries, kind 22 queries a SQLite connection and builds
 * RecentSearchEntity rows, and kind 5 or any other kind returns Unit. The caller must pass the
 * input type that matches the kind; any other type makes the cast throw ClassCastException.
 */
package app.callbacks

import app.search.RecentSearchEntity
import app.remote.price.DisruptionModel
import app.remote.price.toDomain
import payment.ListingDisruption


class ResultMapper(val kind: Int) : Function1<Any?, Any?>, androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        // Observes a mediator only to keep it active, so its value is computed; nothing else.
        5 -> Unit
        // groupBy keeps keys in order of first appearance and items in input order, so types [A,
        // B, A] give two entries: A with two mapped items, then B with one.
        20 -> (p1 as List<DisruptionModel>)
            .groupBy { it.type }
            .map { (key, value) -> ListingDisruption(key, value.map { it.toDomain() }) }
        22 -> {
            // Reads all recent searches, newest first
            val statement = (p1 as androidx.sqlite.SQLiteConnection)
                .prepare("SELECT * FROM recent_searches ORDER BY createdAtMillis DESC, id DESC")
            // The finally block closes the statement even when a column lookup or a non-null
            // assertion below throws.
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter;
                // a missing column throws instead of returning -1.
                val idColumn = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                val locationNameColumn = androidx.room.util.getColumnIndexOrThrow(statement, "locationName")
                val latitudeColumn = androidx.room.util.getColumnIndexOrThrow(statement, "latitude")
                val longitudeColumn = androidx.room.util.getColumnIndexOrThrow(statement, "longitude")
                val placeIdColumn = androidx.room.util.getColumnIndexOrThrow(statement, "placeId")
                val searchTypeColumn = androidx.room.util.getColumnIndexOrThrow(statement, "searchType")
                val startTimeColumn = androidx.room.util.getColumnIndexOrThrow(statement, "startTimeMillis")
                val endTimeColumn = androidx.room.util.getColumnIndexOrThrow(statement, "endTimeMillis")
                val monthlyOptionColumn = androidx.room.util.getColumnIndexOrThrow(statement, "monthlyOptionOrdinal")
                val monthlyDaysColumn = androidx.room.util.getColumnIndexOrThrow(statement, "monthlySelectedDays")
                val createdAtColumn = androidx.room.util.getColumnIndexOrThrow(statement, "createdAtMillis")
                val list = ArrayList<RecentSearchEntity>()
                // step returns false once the rows run out, so an empty table yields an empty
                // list.
                while (statement.step()) {
                    val id = statement.getLong(idColumn)
                    val locationName = if (statement.isNull(locationNameColumn)) null else statement.getText(locationNameColumn)
                    val latitude = statement.getDouble(latitudeColumn)
                    val longitude = statement.getDouble(longitudeColumn)
                    val placeId = if (statement.isNull(placeIdColumn)) null else statement.getText(placeIdColumn)
                    val searchType = if (statement.isNull(searchTypeColumn)) null else statement.getText(searchTypeColumn)
                    val startTimeMillis = statement.getLong(startTimeColumn)
                    val endTimeMillis = if (statement.isNull(endTimeColumn)) null else statement.getLong(endTimeColumn)
                    // The ordinal is read as a Long and narrowed to Int; a NULL stays null.
                    val monthlyOptionOrdinal = if (statement.isNull(monthlyOptionColumn)) {
                        null
                    } else {
                        statement.getLong(monthlyOptionColumn).toInt()
                    }
                    val monthlySelectedDays = if (statement.isNull(monthlyDaysColumn)) null else statement.getText(monthlyDaysColumn)
                    val createdAtMillis = statement.getLong(createdAtColumn)
                    // locationName and searchType must be non-null in every row; a NULL in either
                    // makes the assertion throw and aborts the whole read.
                    list.add(
                        RecentSearchEntity(
                            id, locationName!!, latitude, longitude, placeId, searchType!!,
                            startTimeMillis, endTimeMillis, monthlyOptionOrdinal, monthlySelectedDays, createdAtMillis
                        )
                    )
                }
                list
            } finally {
                statement.close()
            }
        }
        else -> Unit
    }
}
