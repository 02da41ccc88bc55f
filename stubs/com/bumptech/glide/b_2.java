/*
 * Stand-in for a shortened library name: Glide.with(context).
 */
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public static l_2 c(Context context) {
        return new l_2(Glide.get(context), Glide.with(context), context);
    }
}
