@file:Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")

package ro.callevo.android.definition.data.datasource

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import ro.callevo.android.definition.data.model.DefinitionRoomEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DefinitionDatabaseDao_Impl(
  __db: RoomDatabase,
) : DefinitionDatabaseDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDefinitionRoomEntity: EntityInsertAdapter<DefinitionRoomEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfDefinitionRoomEntity = object : EntityInsertAdapter<DefinitionRoomEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `definitions` (`id`,`word`,`htmlRep`,`internalRep`,`sourceName`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DefinitionRoomEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.word)
        val _tmpHtmlRep: String? = entity.htmlRep
        if (_tmpHtmlRep == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpHtmlRep)
        }
        val _tmpInternalRep: String? = entity.internalRep
        if (_tmpInternalRep == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpInternalRep)
        }
        val _tmpSourceName: String? = entity.sourceName
        if (_tmpSourceName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpSourceName)
        }
      }
    }
  }

  public override suspend fun saveDefinitions(definitions: List<DefinitionRoomEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDefinitionRoomEntity.insert(_connection, definitions)
  }

  public override suspend fun getDefinition(definitionId: String): DefinitionRoomEntity? {
    val _sql: String = "SELECT * FROM definitions WHERE id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, definitionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWord: Int = getColumnIndexOrThrow(_stmt, "word")
        val _columnIndexOfHtmlRep: Int = getColumnIndexOrThrow(_stmt, "htmlRep")
        val _columnIndexOfInternalRep: Int = getColumnIndexOrThrow(_stmt, "internalRep")
        val _columnIndexOfSourceName: Int = getColumnIndexOrThrow(_stmt, "sourceName")
        val _result: DefinitionRoomEntity?
        if (_stmt.step()) {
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
          _result = DefinitionRoomEntity(_tmpId,_tmpWord,_tmpHtmlRep,_tmpInternalRep,_tmpSourceName)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDefinitions(word: String): List<DefinitionRoomEntity> {
    val _sql: String = "SELECT * FROM definitions WHERE word=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, word)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWord: Int = getColumnIndexOrThrow(_stmt, "word")
        val _columnIndexOfHtmlRep: Int = getColumnIndexOrThrow(_stmt, "htmlRep")
        val _columnIndexOfInternalRep: Int = getColumnIndexOrThrow(_stmt, "internalRep")
        val _columnIndexOfSourceName: Int = getColumnIndexOrThrow(_stmt, "sourceName")
        val _result: MutableList<DefinitionRoomEntity> = mutableListOf<DefinitionRoomEntity>()
        while (_stmt.step()) {
          val _item: DefinitionRoomEntity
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
          _item = DefinitionRoomEntity(_tmpId,_tmpWord,_tmpHtmlRep,_tmpInternalRep,_tmpSourceName)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
