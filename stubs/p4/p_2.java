/*
 * Stand-in for a shortened library name: kotlin.jvm.functions.Function2, whose invoke is e.
 */
package p4;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object e(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
