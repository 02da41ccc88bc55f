/*
 * Holds one tag row: tv_tag is looked up once at construction, and the owning TagAdapter is kept
 * so binding can read its selectedIndex.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import com.paperapp.lenscape.R;

import g1.z0_2;

public final class TagViewHolder extends z0_2 {
    public final TagAdapter adapter;
    public final TextView tagView;

    public TagViewHolder(TagAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View found = view.findViewById(R.id.tv_tag);
        q4.h.d(found, "findViewById(...)");
        this.tagView = (TextView) found;
    }
}
