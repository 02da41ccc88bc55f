/*
 * Stand-in for a shortened library name: a Room internal that holds a SupportSQLite database in g.
 */
package h1;

public class r_2 {
    public p1.a_2 g;
}
