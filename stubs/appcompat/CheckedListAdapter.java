/*
 * Stand-in for a shortened library name: AppCompat's CheckedItemAdapter.
 */
package appcompat;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public final class CheckedListAdapter extends ArrayAdapter<CharSequence> {
    public CheckedListAdapter(Context context, int resource, int textViewResourceId, List<CharSequence> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
