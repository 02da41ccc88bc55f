/*
 * The DAO of the `element` table. Its queries are the blocks in ElementQuery and QueryTask; here is the
 * batch insert, UpdateCallback's default kind, which skips null entries and rows whose imId exists.
 */
package app.element.room;

import androidx.room.util.DBUtil;

import com.paperapp.lenscape.element.AppDataBase_Impl;

import java.util.ArrayList;

import app.ui.UpdateCallback;

public final class ElementDaoImpl {
    public final AppDataBase_Impl database;

    public ElementDaoImpl(AppDataBase_Impl database) {
        this.database = database;
    }

    public void insertAll(ArrayList<WallpaperData> elements) {
        DBUtil.performBlocking(database, false, true, new UpdateCallback(this, elements));
    }
}
