/*
 * Converts day-word models between the Room, domain entity and Retrofit layers. The two Room
 * mappers copy the same five fields in opposite directions, so an entity saved through
 * mapperEntityToRoom comes back equal through mapperRoomToEntity. The combined
 * word-with-definition mapper hands its definition half to the definition package's mapper. The
 * Retrofit mapper turns a network response into a DayWordDTO and always builds the nested
 * requested and record objects, even when the response has none.
 */
package ro.callevo.android.day.data.mapper

import ro.callevo.android.day.data.model.DayWordRetrofitDTO
import ro.callevo.android.day.data.model.DayWordRoomEntity
import ro.callevo.android.day.data.model.DayWordWithDefinitionRoom
import ro.callevo.android.definition.data.mapper.mapperRetrofitToDto
import ro.callevo.android.definition.data.mapper.mapperRoomToEntity
import ro.callevo.dex.day.data.model.DayWordDTO
import ro.callevo.dex.day.data.model.DayWordEntity
import ro.callevo.dex.day.data.model.DayWordWithDefinitionEntity
import ro.callevo.dex.day.data.model.RecordDTO
import ro.callevo.dex.day.data.model.RequestedDTO

/* ROOM */
fun DayWordWithDefinitionRoom.mapperRoomToEntity(): DayWordWithDefinitionEntity {
    // dayWord uses the extension mapper in this file, definition the plain one imported from the
    // definition mapper package.
    return DayWordWithDefinitionEntity(
        dayWord = this.dayWord.mapperRoomToEntity(),
        definition = mapperRoomToEntity(this.definition)
    )
}

/**
 * Copies the row field for field; a field added to either class is dropped on save unless it is
 * also copied here and in the reverse mapper below.
 */
fun DayWordEntity.mapperEntityToRoom(): DayWordRoomEntity {
    return DayWordRoomEntity(
        word = this.word,
        date = this.date,
        definitionId = this.definitionId,
        imageUrl = this.imageUrl,
        reason = this.reason
    )
}

fun DayWordRoomEntity.mapperRoomToEntity(): DayWordEntity {
    return DayWordEntity(
        word = this.word,
        date = this.date,
        definitionId = this.definitionId,
        imageUrl = this.imageUrl,
        reason = this.reason
    )
}

/* RETROFIT */
fun DayWordRetrofitDTO.mapperRetrofitToDto(): DayWordDTO {
    // Requested and record are always built; missing source fields become nulls inside them
    return DayWordDTO(
        day = this.day,
        month = this.month,
        requested = RequestedDTO(
            record = RecordDTO(
                year = this.requested?.record?.year,
                word = this.requested?.record?.word,
                imageUrl = this.requested?.record?.imageUrl,
                definition = this.requested?.record?.definition?.let { mapperRetrofitToDto(it) },
                reason = this.requested?.record?.reason
            )
        )
    )
}
