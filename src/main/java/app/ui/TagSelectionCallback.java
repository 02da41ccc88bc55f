/*
 * A two-argument callback switched on kind. Kind 0 handles a tag chosen in
 * ClassificationFragment's tag list. Any other kind searches a CharSequence from a start index for
 * the chars held as target.
 */
package app.ui;

import android.util.Log;

import app.ui2.TagFilterItem;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class TagSelectionCallback implements Function2 {
    public final Object target;
    public final int kind;

    public TagSelectionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object item, Object position) {
        switch (this.kind) {
            case 0:
                ClassificationFragment fragment = (ClassificationFragment) target;



                TagFilterItem selectedTag = (TagFilterItem) item;
                int tagPosition = ((Number) position).intValue();
                q4.h.e(selectedTag, "selectedTag");

                // Get the stored tag name directly
                String tagName = selectedTag.name;

                Log.d("ClassificationFragment00", "Selected tag: " + tagName);
                // The selection is applied at once. Only the scroll waits while the tag list is
                // moving: it is kept in pendingScrollPosition, and TagScrollListener runs it when
                // the state returns to 0.
                fragment.selectTag(tagName);

                // Scroll now, or defer until the tag list stops scrolling
                if (fragment.scrollDeferred) {
                    fragment.pendingScrollPosition = tagPosition;
                } else {
                    fragment.smoothScrollToPosition(tagPosition);
                }
                return kotlin.Unit.INSTANCE;

            default:
                char[] delimiters = (char[]) target;
                CharSequence text = (CharSequence) item;
                int startIndex = ((Number) position).intValue();
                q4.h.e(text, "$this$DelimitedRangesSequence");
                // A negative index from StringsKt.indexOfAny gives null; otherwise, for example, an index of
                // 5 gives Pair(5, 1).
                int index = StringsKt.indexOfAny(text, delimiters, startIndex, false);
                return index < 0 ? null: new kotlin.Pair(index, 1);

        }
    }
}
