/*
 * When invoked with an SQLite connection, deletes rows from recent_searches with a single
 * statement: each row whose start is at or before the cutoff, and each row whose location, search
 * type, start time and optional end, monthly option and selected days match the captured search.
 * The search values are captured at construction. invoke prepares, binds, runs and closes the
 * statement and returns Unit.
 */
package app.search;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecentSearchDeleter implements Function1 {
    /**
     * Any row with startTimeMillis at or below this value is removed, whatever its other columns
     * hold.
     */
    public final long cutoffMillis;
    public final double latitude;
    public final double longitude;
    public final String searchType;
    public final long startTimeMillis;
    /**
     * This and the next two fields may be null; the SQL matches NULL against NULL for them through
     * paired placeholders.
     */
    public final Long endTimeMillis;
    public final Integer monthlyOptionOrdinal;
    public final String monthlySelectedDays;

    public RecentSearchDeleter(long cutoffMillis, double latitude, double longitude, String searchType, long startTimeMillis, Long endTimeMillis, Integer monthlyOptionOrdinal, String monthlySelectedDays) {
        this.cutoffMillis = cutoffMillis;
        this.latitude = latitude;
        this.longitude = longitude;
        this.searchType = searchType;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.monthlyOptionOrdinal = monthlyOptionOrdinal;
        this.monthlySelectedDays = monthlySelectedDays;
    }

    // Deletes searches older than the cutoff, and any stored search equal to this one.
    @Override
    public final Object invoke(Object value) {
        // The argument must be an SQLiteConnection, or the cast throws.
        SQLiteConnection connection = (SQLiteConnection) value;
        long cutoff = this.cutoffMillis;
        double lat = this.latitude;
        double lng = this.longitude;
        long start = this.startTimeMillis;

        // Each nullable column gets two placeholders, one tested with IS NULL and one compared
        // with =, because NULL = NULL is never true in SQL. With the end time null, placeholder 6
        // turns on the branch that matches rows whose end time is NULL; with 5000, that branch is
        // false and placeholder 7 matches rows whose end time is 5000.
        SQLiteStatement statement = connection.prepare("\n        DELETE FROM " + "recent_searches" + "\n        WHERE "              + "startTimeMillis" + " <= ?\n            OR (\n                latitude = ?\n                AND longitude = ?\n                AND searchType = ?\n                AND startTimeMillis = ?\n                AND (\n                    (? IS NULL AND endTimeMillis IS NULL)\n                    OR endTimeMillis = ?\n                )\n                AND (\n                    (? IS NULL AND monthlyOptionOrdinal IS NULL)\n                    OR monthlyOptionOrdinal = ?\n                )\n                AND (\n                    (? IS NULL AND monthlySelectedDays IS NULL)\n                    OR monthlySelectedDays = ?\n                )\n            )\n        ");

        try {
            // Values are bound in placeholder order 1 to 11. Latitude and longitude compare with
            // exact equality, so only identical stored doubles match.
            statement.bindLong(1, cutoff);
            statement.bindDouble(2, lat);
            statement.bindDouble(3, lng);
            String type = this.searchType;
            // searchType has no IS NULL branch, so binding NULL here makes the matching group
            // false or unknown for every row, and only the cutoff clause can delete anything.
            if (type == null) {
                statement.bindNull(4);
            } else {
                statement.bindText(4, type);
            }
            statement.bindLong(5, start);
            Long endTime = this.endTimeMillis;
            if (endTime == null) {
                statement.bindNull(6);
            } else {
                statement.bindLong(6, endTime.longValue());
            }
            // The same end time is bound a second time, for the equality test after the IS NULL
            // test.
            if (endTime == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, endTime.longValue());
            }
            Integer monthlyOption = this.monthlyOptionOrdinal;
            if (monthlyOption == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, monthlyOption.intValue());
            }
            // The ordinal goes in twice as well: once for its null test and once for its equality
            // test.
            if (monthlyOption == null) {
                statement.bindNull(9);
            } else {
                statement.bindLong(9, monthlyOption.intValue());
            }
            String selectedDays = this.monthlySelectedDays;
            if (selectedDays == null) {
                statement.bindNull(10);
            } else {
                statement.bindText(10, selectedDays);
            }
            // Selected days fill the last pair in the same way, so a null value matches only rows
            // whose selected days are NULL.
            if (selectedDays == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, selectedDays);
            }
            // One step runs the DELETE; it returns no rows, so no result is read.
            statement.step();
            // Returns Unit, as a Function1 whose result carries nothing must.
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the statement even when a bind or the step throws.
            statement.close();
        }
    }
}
