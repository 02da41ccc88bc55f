/*
 * Stand-in for a shortened library name: a coroutines internal that is told a cause (or null).
 */
package g5;

public interface d_2 {
    void e(Throwable cause);
}
