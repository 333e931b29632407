package ro.callevo.android.day.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDate
import ro.callevo.android.definition.data.model.DefinitionRoomEntity

/**
 * Word, date and definitionId are required; imageUrl and reason may be null. The definition must
 * be stored first; saving it again (INSERT OR REPLACE) keeps the day words that point to it.
 */
@Entity(
    tableName = "dayWords",
    foreignKeys = [ForeignKey(entity = DefinitionRoomEntity::class, parentColumns = ["id"], childColumns = ["definitionId"])],
    indices = [Index(value = ["definitionId"])]
)
data class DayWordRoomEntity (
    @PrimaryKey
    val word: String,
    val date: LocalDate,
    val definitionId: String,
    val imageUrl: String? = null,
    val reason: String? = null,
)
