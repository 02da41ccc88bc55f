/*
 * Stand-in for a shortened library name: AppCompat's AlertController, the fields a built dialog
 * shows.
 */
package appcompat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public final class DialogController {
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public ImageView iconView;
    // A public layout whose root is a ListView, as AppCompat's select_dialog_material is.
    public int listLayout = android.R.layout.expandable_list_content;
    public int listItemLayout = android.R.layout.select_dialog_item;
    public int singleChoiceItemLayout = android.R.layout.select_dialog_singlechoice;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
}
