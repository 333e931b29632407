/*
 * Converts definition data between network, Room and shared model types. Each function builds its
 * target by copying fields by name inside `with`. Network data goes to DefinitionsDTO and
 * DefinitionDTO. Room rows go to and from DefinitionEntity.
 */
package ro.callevo.android.definition.data.mapper

import ro.callevo.android.definition.data.model.DefinitionRetrofitDTO
import ro.callevo.android.definition.data.model.DefinitionRoomEntity
import ro.callevo.android.definition.data.model.DefinitionsRetrofitDTO
import ro.callevo.dex.definition.data.model.DefinitionDTO
import ro.callevo.dex.definition.data.model.DefinitionEntity
import ro.callevo.dex.definition.data.model.DefinitionsDTO

/**
 * A missing definitions list stays null and is not turned into an empty list. Each present item is
 * converted by mapperRetrofitToDto.
 */
internal fun mapperRetrofitToDtos(retrofitDTO: DefinitionsRetrofitDTO): DefinitionsDTO = with(retrofitDTO) {
    DefinitionsDTO(
        definitions = definitions?.map { mapperRetrofitToDto(it) },
        type = type,
        word = word
    )
}

/**
 * Copies all six network fields unchanged, including null values.
 */
internal fun mapperRetrofitToDto(retrofitDto: DefinitionRetrofitDTO): DefinitionDTO = with(retrofitDto) {
    DefinitionDTO(
        htmlRep = htmlRep,
        id = id,
        internalRep = internalRep,
        modDate = modDate,
        sourceName = sourceName,
        userNick = userNick
    )
}

/**
 * Only five fields travel between Room and the shared entity, so modDate and userNick never reach
 * storage.
 */
internal fun mapperRoomToEntity(roomEntity: DefinitionRoomEntity): DefinitionEntity = with(roomEntity) {
    DefinitionEntity(
        id = id,
        word = word,
        htmlRep = htmlRep,
        internalRep = internalRep,
        sourceName = sourceName
    )
}

/**
 * This reverses mapperRoomToEntity, so a round trip keeps all five fields.
 */
internal fun mapperEntityToRoom(entity: DefinitionEntity): DefinitionRoomEntity = with(entity) {
    DefinitionRoomEntity(
        id = id,
        word = word,
        htmlRep = htmlRep,
        internalRep = internalRep,
        sourceName = sourceName
    )
}
