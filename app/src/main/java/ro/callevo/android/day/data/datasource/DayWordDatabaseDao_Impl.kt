/*
 * Implements DayWordDatabaseDao on a RoomDatabase with prepared SQLite statements. Inserts bind a
 * DayWordRoomEntity into an insert-or-replace statement. Reads run the dayWords query, collect
 * each row's definitionId as a key, load the matching definitions rows in a batched IN query, then
 * step the same statement a second time to pair each day word with its definition. The single-date
 * read returns the first matching row or null, while the list read is a Flow that re-runs when the
 * dayWords or definitions table changes. A row whose date is NULL or whose definition is missing
 * raises an error rather than being skipped.
 */
package ro.callevo.android.day.data.datasource

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

import ro.callevo.android.core.data.extensions.LocalDateTypeConverters
import ro.callevo.android.day.data.model.DayWordRoomEntity
import ro.callevo.android.day.data.model.DayWordWithDefinitionRoom
import ro.callevo.android.definition.data.model.DefinitionRoomEntity

/**
 * Holds one insert adapter, built at construction and reused by every saveDayWord call; the read
 * statements are prepared anew on each call.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class DayWordDatabaseDao_Impl(
    __db: RoomDatabase,
) : DayWordDatabaseDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfDayWordRoomEntity: EntityInsertAdapter<DayWordRoomEntity>
    init {
        this.__db = __db
        // bind fills placeholders 1 to 5 in the same order as the column list in createQuery, so
        // reordering one without the other would write values into the wrong columns.
        this.__insertAdapterOfDayWordRoomEntity = object : EntityInsertAdapter<DayWordRoomEntity>() {
            // OR REPLACE means an insert that collides with an existing row on a key or unique
            // constraint deletes the old row and writes the new one.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `dayWords` (`word`,`date`,`definitionId`,`imageUrl`,`reason`) VALUES (?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: DayWordRoomEntity) {
                statement.bindText(1, entity.word)
                // The date is stored as whatever Long the converter returns; a null result is
                // written as SQL NULL, which both readers below reject with an error.
                val _tmp: Long? = LocalDateTypeConverters.fromDateTime(entity.date)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmp)
                }
                statement.bindText(3, entity.definitionId)
                // imageUrl and reason may be null and are then bound as SQL NULL, while word and
                // definitionId are always bound as text.
                val _tmpImageUrl: String? = entity.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpImageUrl)
                }
                val _tmpReason: String? = entity.reason
                if (_tmpReason == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpReason)
                }
            }
        }
    }

    /**
     * Runs the insert as a write, not read-only, inside a transaction on a connection obtained for
     * this suspending call.
     */
    public override suspend fun saveDayWord(dayWordEntity: DayWordRoomEntity): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfDayWordRoomEntity.insert(_connection, dayWordEntity)
    }

    /**
     * Looks up the day word stored for one date, converting the date to the same Long form used on
     * insert so the equality match can hit; if no row matches, null is returned rather than an
     * exception.
     */
    public override suspend fun getDayWord(date: LocalDate): DayWordWithDefinitionRoom? {
        val _sql: String = "SELECT * FROM dayWords WHERE date=?"
        // Read-only and inside a transaction, so the dayWords read and the definitions lookup it
        // triggers see the same database state.
        return performSuspending(__db, true, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _tmp: Long? = LocalDateTypeConverters.fromDateTime(date)
                if (_tmp == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindLong(1, _tmp)
                }
                // Column positions are resolved by name because the query selects *; a missing
                // column throws here before any row is read.
                val _columnIndexOfWord: Int = getColumnIndexOrThrow(_stmt, "word")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfDefinitionId: Int = getColumnIndexOrThrow(_stmt, "definitionId")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
                // First pass: every definitionId of the matching rows becomes a map key with a
                // null value; duplicates collapse, so two rows sharing id d1 yield one key.
                val _collectionDefinition: ArrayMap<String, DefinitionRoomEntity?> = ArrayMap<String, DefinitionRoomEntity?>()
                while (_stmt.step()) {
                    val _key: String = _stmt.getText(_columnIndexOfDefinitionId)
                    _collectionDefinition.put(_key, null)
                }
                // reset rewinds the statement for the second pass while keeping the bound date, so
                // the same rows are stepped again.
                _stmt.reset()
                // Replaces the null values with loaded DefinitionRoomEntity objects; a key with no
                // definitions row stays null.
                fetchRelationshipDefinitions(_connection, _collectionDefinition)
                val _result: DayWordWithDefinitionRoom?
                if (_stmt.step()) {
                    val _tmpWord: String
                    _tmpWord = _stmt.getText(_columnIndexOfWord)
                    val _tmpDate: LocalDate
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfDate)
                    }
                    // A NULL date column, or a value the converter turns into null, is treated as
                    // invalid and raises IllegalStateException through error.
                    val _tmp_2: LocalDate? = LocalDateTypeConverters.toDateTime(_tmp_1)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    } else {
                        _tmpDate = _tmp_2
                    }
                    val _tmpDefinitionId: String
                    _tmpDefinitionId = _stmt.getText(_columnIndexOfDefinitionId)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpReason: String?
                    if (_stmt.isNull(_columnIndexOfReason)) {
                        _tmpReason = null
                    } else {
                        _tmpReason = _stmt.getText(_columnIndexOfReason)
                    }
                    val _tmpEntity: DayWordRoomEntity = DayWordRoomEntity(
                        _tmpWord,
                        _tmpDate,
                        _tmpDefinitionId,
                        _tmpImageUrl,
                        _tmpReason
                    )
                    val _tmpDefinition: DefinitionRoomEntity?
                    val _key_1: String = _stmt.getText(_columnIndexOfDefinitionId)
                    // Joins the row to the definition loaded above; a definitionId with no
                    // matching definitions row throws instead of producing a partial result.
                    _tmpDefinition = _collectionDefinition.get(_key_1)
                    if (_tmpDefinition == null) {
                        error("Relationship item 'definition' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'definitionId' and entityColumn named 'id'.")
                    }
                    _result = DayWordWithDefinitionRoom(_tmpEntity, _tmpDefinition)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Streams every stored day word, newest date first, each paired with its definition.
     */
    public override fun getDayWords(): Flow<List<DayWordWithDefinitionRoom>> {
        val _sql: String = "SELECT * FROM dayWords ORDER BY date DESC"
        // The table array names both definitions and dayWords, so a change to either table re-runs
        // this block and emits a fresh list; the block repeats the two-pass pattern of getDayWord
        // but maps every row.
        return createFlow(__db, true, arrayOf("definitions", "dayWords")) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfWord: Int = getColumnIndexOrThrow(_stmt, "word")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfDefinitionId: Int = getColumnIndexOrThrow(_stmt, "definitionId")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
                val _collectionDefinition: ArrayMap<String, DefinitionRoomEntity?> = ArrayMap<String, DefinitionRoomEntity?>()
                while (_stmt.step()) {
                    val _key: String = _stmt.getText(_columnIndexOfDefinitionId)
                    _collectionDefinition.put(_key, null)
                }
                _stmt.reset()
                fetchRelationshipDefinitions(_connection, _collectionDefinition)
                // The second pass builds one item per row in query order, so the list stays sorted
                // by date descending; an empty table yields an empty list.
                val _result: MutableList<DayWordWithDefinitionRoom> = mutableListOf<DayWordWithDefinitionRoom>()
                while (_stmt.step()) {
                    val _item: DayWordWithDefinitionRoom
                    val _tmpWord: String
                    _tmpWord = _stmt.getText(_columnIndexOfWord)
                    val _tmpDate: LocalDate
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfDate)
                    }
                    val _tmp_1: LocalDate? = LocalDateTypeConverters.toDateTime(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.time.LocalDate', but it was NULL.")
                    } else {
                        _tmpDate = _tmp_1
                    }
                    val _tmpDefinitionId: String
                    _tmpDefinitionId = _stmt.getText(_columnIndexOfDefinitionId)
                    val _tmpImageUrl: String?
                    if (_stmt.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    }
                    val _tmpReason: String?
                    if (_stmt.isNull(_columnIndexOfReason)) {
                        _tmpReason = null
                    } else {
                        _tmpReason = _stmt.getText(_columnIndexOfReason)
                    }
                    val _tmpEntity: DayWordRoomEntity = DayWordRoomEntity(
                        _tmpWord,
                        _tmpDate,
                        _tmpDefinitionId,
                        _tmpImageUrl,
                        _tmpReason
                    )
                    val _tmpDefinition: DefinitionRoomEntity?
                    val _key_1: String = _stmt.getText(_columnIndexOfDefinitionId)
                    _tmpDefinition = _collectionDefinition.get(_key_1)
                    if (_tmpDefinition == null) {
                        error("Relationship item 'definition' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'definitionId' and entityColumn named 'id'.")
                    }
                    _item = DayWordWithDefinitionRoom(_tmpEntity, _tmpDefinition)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Fills each key of _map with the definitions row whose id equals that key. Callers pass keys
     * mapped to null and read the map afterwards; ids with no row keep their null value.
     */
    private fun fetchRelationshipDefinitions(_connection: SQLiteConnection, _map: ArrayMap<String, DefinitionRoomEntity?>) {
        val __mapKeySet: Set<String> = _map.keys
        // No keys means no query, so an empty IN () list is never built.
        if (__mapKeySet.isEmpty()) {
            return
        }
        // Large maps are split into smaller maps, each handled by a recursive call, so no single
        // query binds more than 999 ids.
        if (_map.size > 999) {
            recursiveFetchArrayMap(_map, false) { _tmpMap: ArrayMap<String, DefinitionRoomEntity?> ->
                fetchRelationshipDefinitions(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `id`,`word`,`htmlRep`,`internalRep`,`sourceName` FROM `definitions` WHERE `id` IN (")
        val _inputSize: Int = __mapKeySet.size
        // Adds one ? per key, so three keys give IN (?,?,?); the loop below then binds the keys to
        // positions 1, 2 and 3 in key-set order.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        for (_item: String in __mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            // Without an id column nothing can be matched, so the method returns with the map
            // unchanged; the finally block still closes the statement.
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) {
                return
            }
            // Fixed positions follow the explicit column order of the SELECT above, not a name
            // lookup.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfWord: Int = 1
            val _columnIndexOfHtmlRep: Int = 2
            val _columnIndexOfInternalRep: Int = 3
            val _columnIndexOfSourceName: Int = 4
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_itemKeyIndex)
                // Only ids that were requested are written, so no new keys are ever added to the
                // map.
                if (_tmpKey in _map) {
                    val _item_1: DefinitionRoomEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpWord: String
                    _tmpWord = _stmt.getText(_columnIndexOfWord)
                    val _tmpHtmlRep: String?
                    if (_stmt.isNull(_columnIndexOfHtmlRep)) {
                        _tmpHtmlRep = null
                    } else {
                        _tmpHtmlRep = _stmt.getText(_columnIndexOfHtmlRep)
                    }
                    val _tmpInternalRep: String?
                    if (_stmt.isNull(_columnIndexOfInternalRep)) {
                        _tmpInternalRep = null
                    } else {
                        _tmpInternalRep = _stmt.getText(_columnIndexOfInternalRep)
                    }
                    val _tmpSourceName: String?
                    if (_stmt.isNull(_columnIndexOfSourceName)) {
                        _tmpSourceName = null
                    } else {
                        _tmpSourceName = _stmt.getText(_columnIndexOfSourceName)
                    }
                    _item_1 = DefinitionRoomEntity(_tmpId, _tmpWord, _tmpHtmlRep, _tmpInternalRep,
                            _tmpSourceName)
                    // Overwrites the null value for this id; if the same id came back twice, the
                    // last row read would win.
                    _map.put(_tmpKey, _item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Returns no converter classes; the date conversion in this class calls
         * LocalDateTypeConverters directly.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
