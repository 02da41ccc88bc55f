/*
 * The app's Room database: one table, `element`, created and checked by ElementDbOpenDelegate.
 */
package com.paperapp.lenscape.element;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;

import kotlin.jvm.JvmClassMappingKt;

import app.element.room.ElementDaoImpl;
import app.element.room.ElementDbOpenDelegate;
import persistence.ChangeTracker;

public final class AppDataBase_Impl extends RoomDatabase {
    /**
     * The DAO and the tracker both get this instance. They are created during construction, before
     * Room opens the database.
     */
    private final ElementDaoImpl elementDao = new ElementDaoImpl(this);
    private final ChangeTracker tracker = new ChangeTracker(this, "element");

    public static AppDataBase_Impl create(Context context, String name) {
        // The constructor reference is the factory the builder calls. allowMainThreadQueries lets
        // DApp run its startup insert on the main thread.
        return new RoomDatabase.Builder<>(JvmClassMappingKt.getKotlinClass(AppDataBase_Impl.class), name, AppDataBase_Impl::new, context)
                .allowMainThreadQueries().build();
    }

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        // Room calls this when it opens the database. ElementDbOpenDelegate creates and checks the
        // element table.
        return new ElementDbOpenDelegate(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views mapped to tables. Only
        // "element" is tracked, so only writes to it notify observers.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "element");
    }

    @Override
    public void clearAllTables() {
        // false tells Room the schema has no foreign keys, so it deletes element's rows without
        // switching foreign-key checks off and back on.
        performClear(false, "element");
    }

    /** Prepares the invalidation tracker on a newly opened connection (the open step's work). */
    public void initTracker(SQLiteConnection connection) {
        // This has to run on each newly opened connection before writes to element can be noticed
        // by the tracker.
        internalInitInvalidationTracker(connection);
    }

    public ElementDaoImpl getElementDao() {
        return elementDao;
    }

    public ChangeTracker getTracker() {
        return tracker;
    }
}
