/*
 * Holds the app database that tracking live data run their queries on.
 */
package app.element.room;

import com.paperapp.lenscape.element.AppDataBase_Impl;

public final class LiveDataContainer {
    public final AppDataBase_Impl database;

    public LiveDataContainer(AppDataBase_Impl database) {
        this.database = database;
    }
}
