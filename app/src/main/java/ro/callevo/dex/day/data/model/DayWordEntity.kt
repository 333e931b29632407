/*
 * Room table of daily words, each tied to a stored definition; deleting that definition cascades
 * to its rows.
 */
package ro.callevo.dex.day.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDate
import ro.callevo.dex.definition.data.model.DefinitionEntity

@Entity(
    tableName = "day_words",
    foreignKeys = [
        ForeignKey(
            entity = DefinitionEntity::class,
            parentColumns = ["id"],
            childColumns = ["definitionId"],
            onDelete = ForeignKey.CASCADE
        )

    ],
    indices = [Index(value = ["definitionId"])]
)
/**
 * Keyed by word, so a word appears once whatever its date.
 */
data class DayWordEntity(
    @PrimaryKey
    val word: String,
    val date: LocalDate,
    val definitionId: String,
    val imageUrl: String? = null,
    val reason: String? = null
)
