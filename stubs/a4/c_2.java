/*
 * Stand-in for a shortened library name: a kotlin.jvm.functions.Function1, whose invoke is g.
 */
package a4;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object> {
    Object g(Object value);

    @Override
    default Object invoke(Object value) {
        return g(value);
    }
}
