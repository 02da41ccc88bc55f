/*
 * Stand-in for a shortened library name: kotlin.jvm.internal.markers.KMappedMarker.
 */
package r4;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface a_2 extends KMappedMarker {
}
