/*
 * Stand-in for a shortened library name: RecyclerView.ViewHolder (field a = itemView).
 */
package g1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class z0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public z0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
