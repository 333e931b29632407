/*
 * Defines the Room row for one stored definition.
 */
package ro.callevo.android.definition.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because id is the primary key, each id can have at most one row in the definitions table.
 */
@Entity(tableName = "definitions")
data class DefinitionRoomEntity(
    @PrimaryKey
    val id: String,
    val word: String,
    val htmlRep: String? = null,
    val internalRep: String? = null,
    val sourceName: String? = null
)
