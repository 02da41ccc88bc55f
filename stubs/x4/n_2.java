/*
 * Stand-in for a shortened library name: kotlin.text.StringsKt (h0 = startsWith, f0 = replace).
 */
package x4;

import kotlin.text.StringsKt;

public final class n_2 {
    public static boolean h0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String f0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
