/*
 * Adapts a Room DAO to the DayWordDatabaseDataSource contract, using the day mapper extensions to
 * turn Room rows into domain entities on reads and an entity into a Room row on the single write.
 */
package ro.callevo.android.day.data.datasource

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ro.callevo.android.day.data.mapper.mapperEntityToRoom
import ro.callevo.android.day.data.mapper.mapperRoomToEntity
import ro.callevo.dex.day.data.datasource.DayWordDatabaseDataSource
import ro.callevo.dex.day.data.model.DayWordEntity
import ro.callevo.dex.day.data.model.DayWordWithDefinitionEntity

class DayWordRoomDataSourceImpl(
    private val dao: DayWordDatabaseDao
) : DayWordDatabaseDataSource {

    override suspend fun getDayWord(date: LocalDate): DayWordWithDefinitionEntity? {
        // A null DAO result, meaning no word is stored for that date, stays null and is never
        // mapped.
        return dao.getDayWord(date)?.let { room -> room.mapperRoomToEntity() }
    }

    override fun getDayWords(): Flow<List<DayWordWithDefinitionEntity>> {
        // Each list the DAO flow emits is converted as a whole, one result list per upstream
        // emission.
        return dao.getDayWords().map { listRoom ->
            listRoom.map { room ->
                room.mapperRoomToEntity()
            }
        }
    }

    override suspend fun saveDayWord(dayWordEntity: DayWordEntity) {
        dao.saveDayWord(dayWordEntity.mapperEntityToRoom())
    }
}
