/*
 * Stand-in for a shortened library name: kotlin.text.StringsKt (u0 = trim, n0 = indexOfAny).
 */
package x4;

import kotlin.text.StringsKt;

public final class e_2 {
    public static CharSequence u0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static int n0(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }
}
