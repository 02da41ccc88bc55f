/*
 * Stand-in for a shortened library name: AppCompat's AlertDialog, with its controller (AppCompat
 * keeps AlertController package-private). resolveTheme follows AlertDialog.resolveDialogTheme.
 */
package appcompat;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;

public final class AppDialog extends Dialog {
    public final DialogController controller = new DialogController();

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static int resolveTheme(Context context, int resId) {
        if (((resId >>> 24) & 0xFF) >= 1) {
            return resId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }
}
