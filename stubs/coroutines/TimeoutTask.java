/*
 * Stand-in for a shortened library name: the task a Handler-backed dispatcher posts for a timeout.
 */
package coroutines;

public interface TimeoutTask extends Runnable {
}
