/*
 * Room relation result pairing a day-word row with the definition whose id matches its
 * definitionId.
 */
package ro.callevo.dex.day.data.model

import androidx.room.Embedded
import androidx.room.Relation
import ro.callevo.dex.definition.data.model.DefinitionEntity

data class DayWordWithDefinitionEntity(
    @Embedded
    val dayWord: DayWordEntity,

    @Relation(
        parentColumn = "definitionId",
        entityColumn = "id"
    )
    val definition: DefinitionEntity
)
