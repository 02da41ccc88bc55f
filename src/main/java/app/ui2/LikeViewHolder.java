/*
 * Holder for the liked layout tiles; binding.b must be the LinearLayout root that MediaAdapter
 * builds for view types other than 0.
 */
package app.ui2;

import android.widget.LinearLayout;

import g1.z0_2;

public final class LikeViewHolder extends z0_2 {

    public final q2.c_2 binding;

    public LikeViewHolder(q2.c_2 binding) {
        super((LinearLayout) binding.b);
        this.binding = binding;
    }
}
