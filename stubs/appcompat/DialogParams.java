/*
 * Stand-in for a shortened library name: AppCompat's AlertController.AlertParams, what a dialog
 * builder collects.
 */
package appcompat;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import menu.MenuKeyHandler;

/**
 * Holds fewer fields than AppCompat's AlertController.AlertParams; in particular there is no
 * cancelable flag, which the AlertParams constructor sets to true.
 */
public final class DialogParams {
    public final Context context;
    public final LayoutInflater inflater;
    public View customTitleView;
    public CharSequence title;
    public Drawable icon;
    public ListAdapter adapter;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    public DialogInterface.OnClickListener onClickListener;
    public MenuKeyHandler onKeyListener;

    public DialogParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
