package ro.callevo.dex.definition.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by word, not id, so the table holds at most one row per word.
 */
@Entity(tableName = "definition")
data class DefinitionEntity(
    @ColumnInfo val id: String,
    @PrimaryKey @ColumnInfo val word: String,
    @ColumnInfo val htmlRep: String? = null,
    @ColumnInfo val internalRep: String? = null,
    @ColumnInfo val sourceName: String? = null
)
