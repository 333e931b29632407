/*
 * Moshi parses the day-word reply into this class, and any key missing from the JSON stays null.
 */
package ro.callevo.android.day.data.model

import com.squareup.moshi.Json

data class DayWordRetrofitDTO (
    @Json(name = "day")  val day: String? = null,
    @Json(name = "month") val month: String? = null,
    @Json(name = "requested") val requested: RequestedRetrofitDTO? = null,
)
