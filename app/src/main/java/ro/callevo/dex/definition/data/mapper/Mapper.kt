/*
 * Converts definitions between the API DTO, the Room entity and the domain model, returning null
 * instead of a result whenever a field the target requires is missing.
 */
package ro.callevo.dex.definition.data.mapper

import ro.callevo.dex.definition.data.model.DefinitionDTO
import ro.callevo.dex.definition.data.model.DefinitionEntity
import ro.callevo.dex.definition.domain.model.DefinitionModel

/**
 * The entity's id is already non-null, so only htmlRep and internalRep can abort the mapping; a
 * null sourceName passes through unchanged.
 */
internal fun mapperEntityToModel(entity: DefinitionEntity): DefinitionModel? = DefinitionModel(
    id = entity.id,
    htmlRep = entity.htmlRep ?: return null,
    internalRep = entity.internalRep ?: return null,
    sourceName = entity.sourceName
)

/**
 * The first null among id, htmlRep and internalRep returns null before the model is built.
 */
internal fun mapperDtoToModel(dto: DefinitionDTO): DefinitionModel? = DefinitionModel(
    id = dto.id ?: return null,
    htmlRep = dto.htmlRep ?: return null,
    internalRep = dto.internalRep ?: return null,
    sourceName = dto.sourceName
)

/**
 * The DTO holds no word, so the caller's search word is stored on each row so it can be looked up
 * later.
 */
internal fun mapperDtoToEntity(dto: DefinitionDTO, word: String): DefinitionEntity? = DefinitionEntity(
    word = word,
    id = dto.id ?: return null,
    htmlRep = dto.htmlRep ?: return null,
    internalRep = dto.internalRep ?: return null,
    sourceName = dto.sourceName
)
