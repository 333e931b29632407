/*
 * Creates the app's Room database file and hands out its two DAOs, which are built from the
 * provideRoom result.
 */
package ro.callevo.android.core.data

import android.content.Context
import androidx.room.Room
import ro.callevo.android.day.data.datasource.DayWordDatabaseDao
import ro.callevo.android.definition.data.datasource.DefinitionDatabaseDao

private const val DEX_DATABASE_NAME = "dexmobile.db"

fun provideRoom(context: Context): AppDatabase {
    return Room.databaseBuilder(
        context,
        klass = AppDatabase::class.java,
        name = DEX_DATABASE_NAME
    )
        .fallbackToDestructiveMigration(false)
        .build()
}

fun provideDefinitionDatabaseDao(database: AppDatabase): DefinitionDatabaseDao {
    return database.definitionDao()
}

fun provideDayWordDatabaseDao(database: AppDatabase): DayWordDatabaseDao {
    return database.dayWordDao()
}
