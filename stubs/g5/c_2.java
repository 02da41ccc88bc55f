/*
 * Stand-in for a shortened library name: a coroutines internal handed in beside g5.d_2.
 */
package g5;

public interface c_2 {
}
