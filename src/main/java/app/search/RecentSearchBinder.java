/*
 * Binds the fields of a recent search to the eleven positional parameters of a prepared SQLite
 * statement, in column order from id to creation time. Nullable fields bind SQL NULL when absent,
 * while the id, the coordinates, the start time and the creation time bind directly.
 */
package app.search;

import androidx.annotation.NonNull;
import androidx.sqlite.SQLiteStatement;

public final class RecentSearchBinder {
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object entity) {
        // The entity must be a RecentSearchEntity; any other type throws ClassCastException.
        final RecentSearchEntity recentSearch = (RecentSearchEntity) entity;
        // Indexes start at 1 and must follow the column order of the statement's SQL; changing one
        // side alone puts values into the wrong columns.
        statement.bindLong(1, recentSearch.getId());
        String _tmpLocationName = recentSearch.getLocationName();
        if (_tmpLocationName == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, _tmpLocationName);
        }
        statement.bindDouble(3, recentSearch.getLatitude());
        statement.bindDouble(4, recentSearch.getLongitude());
        String _tmpPlaceId = recentSearch.getPlaceId();
        if (_tmpPlaceId == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, _tmpPlaceId);
        }
        String _tmpSearchType = recentSearch.getSearchType();
        if (_tmpSearchType == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, _tmpSearchType);
        }
        statement.bindLong(7, recentSearch.getStartTimeMillis());
        // The end time is boxed, so a missing end time is stored as NULL and not as 0.
        Long _tmpEndTimeMillis = recentSearch.getEndTimeMillis();
        if (_tmpEndTimeMillis == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, _tmpEndTimeMillis);
        }
        Integer _tmpMonthlyOptionOrdinal = recentSearch.getMonthlyOptionOrdinal();
        if (_tmpMonthlyOptionOrdinal == null) {
            statement.bindNull(9);
        } else {
            // The ordinal is widened to a long: ordinal 2 is stored as integer 2, and a missing
            // ordinal is stored as NULL.
            statement.bindLong(9, _tmpMonthlyOptionOrdinal.intValue());
        }
        String _tmpMonthlySelectedDays = recentSearch.getMonthlySelectedDays();
        if (_tmpMonthlySelectedDays == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, _tmpMonthlySelectedDays);
        }
        // Creation time is a primitive, so it is always bound and never NULL.
        statement.bindLong(11, recentSearch.getCreatedAtMillis());
    }
}
