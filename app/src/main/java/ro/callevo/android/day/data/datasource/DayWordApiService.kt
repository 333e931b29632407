/*
 * Declares one Retrofit GET that requests a single day's word as JSON, with year, month and day
 * filled into the URL path and the body returned as DayWordRetrofitDTO.
 */
package ro.callevo.android.day.data.datasource

import retrofit2.http.GET
import retrofit2.http.Path

import ro.callevo.android.day.data.model.DayWordRetrofitDTO

interface DayWordApiService {
    @GET("cuvantul-zilei/{year}/{month}/{day}/json")
    suspend fun getDayWord(
        @Path("year") year: String,
        @Path("month") monthOfYear: String,
        @Path("day") dayOfMonth: String,
    ): DayWordRetrofitDTO
}
