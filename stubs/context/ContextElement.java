/*
 * Stand-in for a shortened library name: a coroutine-context element that handles exceptions.
 */
package context;

import kotlin.coroutines.CoroutineContext;

public interface ContextElement extends CoroutineContext.Element {
}
