/*
 * Runs one element query chosen by caseId and posts its result: case 0 posts an existence check to
 * viewModel.isLiked, case 1 posts variant 3 to wallpapers, and any other case posts variant 2 to searchResults. It
 * runs as the block of a coroutine launched on the view model's scope.
 */
package app.element.room

import android.util.Log
import androidx.room.util.performBlocking
import kotlinx.coroutines.CoroutineScope

class SearchCoroutine(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        when (caseId) {
            0 -> {
                viewModel.isLiked.postValue(viewModel.repository.existsByImId(query))
            }

            1 -> {
                viewModel.wallpapers.postValue(
                    performBlocking(viewModel.repository.elementDao.database, true, false, ElementQuery(query, 3)) as List<WallpaperData>
                )
            }

            else -> {
                // Only this case catches failures, posting an empty list and logging. In cases 0 and
                // 1, exceptions reach the caller.
                try {
                    viewModel.searchResults.postValue(
                        performBlocking(viewModel.repository.elementDao.database, true, false, ElementQuery(query, 2)) as List<WallpaperData>
                    )
                } catch (e: Exception) {
                    viewModel.searchResults.postValue(emptyList())
                    Log.e("Search", "Search failed", e)
                }
            }
        }
    }
}
