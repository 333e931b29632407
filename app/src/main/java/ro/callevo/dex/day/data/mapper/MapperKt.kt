/*
 * Converts day-word data between the DTO, the stored entities and the domain model. Each mapper
 * returns null when a required field is missing or a date part fails to parse, so callers can skip
 * incomplete records. A DTO becomes either a domain model or an entity pair to save.
 */
package ro.callevo.dex.day.data.mapper

import java.time.LocalDate

import ro.callevo.dex.day.data.model.DayWordDTO
import ro.callevo.dex.day.data.model.DayWordEntity
import ro.callevo.dex.day.data.model.DayWordWithDefinitionEntity
import ro.callevo.dex.day.domain.model.DayWordModel
import ro.callevo.dex.definition.data.model.DefinitionEntity
import ro.callevo.dex.definition.domain.model.DefinitionModel

/**
 * The year comes from the record, but the month and day come from the DTO's top level. Padding
 * leaves the number unchanged, so "3" and "03" both parse to 3. A missing definition id, htmlRep
 * or internalRep discards the word.
 */
fun mapperDtoToModel(dto: DayWordDTO?): DayWordModel? = dto?.run {
    DayWordModel(
        word = this.requested?.record?.word ?: return null,
        date = LocalDate.of(
            this.requested.record.year?.toIntOrNull() ?: return null,
            this.month?.padStart(2, '0')?.toIntOrNull() ?: return null,
            this.day?.padStart(2, '0')?.toIntOrNull() ?: return null,
        ),
        definition = DefinitionModel(
            id = this.requested.record.definition?.id ?: return null,
            htmlRep = this.requested.record.definition.htmlRep ?: return null,
            internalRep = this.requested.record.definition.internalRep ?: return null,
            sourceName = this.requested.record.definition.sourceName,
        ),
        imageUrl = this.requested.record.imageUrl,
        reason = this.requested.record.reason,
    )
}

/**
 * Only htmlRep and internalRep can reject a stored row here.
 */
fun mapperEntityToModel(entity: DayWordWithDefinitionEntity): DayWordModel? = DayWordModel(
    word = entity.dayWord.word,
    date = entity.dayWord.date,
    definition = DefinitionModel(
        id = entity.definition.id,
        htmlRep = entity.definition.htmlRep ?: return null,
        internalRep = entity.definition.internalRep ?: return null,
        sourceName = entity.definition.sourceName,
    ),
    imageUrl = entity.dayWord.imageUrl,
    reason = entity.dayWord.reason,
)

/**
 * The definition is built first so the day word can point to it through definitionId. A null
 * htmlRep or internalRep is kept here, so that saved row later gives null in mapperEntityToModel.
 */
fun mapperDtoToEntity(dto: DayWordDTO?): Pair<DayWordEntity, DefinitionEntity>? = dto?.run {
    val definitionEntity = DefinitionEntity(
        id = this.requested?.record?.definition?.id ?: return null,
        word = this.requested.record.word ?: return null,
        htmlRep = this.requested.record.definition.htmlRep,
        internalRep = this.requested.record.definition.internalRep,
        sourceName = this.requested.record.definition.sourceName,
    )
    // The word needs no fallback, because the definition step already returned null when it was
    // missing.
    DayWordEntity(
        word = this.requested.record.word,
        date = LocalDate.of(
            this.requested.record.year?.toIntOrNull() ?: return null,
            this.month?.padStart(2, '0')?.toIntOrNull() ?: return null,
            this.day?.padStart(2, '0')?.toIntOrNull() ?: return null,
        ),
        definitionId = definitionEntity.id,
        imageUrl = this.requested.record.imageUrl,
        reason = this.requested.record.reason,
    ) to definitionEntity
}
