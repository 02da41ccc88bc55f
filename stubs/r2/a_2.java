/*
 * Stand-in for a shortened library name: Glide's BaseRequestOptions, as the request that a
 * transition is set on.
 */
package r2;

public interface a_2 {
    Object r(j2.h transition);
}
