/*
 * Stand-in for a shortened library name: kotlin.jvm.internal.Intrinsics under a second name.
 */
package internal;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static void checkParameter(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
