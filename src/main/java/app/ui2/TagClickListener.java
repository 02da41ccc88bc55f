/*
 * Moves the selection of a TagAdapter to the clicked row and reports the chosen TagFilterItem and
 * its index to the adapter's callback; clicking the row already selected does nothing.
 */
package app.ui2;

import android.view.View;

import app.ui.TagSelectionCallback;

import g1.c0_2;

public final class TagClickListener implements View.OnClickListener {
    public final TagAdapter adapter;
    public final int position;
    public final TagFilterItem tag;

    public TagClickListener(TagAdapter adapter, int position, TagFilterItem tag) {
        this.adapter = adapter;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        TagAdapter adapter = this.adapter;
        c0_2 observable = adapter.a;
        int previous = adapter.selectedIndex;
        int position = this.position;
        // selectedIndex is stored before c is called with the old and new index; e.g. moving from
        // 2 to 5 calls c(2), c(5), then invoke(tag, 5).
        if (previous != position) {
            adapter.selectedIndex = position;
            observable.c(previous);
            observable.c(position);
            TagSelectionCallback listener = adapter.listener;
            Integer index = position;
            listener.invoke(this.tag, index);
        }
    }
}
