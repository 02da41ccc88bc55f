/*
 * The suspend block that stores a wallpaper's favourite flag in the database.
 */
package app.element.room

import androidx.room.util.performBlocking
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FavoriteUpdate(
    private val wallpaper: WallpaperData,
    private val viewModel: SearchViewModel,
    completion: Continuation<*>?,
    arity: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Room's performBlocking runs the block on a writable connection (false means not
        // read-only) inside a transaction (true), so the update is committed as one unit.
        performBlocking(viewModel.repository.elementDao.database, false, true) { connection ->
            connection.prepare("UPDATE element SET is_like = ? WHERE imId = ?").use { statement ->
                statement.bindLong(1, if (wallpaper.favorite) 1L else 0L)
                // Every row with this imId is updated. The batch insert skips an imId that is
                // already stored, so normally one row matches.
                statement.bindText(2, wallpaper.imId)
                // step() runs the UPDATE once. If no row has this imId, nothing changes and no
                // error is raised.
                statement.step()
            }
        }
    }
}
