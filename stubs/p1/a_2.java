/*
 * Stand-in for a shortened library name: androidx.sqlite's SupportSQLiteDatabase.
 */
package p1;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface a_2 extends SupportSQLiteDatabase {
}
