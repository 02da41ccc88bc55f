/*
 * Stand-in for a shortened library name: one row of Room's foreign-key field mappings (a id,
 * b sequence, c from column, d to column), which Room keeps private.
 */
package m1;

public final class e_2 {
    public final int a;
    public final int b;
    public final String c;
    public final String d;

    public e_2(int id, int sequence, String from, String to) {
        this.a = id;
        this.b = sequence;
        this.c = from;
        this.d = to;
    }
}
