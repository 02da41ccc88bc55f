/*
 * Stand-in for a shortened library name: kotlin.coroutines.AbstractCoroutineContextElement.
 */
package context;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class BaseContextElement extends AbstractCoroutineContextElement {
    public BaseContextElement(CoroutineContext.Key<?> key) {
        super(key);
    }
}
