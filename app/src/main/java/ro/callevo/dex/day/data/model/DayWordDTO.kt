/*
 * Gson maps JSON into these nullable fields, and the RECORD key nests a RequestedDTO.
 */
package ro.callevo.dex.day.data.model

import com.google.gson.annotations.SerializedName

data class DayWordDTO(
    @SerializedName("day") val day: String?,
    @SerializedName("month") val month: String?,
    @SerializedName("RECORD") val requested: RequestedDTO?,
)
