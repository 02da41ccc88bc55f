/*
 * Routes clicks from BrowseActivity views to one of three actions chosen by the kind fixed at
 * construction: 0 runs a search, 1 finishes the activity, and any other value empties the search
 * input.
 */
package app.ui;

import android.view.View;

import com.paperapp.lenscape.preview.BrowseActivity;

public final class BrowseClickListener implements View.OnClickListener {
    public final BrowseActivity activity;
    public final int kind;

    public BrowseClickListener(BrowseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BrowseActivity activity = this.activity;
        // Any kind other than 0 or 1 falls to the default, so an unexpected value clears the text
        // rather than failing.
        switch (this.kind) {
            case 0: {
                int marker = BrowseActivity.INIT_MARKER;
                activity.performSearch();
                return;
            }
            case 1: {
                int marker = BrowseActivity.INIT_MARKER;
                activity.finish();
                return;
            }
            default:{
                int marker = BrowseActivity.INIT_MARKER;
                activity.getBinding().searchInput.setText("");
                return;
            }
            
        }
    }
}
