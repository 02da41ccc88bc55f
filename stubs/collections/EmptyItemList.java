/*
 * Stand-in for a shortened library name: Kotlin's empty list under a second name.
 */
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyItemList {
    public static final List INSTANCE = CollectionsKt.emptyList();
}
