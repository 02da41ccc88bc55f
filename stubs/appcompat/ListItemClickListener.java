/*
 * Stand-in for a shortened library name: the row-click listener of AppCompat's alert list; it marks
 * the row checked and hands it to the params' listener.
 */
package appcompat;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    private final DialogParams params;
    private final DialogController controller;

    public ListItemClickListener(DialogParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        controller.checkedItem = position;
        params.onClickListener.onClick(null, position);
    }
}
