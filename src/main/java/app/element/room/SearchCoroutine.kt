/*
 * Runs one element query chosen by caseId and posts its result: case 0 posts an existence check to
 * viewModel.j, case 1 posts variant 3 to h_2, and any other case posts variant 2 to i.
 */
package app.element.room

import android.util.Log
import com.paperapp.lenscape.element.AppDataBase_Impl

class SearchCoroutine(
    private val viewModel: h,
    private val query: String,
    private val caseId: Int
) {
    suspend fun execute() {
        when (caseId) {
            0 -> {
                viewModel.j.h(viewModel.d().existsByImId(query))
            }

            1 -> {
                viewModel.h_2.h(
                    com.bumptech.glide.c_2.W(viewModel.d().elementDao.b as AppDataBase_Impl, x4.f_2(query, 3), true, false)
                )
            }

            else -> {
                // Only this case catches failures, posting d4.p_2.a_3 and logging. In cases 0 and
                // 1, exceptions reach the caller.
                try {
                    viewModel.i.h(
                        com.bumptech.glide.c_2.W(viewModel.d().elementDao.b as AppDataBase_Impl, x4.f_2(query, 2), true, false)
                    )
                } catch (e: Exception) {
                    viewModel.i.h(d4.p_2.a_3)
                    Log.e("Search", "Search failed", e)
                }
            }
        }
    }
}
