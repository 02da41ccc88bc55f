/*
 * Stand-in for a shortened library name: a library class that GAPS does not identify, as far as
 * its g(int) goes.
 */
package f0;

public interface b_2 {
    void g(int value);
}
