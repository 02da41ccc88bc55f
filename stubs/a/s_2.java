/*
 * Stand-in for a shortened library name: kotlin.jvm.functions.Function0, whose invoke is a.
 */
package a;

import kotlin.jvm.functions.Function0;

public interface s_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
