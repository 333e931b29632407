/*
 * Gets the word of the day for a date from the API first. A successful response is written to the
 * local database, and a failed call falls back to the cached row. The list of day words is a flow
 * read from the database alone.
 */
package ro.callevo.dex.day.data.repository

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import ro.callevo.dex.core.Resource
import ro.callevo.dex.core.apiResource
import ro.callevo.dex.day.data.datasource.DayWordApiDataSource
import ro.callevo.dex.day.data.datasource.DayWordDatabaseDataSource
import ro.callevo.dex.day.data.mapper.mapperDtoToEntity
import ro.callevo.dex.day.data.mapper.mapperDtoToModel
import ro.callevo.dex.day.data.mapper.mapperEntityToModel
import ro.callevo.dex.day.domain.model.DayWordModel
import ro.callevo.dex.day.domain.repository.DayWordRepository
import ro.callevo.dex.definition.data.datasource.DefinitionsDatabaseDataSource

class DayWordRepositoryImpl(
    private val dayWordApiDataSource: DayWordApiDataSource,
    private val dayWordDatabaseDataSource: DayWordDatabaseDataSource,
    private val definitionsDatabaseDataSource: DefinitionsDatabaseDataSource,
) : DayWordRepository {
    override suspend fun getDayWord(date: LocalDate): Resource<DayWordModel?> {
        val resource = apiResource {
            // Month and day are zero-padded to two digits, so month 3 is sent as "03" and day 7 as
            // "07".
            dayWordApiDataSource.getDayWord(
                year = date.year.toString(),
                monthOfYear = date.monthValue.toString().padStart(2, '0'),
                dayOfMonth = date.dayOfMonth.toString().padStart(2, '0'),
            )
        }

        if (resource is Resource.Success) {
            val apiResponse = resource.data
            // When the mapping yields null nothing is cached, but the API data is still returned
            // as success.
            // The definition is saved first, since the day word's row points to it.
            mapperDtoToEntity(apiResponse)
                ?.let {
                    definitionsDatabaseDataSource.saveDefinitions(listOf(it.second))
                    dayWordDatabaseDataSource.saveDayWord(it.first)
                }

            // The model is built from the API response rather than from the saved entity.
            return Resource.success(mapperDtoToModel(apiResponse))
        }

        // Fall back to the cached word; without one, report the API error
        val databaseResponse = dayWordDatabaseDataSource.getDayWord(date)
            ?: return Resource.error((resource as Resource.Error<*>).errorType)

        // This is reached only when a cached row exists for the date; the cast above treats any
        // non-success resource as an Error.
        return Resource.success(mapperEntityToModel(databaseResponse))
    }

    override fun getDayWords(): Flow<Resource<List<DayWordModel>>> {
        // Equal consecutive lists from the database are dropped before they are mapped again.
        return dayWordDatabaseDataSource.getDayWords()
            .distinctUntilChanged()
            .map { response ->
                response.mapNotNull {
                    // Entities whose mapping returns null are left out of the list.
                    mapperEntityToModel(it)
                }
            }
            .map {
                // Every emission is wrapped as success; no error state is produced on this path.
                Resource.success(it)
            }
    }
}
