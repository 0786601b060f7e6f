package app.search;

import androidx.annotation.NonNull;
import androidx.sqlite.SQLiteStatement;

/**
 * Fills 11 slots in order: id, locationName, latitude, longitude, placeId, searchType,
 * startTimeMillis, endTimeMillis, monthlyOptionOrdinal, monthlySelectedDays, createdAtMillis. This
 * order must match the statement's placeholders.
 */
public final class RecentSearchBinder {
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object entity) {
        // Any entity other than a RecentSearchEntity throws ClassCastException.
        final RecentSearchEntity recentSearch = (RecentSearchEntity) entity;
        statement.bindLong(1, recentSearch.id);
        String _tmpLocationName = recentSearch.locationName;
        // Nullable columns bind an explicit NULL rather than skipping the slot.
        if (_tmpLocationName == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, _tmpLocationName);
        }
        statement.bindDouble(3, recentSearch.latitude);
        statement.bindDouble(4, recentSearch.longitude);
        String _tmpPlaceId = recentSearch.placeId;
        if (_tmpPlaceId == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, _tmpPlaceId);
        }
        String _tmpSearchType = recentSearch.searchType;
        if (_tmpSearchType == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, _tmpSearchType);
        }
        statement.bindLong(7, recentSearch.startTimeMillis);
        Long _tmpEndTimeMillis = recentSearch.endTimeMillis;
        if (_tmpEndTimeMillis == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, _tmpEndTimeMillis);
        }
        Integer _tmpMonthlyOptionOrdinal = recentSearch.monthlyOptionOrdinal;
        if (_tmpMonthlyOptionOrdinal == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, _tmpMonthlyOptionOrdinal.intValue());
        }
        String _tmpMonthlySelectedDays = recentSearch.monthlySelectedDays;
        if (_tmpMonthlySelectedDays == null) {
            statement.bindNull(10);
        } else {
            statement.bindText(10, _tmpMonthlySelectedDays);
        }
        statement.bindLong(11, recentSearch.createdAtMillis);
    }
}
