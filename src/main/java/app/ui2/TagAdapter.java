/*
 * Shows a list of TagFilterItem rows with one index highlighted; c styles each row from
 * selectedIndex and attaches a TagClickListener, which changes that index and informs listener.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.TagSelectionCallback;

import com.paperapp.lenscape.R;

import g1.b0_2;
import g1.z0_2;

import java.util.ArrayList;
import java.util.List;

public final class TagAdapter extends b0_2 {
    /**
     * Starts at 0, so the first tag shows as selected before any click; it is an adapter position,
     * not a tag id.
     */
    public int selectedIndex;
    public final List tags;
    public final TagSelectionCallback listener;

    public TagAdapter(ArrayList tagList, TagSelectionCallback listener) {
        q4.h.e(tagList, "tagList");
        // The caller's list is kept, not copied, so later changes to it show up in a() and c.
        this.tags = (List) tagList;
        this.listener = listener;
    }

    @Override
    public final int a() {
        return this.tags.size();
    }

    @Override
    public final z0_2 d(ViewGroup parent) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_each_tag, parent, false);
        q4.h.b(itemView);
        return new TagViewHolder(this, itemView);
    }

    @Override
    public final void c(z0_2 holder, int position) {
        TagViewHolder viewHolder = (TagViewHolder) holder;
        TagFilterItem tagItem = (TagFilterItem) this.tags.get(position);
        View itemView = viewHolder.a;
        q4.h.e(tagItem, "tagItem");
        TextView tagView = viewHolder.tagView;
        tagView.setText(tagItem.name);
        TagAdapter adapter = viewHolder.adapter;
        // The selected row gets the filled background and green_1 text; every other row gets the
        // empty background and black text, which also resets reused holders that were last bound
        // as selected.
        if (position == adapter.selectedIndex) {
            tagView.setBackgroundResource(R.drawable.tag_full_bg);
            tagView.setTextColor(itemView.getContext().getColor(R.color.green_1));
        } else {
            tagView.setBackgroundResource(R.drawable.tag_null_bg);
            tagView.setTextColor(itemView.getContext().getColor(R.color.black));
        }

        tagView.setOnClickListener(new TagClickListener(adapter, position, tagItem));
    }
}
