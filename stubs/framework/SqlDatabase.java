/*
 * Stand-in for a shortened library name: the raw framework database that SupportSQLite wraps.
 */
package framework;

import android.database.sqlite.SQLiteDatabase;

public final class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}
