/*
 * Room database base exposing its RecentSearchDao through the abstract dao() accessor.
 */
package com.soldevex.database.room

import app.search.RecentSearchDao
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): RecentSearchDao
}
