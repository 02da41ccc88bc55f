/*
 * Holder for view type 0 tiles; binding.b must be a CardView root, and MediaAdapter's bind later
 * reads binding.c from it.
 */
package app.ui2;

import androidx.cardview.widget.CardView;

import g1.z0_2;

public final class CardViewHolder extends z0_2 {

    public final q2.c_2 binding;

    public CardViewHolder(q2.c_2 binding) {
        super((CardView) binding.b);
        this.binding = binding;
    }
}
