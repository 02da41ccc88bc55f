package app.element.room

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.SQLiteConnection
import com.paperapp.lenscape.element.AppDataBase_Impl
import p5.l_2
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

/**
 * The first hash given to the superclass is the same one createAllTables writes into
 * room_master_table, so both
 * must change together whenever the schema changes.
 */
class ElementDbOpenDelegate(val database: AppDataBase_Impl) :
    RoomOpenDelegate(1, "b6297270b231236face6a515868fd529", "46bb3c6796bc0d711cb93e1700363068") {

    // Creates the schema and records its identity hash.
    override fun createAllTables(connection: SQLiteConnection) {
        l_2.q(connection, "CREATE TABLE IF NOT EXISTS `element` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classificationName` TEXT NOT NULL, `imId` TEXT NOT NULL, `description` TEXT NOT NULL, `fullUrl` TEXT NOT NULL, `previewUrl1080` TEXT NOT NULL, `previewUrl400` TEXT NOT NULL, `previewUrl200` TEXT NOT NULL, `is_like` INTEGER NOT NULL, `isDownload` INTEGER NOT NULL)")
        l_2.q(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_element_imId` ON `element` (`imId`)")
        l_2.q(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 together with OR REPLACE keeps a single identity row, even if this runs
        // again.
        l_2.q(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6297270b231236face6a515868fd529')")
    }

    // Drops all tables.
    override fun dropAllTables(connection: SQLiteConnection) {
        // Only `element` is dropped, and room_master_table is left in place.
        l_2.q(connection, "DROP TABLE IF EXISTS `element`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    // Prepares the invalidation tracker on the opened connection.
    override fun onOpen(connection: SQLiteConnection) {
        database.initTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    // Drops the FTS content sync triggers before a migration.
    override fun onPreMigrate(connection: SQLiteConnection) {
        // All trigger names are read before any DROP runs, so the sqlite_master cursor is closed
        // before the schema changes.
        val triggerNamesList = mutableListOf<String>()
        connection
            .prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")
            .use { stmt ->
                while (stmt.step()) {
                    triggerNamesList += stmt.getText(0)
                }
            }
        for (triggerName in triggerNamesList) {
            // Triggers that fail the startsWith test against room_fts_content_sync_ are kept.
            if (!triggerName.startsWith("room_fts_content_sync_", false)) continue
            l_2.q(connection, "DROP TRIGGER IF EXISTS $triggerName")
        }
    }

    // Compares the expected `element` table with the one found in the database.
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // In the expected layout every column is NOT NULL, has no default, and only id has
        // primary-key position 1. The last argument is 1 here and 2 for columns read back from the
        // database.
        val _columnsElement: MutableMap<String, Column> = HashMap(10)
        _columnsElement.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsElement.put("classificationName", Column("classificationName", "TEXT", true, 0, null, 1))
        _columnsElement.put("imId", Column("imId", "TEXT", true, 0, null, 1))
        _columnsElement.put("description", Column("description", "TEXT", true, 0, null, 1))
        _columnsElement.put("fullUrl", Column("fullUrl", "TEXT", true, 0, null, 1))
        _columnsElement.put("previewUrl1080", Column("previewUrl1080", "TEXT", true, 0, null, 1))
        _columnsElement.put("previewUrl400", Column("previewUrl400", "TEXT", true, 0, null, 1))
        _columnsElement.put("previewUrl200", Column("previewUrl200", "TEXT", true, 0, null, 1))
        _columnsElement.put("is_like", Column("is_like", "INTEGER", true, 0, null, 1))
        _columnsElement.put("isDownload", Column("isDownload", "INTEGER", true, 0, null, 1))
        val _foreignKeysElement: MutableSet<ForeignKey> = HashSet(0)
        val _indicesElement: MutableSet<Index> = HashSet(1)
        // This mirrors the unique index on imId that createAllTables creates, with ASC as its order.
        _indicesElement.add(Index("index_element_imId", true, Arrays.asList("imId"), Arrays.asList("ASC")))
        val _infoElement: TableInfo =
            TableInfo("element", _columnsElement, _foreignKeysElement, _indicesElement)
        // A missing table returns no rows, which gives an empty column map.
        val existingColumns: Map<String, Column> = connection.prepare("PRAGMA table_info(`element`)").use { stmt ->
            if (!stmt.step()) {
                return@use emptyMap()
            }
            val nameIndex = p5.d_2.l(stmt, "name")
            val typeIndex = p5.d_2.l(stmt, "type")
            val notNullIndex = p5.d_2.l(stmt, "notnull")
            val primaryKeyIndex = p5.d_2.l(stmt, "pk")
            val defaultValueIndex = p5.d_2.l(stmt, "dflt_value")
            buildMap<String, Column> {
                do {
                    val name = stmt.getText(nameIndex)
                    val type = stmt.getText(typeIndex)
                    val notNull = stmt.getLong(notNullIndex) != 0L
                    // pk is the column's 1-based position in the primary key and 0 otherwise. For
                    // `id` it is 1.
                    val primaryKeyPosition = stmt.getLong(primaryKeyIndex).toInt()
                    val defaultValue = if (stmt.isNull(defaultValueIndex)) null else stmt.getText(defaultValueIndex)
                    put(name, Column(name, type, notNull, primaryKeyPosition, defaultValue, 2))
                } while (stmt.step())
            }
        }
        val existingForeignKeys: Set<ForeignKey> = connection.prepare("PRAGMA foreign_key_list(`element`)").use { stmt ->
            val idIndex = p5.d_2.l(stmt, "id")
            val seqIndex = p5.d_2.l(stmt, "seq")
            val tableIndex = p5.d_2.l(stmt, "table")
            val onDeleteIndex = p5.d_2.l(stmt, "on_delete")
            val onUpdateIndex = p5.d_2.l(stmt, "on_update")
            // reset() rewinds the statement after l_2.N has read from it, so the loop below starts
            // again at the first row.
            val fieldMappings = l_2.N(stmt)
            stmt.reset()
            buildSet<ForeignKey> {
                while (stmt.step()) {
                    // Only the first row of each foreign key carries its table and actions.
                    if (stmt.getLong(seqIndex) != 0L) continue
                    val id = stmt.getLong(idIndex).toInt()
                    val columns = ArrayList<String>()
                    val referenceColumns = ArrayList<String>()
                    // A multi-column key collects every mapping with the same id. For example, id
                    // 0 with rows at seq 0 and 1 gives two columns.
                    for (mapping in fieldMappings.filter { (it as m1.e_2).a == id }) {
                        val fieldMapping = mapping as m1.e_2
                        columns.add(fieldMapping.c)
                        referenceColumns.add(fieldMapping.d)
                    }
                    add(ForeignKey(stmt.getText(tableIndex), stmt.getText(onDeleteIndex), stmt.getText(onUpdateIndex), columns, referenceColumns))
                }
            }
        }
        val existingIndices: Set<Index>? = connection.prepare("PRAGMA index_list(`element`)").use { stmt ->
            val nameIndex = p5.d_2.l(stmt, "name")
            val originIndex = p5.d_2.l(stmt, "origin")
            val uniqueIndex = p5.d_2.l(stmt, "unique")
            // If index_list lacks any needed column, the indices become null rather than an empty
            // set.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                return@use null
            }
            buildSet<Index> {
                while (stmt.step()) {
                    // Only indices created by CREATE INDEX are compared.
                    if ("c" != stmt.getText(originIndex)) continue
                    // A single index whose details l_2.O can't supply turns the whole set into
                    // null.
                    val index = l_2.O(connection, stmt.getText(nameIndex), stmt.getLong(uniqueIndex) == 1L)
                        ?: return@use null
                    add(index)
                }
            }
        }
        val _existingElement: TableInfo = TableInfo("element", existingColumns, existingForeignKeys, existingIndices)
        // On a mismatch the result carries both layouts as text along with the false flag.
        if (!_infoElement.equals(_existingElement)) {
            return ValidationResult(false, "element(com.paperapp.lenscape.element.Element).\n Expected:\n" + _infoElement + "\n Found:\n" + _existingElement)
        }
        return ValidationResult(true, null)
    }
}
