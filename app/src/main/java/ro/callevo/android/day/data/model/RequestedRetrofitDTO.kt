/*
 * Wraps the optional record found inside the reply's requested object.
 */
package ro.callevo.android.day.data.model

import com.squareup.moshi.Json

data class RequestedRetrofitDTO (
    @Json(name = "record") val record: RecordRetrofitDTO? = null
)
