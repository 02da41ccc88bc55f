/*
 * Reports whether a row exists for an imId, meaning query variant 1 returned non-null.
 */
package app.element.room

import androidx.room.util.performBlocking

class ElementLookup(@JvmField val elementDao: ElementDaoImpl) {
    suspend fun existsByImId(imId: String): Boolean {
        return performBlocking(elementDao.database, true, false, ElementQuery(imId, 1)) != null
    }
}
