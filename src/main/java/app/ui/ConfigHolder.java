/*
 * Packs an int and an Object into one holder whose meaning depends on the constructor that built
 * it and the interface method later called. As a Transcoder, target is a Bitmap.CompressFormat and
 * kind the quality. As a dialog builder, target is DialogParams and kind the theme id. As a click
 * command, target is a BottomSheetBehavior, and as a toggle listener it is an
 * ImagePreviewActivity. Each method casts target to the type it needs, so calling a method that
 * doesn't match the constructor used throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import accessibility.ViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.paperapp.lenscape.preview.ImagePreviewActivity;

import app.ui2.ToggleListener;

import appcompat.AppDialog;
import appcompat.CheckedListAdapter;
import appcompat.DialogController;
import appcompat.DialogParams;
import appcompat.ListItemClickListener;

import bytes.ByteArrayResource;

import driver.DatabaseWrapper;

import engine.ResourceHandle;

import framework.SqlDatabase;

import kotlin.jvm.internal.Intrinsics;

import load.LoadOptions;

import menu.MenuKeyHandler;

import persistence.OpenHelperCallback;

import transcode.Transcoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class ConfigHolder
        implements ViewCommand, ToggleListener,
        Transcoder {
    /**
     * Holds a compression format, list, open-helper callback, dialog params, bottom sheet behavior
     * or preview activity; the cast in each method fixes which one.
     */
    public final Object target;
    /**
     * Not final because the list constructor can leave it at its default; it serves as quality,
     * cursor index, theme id or a code passed on.
     */
    public int kind;

    public ConfigHolder(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }

    public ConfigHolder(OpenHelperCallback callback,
                        int index) {
        this.target = callback;
        this.kind = index;
    }

    public ConfigHolder(int kind, boolean b) {
        super();
        switch (kind) {
            // Kind 7 sets up the JPEG transcoder at full quality 100 for compressBitmap; the
            // boolean is never read.
            case 7: {
                this.target = Bitmap.CompressFormat.JPEG;
                this.kind = 100;
                break;
            }
            // Any other kind gives a one-element list holding null, with kind 1.
            default: {
                this.kind = 1;
                this.target = Collections.singletonList(null);
                break;
            }
        }
    }

    public ConfigHolder(ArrayList list, int variant) {
        super();
        switch (variant) {
            // Variant 6 leaves kind at its default 0, so both branches start the cursor at 0 over
            // the given list.
            case 6: {
                this.target = list;
                break;
            }
            default: {
                this.kind = 0;
                this.target = list;
                break;
            }
        }
    }

    public ConfigHolder(Context context) {
        // The resolved theme id is kept in kind so createDialog can build the AppDialog with it.
        // The params get a ContextThemeWrapper themed by resolving that id once more.
        int resId = AppDialog.resolveTheme(context, 0);
        this.target = new DialogParams(new ContextThemeWrapper(context, AppDialog.resolveTheme(
                context, resId)));
        this.kind = resId;
    }

    /**
     * Removes the SQLite database file named by fileName, skipping the in-memory name in any
     * letter case and blank names. Failures are logged and swallowed, never thrown.
     */
    public static void deleteDatabaseFile(String fileName) {
        if (fileName.equalsIgnoreCase(":memory:")) {
            return;
        }

        // Trim whitespace from both ends; a blank name is not deleted.
        int start = 0;
        int end = fileName.length() - 1;
        boolean startFound = false;
        // Scans from the front until a character above 32 is found, then from the back. For
        // example, "  a.db " stops at start 2 and end 5, giving "a.db". An all-blank name makes
        // start pass end and yields an empty string.
        while (start <= end) {
            int index;
            if (!startFound) {
                index = start;
            } else {
                index = end;
            }

            boolean isBlank = Intrinsics.compare(fileName.charAt(index), 32) <= 0;
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!isBlank) {
                    break;
                }

                end--;
            }
        }
        // The trimmed text only decides whether to go on; the File deleted below is built from
        // fileName as given.
        if (fileName.subSequence(start, end + 1).toString().length() == 0) {
            return;
        }

        StringBuilder message = new StringBuilder("deleting the database file: ");
        message.append(fileName);
        Log.w("SupportSQLite", message.toString());
        try {
            // Catching Exception keeps the caller's flow going when deletion fails.
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }

    /**
     * Kind acts as a cursor into the list in target, so this is true while it points at an
     * element, e.g. kind 2 with 3 items.
     */
    public boolean hasMore() {
        int size = ((ArrayList<?>) target).size();
        return kind < size;
    }

    /**
     * Wraps the raw database so the OpenHelperCallback from the matching constructor receives its
     * upgrade, with the old and new version numbers passed through unchanged.
     */
    public void enqueueRequest(SqlDatabase database, int oldVersion, int newVersion) {
        OpenHelperCallback callback = (OpenHelperCallback) target;
        DatabaseWrapper wrapper = new DatabaseWrapper(database);
        callback.upgrade(wrapper, oldVersion, newVersion);
    }

    /**
     * Builds an AppDialog with the theme id in kind and copies the collected DialogParams onto its
     * controller. A custom title view takes priority, so title and icon are applied only when none
     * is set.
     */
    public AppDialog createDialog() {
        AppDialog dialog = new AppDialog(((DialogParams) target).context, kind);
        View customTitleView = ((DialogParams) target).customTitleView;
        DialogController controller = dialog.controller;
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            CharSequence title = ((DialogParams) target).title;
            if (title != null) {
                controller.title = title;
                // The title view may not exist yet; the controller field keeps the title until it
                // does.
                TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = ((DialogParams) target).icon;
            if (icon != null) {
                controller.icon = icon;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    // 0 is View.VISIBLE, so the icon view is shown only once an icon is present.
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        // The list view is inflated only when an adapter was supplied; the item layout chosen
        // depends on single-choice mode.
        if (((DialogParams) target).adapter != null) {
            ListView recycleListView = (ListView) ((DialogParams) target).inflater
                    .inflate(controller.listLayout, null);
            int itemLayoutRes = ((DialogParams) target).isSingleChoice ? controller.singleChoiceItemLayout
                    : controller.listItemLayout;
            Object listAdapter = ((DialogParams) target).adapter;
            controller.adapter = listAdapter == null ? new CheckedListAdapter(((DialogParams) target).context,
                    itemLayoutRes, android.R.id.text1, null) : (ListAdapter) listAdapter;
            // The checked item is copied so the controller can mark the preselected row.
            controller.checkedItem = ((DialogParams) target).checkedItem;
            if (((DialogParams) target).onClickListener != null) {
                // Row clicks go through ListItemClickListener, which receives both the params and
                // the controller.
                recycleListView.setOnItemClickListener(new ListItemClickListener((DialogParams) target, controller));
            }
            if (((DialogParams) target).isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so only one row can be checked at a time.
                recycleListView.setChoiceMode(1);
            }
            controller.listView = recycleListView;
        }
        // Every dialog is cancelable, also by touching outside, and starts with no cancel or
        // dismiss listener. Only a key listener from the params is attached.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        MenuKeyHandler onKeyListener = ((DialogParams) target).onKeyListener;
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }

        return dialog;
    }

    /**
     * Passes kind to the behavior's setState and reports the click as handled.
     */
    @Override
    public boolean onClick(View view) {
        ((BottomSheetBehavior) target).setState(kind);
        return true;
    }

    @Override
    public ResourceHandle compressBitmap(ResourceHandle bitmap, LoadOptions options) {
        // Compresses into memory with the format in target and the quality in kind. The input
        // handle is then recycled, since only the bytes are kept.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) bitmap.get()).compress((Bitmap.CompressFormat) target,
                kind,
                byteArrayOutputStream);
        bitmap.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * When the toggle is enabled and the file at the activity's savePath exists, it is recorded as
     * downloadedFile before applyImage runs with kind. Otherwise, if the activity is still applying,
     * applying is cleared and a ResultToastRunnable with code 3 is posted to the UI thread. When
     * not applying, nothing happens.
     */
    @Override
    public void onToggle(boolean enabled) {
        ImagePreviewActivity activity = (ImagePreviewActivity) target;
        File file = new File(activity.savePath);
        if (file.exists() && enabled) {
            activity.downloadedFile = file;
            activity.applyImage(file, kind);
            return;
        }
        if (!activity.isApplying())
            return;
        activity.setApplying(false);
        activity.runOnUiThread(new ResultToastRunnable(activity, 3));
    }
}
