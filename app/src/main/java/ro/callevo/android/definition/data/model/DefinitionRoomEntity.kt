package ro.callevo.android.definition.data.model

/**
 * id and word are non-null, while the text fields may be null.
 */
internal data class DefinitionRoomEntity(
    val id: String,
    val word: String,
    val htmlRep: String? = null,
    val internalRep: String? = null,
    val sourceName: String? = null
)
