/*
 * Gson model of the day's word record, holding nullable year, word, image and reason strings plus
 * a DefinitionDTO nested under DEF.
 */
package ro.callevo.dex.day.data.model

import com.google.gson.annotations.SerializedName
import ro.callevo.dex.definition.data.model.DefinitionDTO

data class RecordDTO(
    @SerializedName("@an") val year: String?,
    @SerializedName("@cuv") val word: String?,
    @SerializedName("@imagine") val imageUrl: String?,
    @SerializedName("DEF") val definition: DefinitionDTO?,
    @SerializedName("@motiv") val reason: String?,
)
