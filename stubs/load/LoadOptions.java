/*
 * Stand-in for a shortened library name: Glide's load Options; no member of it is used.
 */
package load;

public final class LoadOptions {
}
