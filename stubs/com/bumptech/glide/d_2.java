/*
 * Stand-in for a shortened library name: ViewBindings.findChildViewById, the first view with the id
 * among a layout's descendants (the root itself excluded), or null.
 */
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

public final class d_2 {
    public static View r(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
