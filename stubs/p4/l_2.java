/*
 * Stand-in for a shortened library name: kotlin.jvm.functions.Function1, whose invoke is g.
 */
package p4;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object g(Object value);

    @Override
    default Object invoke(Object value) {
        return g(value);
    }
}
