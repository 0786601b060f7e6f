/*
 * Room open delegate for a database with one table, recent_searches, plus Room's room_master_table
 * that holds the identity hash. Room calls createAllTables on a fresh database and dropAllTables
 * on a destructive reset. It calls onPreMigrate and onPostMigrate around migrations, and
 * onValidateSchema to compare the table found on disk with an expected TableInfo built by hand.
 * onOpen then hooks the invalidation tracker of the owning database, the only use of the held
 * database field.
 */
package app.concessions.serializers;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenDelegate;

import com.soldevex.database.room.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class AppDatabaseCallback extends RoomOpenDelegate {
    /**
     * Owning generated database; onOpen passes each opened connection to its invalidation tracker.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseCallback(AppDatabase_Impl appDatabase_Impl) {
        // Schema version 1. The first hash must match the value written to room_master_table in createAllTables.
        super(1, "b166bb3eeb7b94828b45df77dc75e1ef", "b4669d7dd1fd67bfd49e200442ba1ea6");
        this.database = appDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void createAllTables(@NonNull SQLiteConnection connection) {
        // Column names, types and NOT NULL flags here must match the expected map in onValidateSchema, or
        // validation fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recent_searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationName` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `placeId` TEXT, `searchType` TEXT NOT NULL, `startTimeMillis` INTEGER NOT NULL, `endTimeMillis` INTEGER, `monthlyOptionOrdinal` INTEGER, `monthlySelectedDays` TEXT, `createdAtMillis` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id means INSERT OR REPLACE overwrites one row instead of adding another each
        // time tables are created.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b166bb3eeb7b94828b45df77dc75e1ef')");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void dropAllTables(@NonNull SQLiteConnection connection) {
        // Only the entity table is dropped; room_master_table stays and is rewritten by the next
        // createAllTables.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recent_searches`");
    }

    /**
     * No seed rows or extra setup are needed after the tables are created.
     */
    @Override // androidx.room.RoomOpenDelegate
    public final void onCreate(@NonNull SQLiteConnection connection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onOpen(@NonNull SQLiteConnection connection) {
        this.database.initInvalidationTracker(connection);
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPostMigrate(@NonNull SQLiteConnection connection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void onPreMigrate(@NonNull SQLiteConnection connection) {
        // Clears any full-text-search sync triggers before migration statements run; this schema
        // itself creates no such tables.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override // androidx.room.RoomOpenDelegate
    @NonNull
    public final RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull SQLiteConnection connection) {
        HashMap columns = new HashMap(11);
        // Column arguments are name, SQL type, notNull, primary-key position, default value and
        // creation source; id is the only column with key position 1, and the others use 0.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("locationName", new TableInfo.Column("locationName", "TEXT", true, 0, null, 1));
        columns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        columns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        // The nullable columns (placeId, endTimeMillis, monthlyOptionOrdinal, monthlySelectedDays)
        // pass notNull false, matching their lack of NOT NULL in the CREATE statement.
        columns.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0, null, 1));
        columns.put("searchType", new TableInfo.Column("searchType", "TEXT", true, 0, null, 1));
        columns.put("startTimeMillis", new TableInfo.Column("startTimeMillis", "INTEGER", true, 0, null, 1));
        columns.put("endTimeMillis", new TableInfo.Column("endTimeMillis", "INTEGER", false, 0, null, 1));
        columns.put("monthlyOptionOrdinal", new TableInfo.Column("monthlyOptionOrdinal", "INTEGER", false, 0, null, 1));
        columns.put("monthlySelectedDays", new TableInfo.Column("monthlySelectedDays", "TEXT", false, 0, null, 1));
        columns.put("createdAtMillis", new TableInfo.Column("createdAtMillis", "INTEGER", true, 0, null, 1));
        // Empty sets mean the table must carry no foreign keys or indices; an index added on disk
        // alone makes the comparison fail.
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo expected = new TableInfo("recent_searches", columns, foreignKeys, indices);
        TableInfo found = TableInfo.read(connection, "recent_searches");
        // The comparison covers columns, keys and indices. For example, if placeId were NOT NULL
        // on disk, its notNull of true against the expected false gives a failed result.
        if (!expected.equals(found)) {
            // The message embeds both descriptions so a mismatch shows exactly which column
            // differs.
            return new RoomOpenDelegate.ValidationResult(false, "recent_searches(com.soldevex.database.room.searchhistory.RecentSearchEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
