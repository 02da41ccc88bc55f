/*
 * The DAO's query blocks, run on a connection of the app database: variant 1 gives the liked row
 * for an imId or null, 2 the wallpapers whose classification or description contains the text,
 * and 3 one classification's wallpapers.
 */
package app.element.room

import androidx.sqlite.SQLiteConnection

class ElementQuery(private val arg: String, private val variant: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (variant) {
        1 -> query(connection, "SELECT * FROM element WHERE imId = ? AND is_like = 1 LIMIT 1", arg).firstOrNull()
        2 -> query(connection, "SELECT * FROM element WHERE classificationName LIKE '%' || ? || '%' OR description LIKE '%' || ?1 || '%' ORDER BY id", arg)
        else -> query(connection, "SELECT * FROM element WHERE classificationName = ? ORDER BY id", arg)
    }

    private fun query(connection: SQLiteConnection, sql: String, value: String): List<WallpaperData> =
        connection.prepare(sql).use { statement ->
            statement.bindText(1, value)
            buildList { while (statement.step()) add(WallpaperData.read(statement)) }
        }
}
