/*
 * Stand-in for a shortened library name: Glide's RequestOptions; its argument-less f is taken as
 * centerCrop.
 */
package r2;

import com.bumptech.glide.request.RequestOptions;

public final class e_2 extends RequestOptions {
    public RequestOptions f() {
        return centerCrop();
    }
}
