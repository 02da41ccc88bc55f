/*
 * Stand-in for a shortened library name: Kotlin's empty list.
 */
package d4;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    public static final List a_3 = CollectionsKt.emptyList();
}
