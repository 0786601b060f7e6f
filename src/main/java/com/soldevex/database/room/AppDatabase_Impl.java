/*
 * A Room database subclass with a single table, recent_searches, and one DAO. It builds the
 * invalidation tracker for that table, clears it on request, and reports no type converters,
 * auto-migration specs or auto-migrations. It hands schema opening to an AppDatabaseCallback
 * created with this database. The DAO is created lazily and kept in a volatile field.
 */
package com.soldevex.database.room;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import app.concessions.serializers.AppDatabaseCallback;
import app.search.RecentSearchDao;
import app.search.RecentSearchDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public static final int DEFAULT_VALUE = 0;

  public volatile RecentSearchDaoImpl recentSearchesDao;

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only recent_searches is tracked; both maps are empty because there are no shadow tables and
    // no views.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "recent_searches");
  }

  /**
   * The open delegate is a class of its own here, outside this subclass, so it reaches the
   * protected tracker set-up through this method.
   */
  public final void initInvalidationTracker(@NonNull SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public final void clearAllTables() {
    performClear(false, "recent_searches");
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    //noinspection unchecked
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    
    // RecentSearchDao is registered with an empty list, so it requires no type converters.
    _typeConvertersMap.put(RecentSearchDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final RoomOpenDelegate createOpenDelegate() {
    // A new callback object is created on every call and given this database.
    return new AppDatabaseCallback(this);
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final RecentSearchDao dao() {
    // This is double-checked locking. The unlocked read serves the common case. The second check
    // inside the lock means that if two threads both saw null, the one that enters second finds
    // the first thread's DAO and returns it, so this method never replaces a DAO it has already
    // stored. Because the field is volatile, the stored instance is visible to readers outside the
    // lock.
    if (recentSearchesDao != null) {
      return recentSearchesDao;
    } else {
      synchronized(this) {
        if(recentSearchesDao == null) {
          recentSearchesDao = new RecentSearchDaoImpl(this);
        }
        return recentSearchesDao;
      }
    }
  }
}
