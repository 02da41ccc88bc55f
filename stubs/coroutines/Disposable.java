/*
 * Stand-in for a shortened library name: a handle that cancels what it stands for.
 */
package coroutines;

public interface Disposable {
    void cancel();
}
