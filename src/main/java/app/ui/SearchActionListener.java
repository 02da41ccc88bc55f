/*
 * Lets the keyboard action key on the search field start a BrowseActivity search, reacting only to
 * action ids 3 and 6.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.paperapp.lenscape.preview.BrowseActivity;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final BrowseActivity activity;

    public SearchActionListener(BrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int marker = BrowseActivity.INIT_MARKER;
        // 3 = IME_ACTION_SEARCH, 6 = IME_ACTION_DONE
        if (actionId != 3 && actionId != 6) {
            // Returning false leaves other actions to the field's normal handling; returning true
            // below marks the action as consumed.
            return false;
        }
        this.activity.performSearch();
        return true;
    }
}
