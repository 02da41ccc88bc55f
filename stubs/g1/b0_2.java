/*
 * Stand-in for a shortened library name: RecyclerView.Adapter (a() = getItemCount, d(parent) =
 * onCreateViewHolder with one view type, c(holder, position) = onBindViewHolder). Field a stands
 * for the adapter's observable, through which the adapter notifies its changes.
 */
package g1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b0_2 extends RecyclerView.Adapter<z0_2> {
    public final c0_2 a = new c0_2(this);

    public abstract int a();

    public abstract z0_2 d(ViewGroup parent);

    public abstract void c(z0_2 holder, int position);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final z0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }

    @Override
    public final void onBindViewHolder(z0_2 holder, int position) {
        c(holder, position);
    }
}
