package ro.callevo.android.day.data.model

import ro.callevo.android.definition.data.model.DefinitionRoomEntity

/**
 * Pairs one day word with its definition; neither side may be null.
 */
data class DayWordWithDefinitionRoom (
    val dayWord: DayWordRoomEntity,

    val definition: DefinitionRoomEntity,
)
