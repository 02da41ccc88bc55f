/*
 * Stand-in for a shortened library name: Glide's RequestManager for a context (a its Glide, b the
 * context).
 */
package com.bumptech.glide;

import android.content.Context;

public final class l_2 {
    public final Glide a;
    public final RequestManager manager;
    public final Context b;

    public l_2(Glide glide, RequestManager manager, Context context) {
        this.a = glide;
        this.manager = manager;
        this.b = context;
    }
}
