/*
 * Wrapper whose only field, the nullable CUV object, holds the RecordDTO.
 */
package ro.callevo.dex.day.data.model

import com.google.gson.annotations.SerializedName

data class RequestedDTO(
    @SerializedName("CUV") val record: RecordDTO?
)
