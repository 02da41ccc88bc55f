/*
 * Stand-in for a shortened library name: Kotlin's closeFinally for Closeable (j) and AutoCloseable
 * (k), and Room's column index by name (l, -1 when absent).
 */
package p5;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.io.Closeable;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.io.CloseableKt;

public final class d_2 {
    public static void j(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void k(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }

    public static int l(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndex(statement, name);
    }
}
