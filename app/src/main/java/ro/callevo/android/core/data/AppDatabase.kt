/*
 * Declares the Room database with the definition and day-word tables. LocalDate columns are stored
 * through the epoch-day converters. Room generates the implementation, and the two abstract
 * getters return its DAOs.
 */
package ro.callevo.android.core.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ro.callevo.android.core.data.extensions.LocalDateTypeConverters
import ro.callevo.android.day.data.datasource.DayWordDatabaseDao
import ro.callevo.android.day.data.model.DayWordRoomEntity
import ro.callevo.android.definition.data.datasource.DefinitionDatabaseDao
import ro.callevo.android.definition.data.model.DefinitionRoomEntity

/**
 * The version must be raised whenever either entity's schema changes. exportSchema writes each
 * version's schema to a JSON file.
 */
@Database(
    entities = [
        DefinitionRoomEntity::class,
        DayWordRoomEntity::class
    ],
    version = 3,
    exportSchema = true,
)
@TypeConverters(LocalDateTypeConverters::class)

abstract class AppDatabase : RoomDatabase() {
    abstract fun definitionDao() : DefinitionDatabaseDao
    abstract fun dayWordDao() : DayWordDatabaseDao
}
