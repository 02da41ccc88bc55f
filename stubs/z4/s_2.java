/*
 * Stand-in for a shortened library name: kotlinx.coroutines.CoroutineScope.
 */
package z4;

import kotlinx.coroutines.CoroutineScope;

public interface s_2 extends CoroutineScope {
}
