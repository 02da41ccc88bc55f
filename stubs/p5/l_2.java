/*
 * Stand-in for a shortened library name: androidx.sqlite's execSQL (q), and Room's reads of the
 * foreign-key field mappings (N) and of one index (O), which Room keeps private and are written
 * here from their callers.
 */
package p5;

import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class l_2 {
    public static void q(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    /** One m1.e_2 per row of a PRAGMA foreign_key_list statement: id, seq, from and to. */
    public static List<m1.e_2> N(SQLiteStatement statement) {
        int id = d_2.l(statement, "id");
        int seq = d_2.l(statement, "seq");
        int from = d_2.l(statement, "from");
        int to = d_2.l(statement, "to");
        List<m1.e_2> mappings = new ArrayList<>();
        while (statement.step()) {
            mappings.add(new m1.e_2((int) statement.getLong(id), (int) statement.getLong(seq),
                    statement.getText(from), statement.getText(to)));
        }
        return mappings;
    }

    /** The key columns of an index in their order, or null when PRAGMA index_xinfo lacks a column. */
    public static TableInfo.Index O(SQLiteConnection connection, String name, boolean unique) {
        try (SQLiteStatement statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)")) {
            int seqno = d_2.l(statement, "seqno");
            int cid = d_2.l(statement, "cid");
            int column = d_2.l(statement, "name");
            int desc = d_2.l(statement, "desc");
            if (seqno == -1 || cid == -1 || column == -1 || desc == -1) {
                return null;
            }
            TreeMap<Integer, String> columns = new TreeMap<>();
            TreeMap<Integer, String> orders = new TreeMap<>();
            while (statement.step()) {
                if (statement.getLong(cid) < 0) {
                    continue;
                }
                int position = (int) statement.getLong(seqno);
                columns.put(position, statement.getText(column));
                orders.put(position, statement.getLong(desc) > 0 ? "DESC" : "ASC");
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()),
                    new ArrayList<>(orders.values()));
        }
    }
}
