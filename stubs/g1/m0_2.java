/*
 * Stand-in for a shortened library name: RecyclerView.OnFlingListener.
 */
package g1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class m0_2 extends RecyclerView.OnFlingListener {
}
