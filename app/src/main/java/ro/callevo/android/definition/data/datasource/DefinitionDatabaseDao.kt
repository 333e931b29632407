/*
 * Room data-access contract for the definitions table: it saves batches of rows and reads either
 * one row by id or every row whose word matches exactly.
 */
package ro.callevo.android.definition.data.datasource

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ro.callevo.android.definition.data.model.DefinitionRoomEntity

/**
 * Room builds the implementation from these annotations; a word with no rows yields an empty list,
 * not null.
 */
@Dao
interface DefinitionDatabaseDao {

    /**
     * A row with an existing id is overwritten, not rejected.
     */
    @Insert(entity = DefinitionRoomEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveDefinitions(definitions: List<DefinitionRoomEntity>)

    /**
     * Null when no row matches.
     */
    @Query("SELECT * FROM definitions WHERE id=:definitionId")
    suspend fun getDefinition(definitionId: String): DefinitionRoomEntity?

    @Query("SELECT * FROM definitions WHERE word=:word")
    suspend fun getDefinitions(word: String): List<DefinitionRoomEntity>
}
