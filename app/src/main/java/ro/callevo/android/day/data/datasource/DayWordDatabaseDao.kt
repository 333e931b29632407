/*
 * Declares the Room access contract for stored day words: save one row, read the row for one date
 * with its definition, or observe all rows newest first.
 */
package ro.callevo.android.day.data.datasource

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

import ro.callevo.android.day.data.model.DayWordRoomEntity
import ro.callevo.android.day.data.model.DayWordWithDefinitionRoom

@Dao
interface DayWordDatabaseDao {
    /**
     * An insert that conflicts with an existing row replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveDayWord(dayWordEntity: DayWordRoomEntity)

    @Transaction
    @Query("SELECT * FROM dayWords WHERE date=:date")
    suspend fun getDayWord(date: LocalDate): DayWordWithDefinitionRoom?

    @Transaction
    @Query("SELECT * FROM dayWords ORDER BY date DESC")
    fun getDayWords(): Flow<List<DayWordWithDefinitionRoom>>
}
