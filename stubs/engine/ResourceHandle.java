/*
 * Stand-in for a shortened library name: Glide's Resource (get the value, recycle it).
 */
package engine;

public interface ResourceHandle {
    Object get();

    void recycle();
}
