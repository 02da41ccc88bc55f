/*
 * Keeps BrowseActivity.query in step with the search field on every edit, and shows the clear
 * button only while that processed text is non-empty. The before and after callbacks do nothing
 * beyond calling q4.h.e.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.paperapp.lenscape.preview.BrowseActivity;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final BrowseActivity activity;

    public SearchTextWatcher(BrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        q4.h.e(text, "s");
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        q4.h.e(text, "s");
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        q4.h.e(text, "s");
        // query holds the result of StringsKt.trim on the text, not the raw text, and the button test
        // below uses that same value.
        String query = StringsKt.trim(text.toString()).toString();
        BrowseActivity activity = this.activity;
        activity.query = query;
        // Show the clear button only while there is text
        if (query.length() > 0) {
            activity.getBinding().clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.getBinding().clearButton.setVisibility(View.GONE);
        }
    }
}
