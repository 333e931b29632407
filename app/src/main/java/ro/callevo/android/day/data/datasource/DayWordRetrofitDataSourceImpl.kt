/*
 * Adapts DayWordApiService to the DayWordApiDataSource contract: each call forwards the three date
 * strings unchanged to the endpoint and converts the response with mapperRetrofitToDto, letting
 * any request failure propagate to the caller.
 */
package ro.callevo.android.day.data.datasource

import ro.callevo.android.day.data.mapper.mapperRetrofitToDto
import ro.callevo.dex.day.data.datasource.DayWordApiDataSource
import ro.callevo.dex.day.data.model.DayWordDTO

class DayWordRetrofitDataSourceImpl(
    private val service: DayWordApiService,
) : DayWordApiDataSource {
    override suspend fun getDayWord(
        year: String,
        monthOfYear: String,
        dayOfMonth: String
    ): DayWordDTO {
        return service.getDayWord(year, monthOfYear, dayOfMonth).mapperRetrofitToDto()
    }
}
