package ro.callevo.dex.definition.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by id, so each definition of a word holds its own row.
 */
@Entity(tableName = "definition")
data class DefinitionEntity(
    @PrimaryKey @ColumnInfo val id: String,
    @ColumnInfo val word: String,
    @ColumnInfo val htmlRep: String? = null,
    @ColumnInfo val internalRep: String? = null,
    @ColumnInfo val sourceName: String? = null
)
