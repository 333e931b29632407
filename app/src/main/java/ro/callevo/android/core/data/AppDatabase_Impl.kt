/*
 * Implements the app's Room database over two tables, definitions and dayWords, and hands out one
 * lazily built DAO of each kind. The open delegate creates the schema on a fresh file, writes the
 * identity hash into room_master_table, turns on foreign keys at every open, and checks the live
 * tables against the expected columns, foreign key and index. The invalidation tracker watches
 * both tables, so queries observing them are told of writes; clearAllTables empties both.
 */
@file:Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")

package ro.callevo.android.core.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

import ro.callevo.android.day.data.datasource.DayWordDatabaseDao
import ro.callevo.android.day.data.datasource.DayWordDatabaseDao_Impl
import ro.callevo.android.definition.data.datasource.DefinitionDatabaseDao
import ro.callevo.android.definition.data.datasource.DefinitionDatabaseDao_Impl

/**
 * Written by hand in the form Room's processor gives, since the processor is not run: the schema
 * of DefinitionRoomEntity and DayWordRoomEntity, and the two DAO implementations.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * lazy's default locking builds the DAO once even when several threads ask first, and every
   * definitionDao call then returns that same object.
   */
  private val _definitionDatabaseDao: Lazy<DefinitionDatabaseDao> = lazy {
    DefinitionDatabaseDao_Impl(this)
  }

  /**
   * The day-word DAO follows the same rule: one instance, built on first use.
   */
  private val _dayWordDatabaseDao: Lazy<DayWordDatabaseDao> = lazy {
    DayWordDatabaseDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version. The two hash strings must equal the one written
    // into room_master_table below, and Room refuses to open an existing file whose stored hash
    // differs.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "4f7597b683f1d25a339e473ed3184b94", "4f7597b683f1d25a339e473ed3184b94") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS makes this harmless on a file that already has the table; id is the sole
        // primary key, and word is the only other required column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `definitions` (`id` TEXT NOT NULL, `word` TEXT NOT NULL, `htmlRep` TEXT, `internalRep` TEXT, `sourceName` TEXT, PRIMARY KEY(`id`))")
        // word is the primary key, so there is one row per word whatever its date. Once foreign
        // keys are on, definitionId must name an existing definitions row, so a definition has to
        // be stored before its day word, and with NO ACTION a still-referenced definition cannot
        // be deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dayWords` (`word` TEXT NOT NULL, `date` INTEGER NOT NULL, `definitionId` TEXT NOT NULL, `imageUrl` TEXT, `reason` TEXT, PRIMARY KEY(`word`), FOREIGN KEY(`definitionId`) REFERENCES `definitions`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // The index name and column must match the Index built in onValidateSchema, or validation
        // fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_dayWords_definitionId` ON `dayWords` (`definitionId`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one hash row, whatever was there before.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f7597b683f1d25a339e473ed3184b94')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Used when Room rebuilds the file destructively, so all cached definitions and day words
        // are lost.
        connection.execSQL("DROP TABLE IF EXISTS `definitions`")
        connection.execSQL("DROP TABLE IF EXISTS `dayWords`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // SQLite leaves foreign keys off per connection by default; without this, the dayWords
        // reference to definitions is not enforced.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the invalidation tracker on this connection, so writes to the tracked tables
        // reach observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Drops full-text sync triggers before migrating; this schema has no FTS tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDefinitions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, SQL type, notNull, primary key position (1 for the sole key
        // column, 0 otherwise), default value and origin; each must mirror the CREATE TABLE
        // statement above.
        _columnsDefinitions.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDefinitions.put("word", TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDefinitions.put("htmlRep", TableInfo.Column("htmlRep", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDefinitions.put("internalRep", TableInfo.Column("internalRep", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDefinitions.put("sourceName", TableInfo.Column("sourceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // definitions has no foreign keys or indices, hence the two empty sets.
        val _infoDefinitions: TableInfo = TableInfo("definitions", _columnsDefinitions, mutableSetOf(), mutableSetOf())
        val _existingDefinitions: TableInfo = read(connection, "definitions")
        // On a mismatch, the failed result carries the expected and found shapes for Room's error
        // message, and the database is not used.
        if (!_infoDefinitions.equals(_existingDefinitions)) {
          return RoomOpenDelegate.ValidationResult(false, "definitions(ro.callevo.android.definition.data.model.DefinitionRoomEntity).\n Expected:\n" + _infoDefinitions + "\n Found:\n" + _existingDefinitions)
        }
        val _columnsDayWords: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDayWords.put("word", TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDayWords.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDayWords.put("definitionId", TableInfo.Column("definitionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDayWords.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDayWords.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDayWords: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are the parent table, the on-delete and on-update actions, the child
        // columns and the parent columns, and they must agree with the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysDayWords.add(TableInfo.ForeignKey("definitions", "NO ACTION", "NO ACTION", listOf("definitionId"), listOf("id")))
        val _indicesDayWords: MutableSet<TableInfo.Index> = mutableSetOf()
        // The index is not unique and has one ascending column.
        _indicesDayWords.add(TableInfo.Index("index_dayWords_definitionId", false, listOf("definitionId"), listOf("ASC")))
        val _infoDayWords: TableInfo = TableInfo("dayWords", _columnsDayWords, _foreignKeysDayWords, _indicesDayWords)
        val _existingDayWords: TableInfo = read(connection, "dayWords")
        if (!_infoDayWords.equals(_existingDayWords)) {
          return RoomOpenDelegate.ValidationResult(false, "dayWords(ro.callevo.android.day.data.model.DayWordRoomEntity).\n Expected:\n" + _infoDayWords + "\n Found:\n" + _existingDayWords)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because no FTS shadow tables or views depend on these tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Both tables are tracked, so a write to either notifies observers of queries that read it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "definitions", "dayWords")
  }

  public override fun clearAllTables() {
    // true declares that foreign keys are in use, so Room clears with them suspended and the
    // dayWords reference cannot block deleting definitions.
    super.performClear(true, "definitions", "dayWords")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lists, per DAO, the type converter classes that DAO needs.
    _typeConvertersMap.put(DefinitionDatabaseDao::class, DefinitionDatabaseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DayWordDatabaseDao::class, DayWordDatabaseDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migrations, so any schema change past version 3 needs a hand-written
   * Migration or a destructive fallback.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun definitionDao(): DefinitionDatabaseDao = _definitionDatabaseDao.value

  public override fun dayWordDao(): DayWordDatabaseDao = _dayWordDatabaseDao.value
}
