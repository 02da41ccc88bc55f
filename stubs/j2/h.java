/*
 * Stand-in for a shortened library name: Glide's DrawableTransitionOptions (a final class there,
 * so it is held here).
 */
package j2;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class h {
    public final DrawableTransitionOptions options = new DrawableTransitionOptions();
}
