package app.concessions.serializers;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenDelegate;

import com.soldevex.database.room.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

import roomutils.Breakpoint;
import roomutils.ExtendCheckoutViewModelBase;

import sqlitedb.ButtonMapper;
import sqlitedb.DbConnection;

public final class AppDatabaseCallback extends RoomOpenDelegate {
    public final AppDatabase_Impl database;

    public AppDatabaseCallback(AppDatabase_Impl appDatabase_Impl) {
        // Schema version 1. The first hash must match the value written to room_master_table in a.
        super(1, "b166bb3eeb7b94828b45df77dc75e1ef", "b45124aebe7192059c7da93caecd6cec");
        this.database = appDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void a(@NonNull DbConnection connection) {
        // Column names, types and NOT NULL flags here must match the expected map in g, or
        // validation fails.
        ButtonMapper.execute(connection, "CREATE TABLE IF NOT EXISTS `recent_searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationName` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `placeId` TEXT, `searchType` TEXT NOT NULL, `startTimeMillis` INTEGER NOT NULL, `endTimeMillis` INTEGER, `monthlyOptionOrdinal` INTEGER, `monthlySelectedDays` TEXT, `createdAtMillis` INTEGER NOT NULL)");
        ButtonMapper.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same hash the constructor received; the two must change together.
        ButtonMapper.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b166bb3eeb7b94828b45df77dc75e1ef')");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void b(@NonNull DbConnection connection) {
        // Drops only recent_searches; room_master_table stays.
        ButtonMapper.execute(connection, "DROP TABLE IF EXISTS `recent_searches`");
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void c(@NonNull DbConnection connection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void d(@NonNull DbConnection connection) {
        // Registers the open connection with the database's invalidation tracker.
        this.database.internalInitInvalidationTracker(connection);
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void e(@NonNull DbConnection connection) {
    }

    @Override // androidx.room.RoomOpenDelegate
    public final void f(@NonNull DbConnection connection) {
        ExtendCheckoutViewModelBase.onPostMigrate(connection);
    }

    @Override // androidx.room.RoomOpenDelegate
    @NonNull
    public final RoomOpenDelegate.ValidationResult g(@NonNull DbConnection connection) {
        // Eleven columns, one per column in the CREATE statement. A true last argument marks a NOT
        // NULL column.
        HashMap hashMap = new HashMap(11);
        // The leading 1 marks id, the only primary key column; all others use 0.
        hashMap.put("id", new Breakpoint.Column(1, 1, "id", "INTEGER", null, true));
        hashMap.put("locationName", new Breakpoint.Column(0, 1, "locationName", "TEXT", null, true));
        hashMap.put("latitude", new Breakpoint.Column(0, 1, "latitude", "REAL", null, true));
        hashMap.put("longitude", new Breakpoint.Column(0, 1, "longitude", "REAL", null, true));
        hashMap.put("placeId", new Breakpoint.Column(0, 1, "placeId", "TEXT", null, false));
        hashMap.put("searchType", new Breakpoint.Column(0, 1, "searchType", "TEXT", null, true));
        hashMap.put("startTimeMillis", new Breakpoint.Column(0, 1, "startTimeMillis", "INTEGER", null, true));
        hashMap.put("endTimeMillis", new Breakpoint.Column(0, 1, "endTimeMillis", "INTEGER", null, false));
        hashMap.put("monthlyOptionOrdinal", new Breakpoint.Column(0, 1, "monthlyOptionOrdinal", "INTEGER", null, false));
        hashMap.put("monthlySelectedDays", new Breakpoint.Column(0, 1, "monthlySelectedDays", "TEXT", null, false));
        hashMap.put("createdAtMillis", new Breakpoint.Column(0, 1, "createdAtMillis", "INTEGER", null, true));
        // Both sets stay empty, so an index or foreign key added to the table without being listed
        // here makes validation fail.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        Breakpoint breakpoint = new Breakpoint("recent_searches", hashMap, hashSet, hashSet2);
        Breakpoint read = Breakpoint.TableInfoReader.read(connection, "recent_searches");
        if (!breakpoint.equals(read)) {
            // The failure message shows both the expected and the found table layout, to help spot
            // schema drift.
            return new RoomOpenDelegate.ValidationResult(false, "recent_searches(com.soldevex.database.room.searchhistory.RecentSearchEntity).\n Expected:\n" + breakpoint + "\n Found:\n" + read);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
