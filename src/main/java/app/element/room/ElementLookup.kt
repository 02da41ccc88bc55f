/*
 * Reports whether a row exists for an imId, meaning query variant 1 returned non-null.
 */
package app.element.room

import com.paperapp.lenscape.element.AppDataBase_Impl

class ElementLookup(val elementDao: d_2) {
    suspend fun existsByImId(imId: String): Boolean {
        return com.bumptech.glide.c_2.W(elementDao.b as AppDataBase_Impl, x4.f_2(imId, 1), true, false) != null
    }
}
