/*
 * Room reads the day word's own columns, then loads the definition row whose id equals its
 * definitionId.
 */
package ro.callevo.android.day.data.model

import androidx.room.Embedded
import androidx.room.Relation
import ro.callevo.android.definition.data.model.DefinitionRoomEntity

data class DayWordWithDefinitionRoom (
    @Embedded
    val dayWord: DayWordRoomEntity,

    @Relation(parentColumn = "definitionId", entityColumn = "id")
    val definition: DefinitionRoomEntity,
)
