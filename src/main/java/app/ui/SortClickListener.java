/*
 * A single click handler for the sort screen whose mode picks the action: modes 0 and 1 apply that
 * sort order, and any other mode opens BrowseActivity.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.paperapp.lenscape.preview.BrowseActivity;
import com.paperapp.lenscape.preview.SortActivity;

public final class SortClickListener implements View.OnClickListener {
    public final int mode;
    public final SortActivity activity;
    public SortClickListener(SortActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int sortMode = SortActivity.MODE;
                // A sort runs only when more than clickInterval ms have passed since the last
                // accepted click. With an interval of 500 and a last click 400 ms ago, the click
                // is ignored. The timestamp changes only on accepted clicks, so rapid taps don't
                // push the window forward.
                if (System.currentTimeMillis() - activity.lastClickTime > activity.clickInterval) {
                    activity.applySort(0);
                    activity.lastClickTime = System.currentTimeMillis();
                    return;
                }
                return;
            }
            case 1: {
                int sortMode = SortActivity.MODE;
                if (System.currentTimeMillis() - activity.lastClickTime > activity.clickInterval) {
                    activity.applySort(1);
                    activity.lastClickTime = System.currentTimeMillis();
                    return;
                }
                return;
            }
            // Opening the browse screen has no rate limit.
            default: {
                int sortMode = SortActivity.MODE;
                Log.d("ClickTest", "RelativeLayout被点击了");
                Intent intent = new Intent(activity, BrowseActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
