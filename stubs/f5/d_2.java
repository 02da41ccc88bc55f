/*
 * Stand-in for a shortened library name: kotlinx.coroutines' Dispatchers.IO.
 */
package f5;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();
}
