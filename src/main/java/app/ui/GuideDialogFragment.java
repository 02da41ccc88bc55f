/*
 * Dialog that lets the user pick where a wallpaper goes: home screen, lock screen or both. The
 * view builder checks its rows and buttons, keeps them in binding, and gives each one an
 * OptionClickListener with action 0 to 4. Those listeners either write selectedOption and call
 * updateOptionSelection, or dismiss the dialog. The dialog factory and onStart() make the window full
 * width, as tall as its content, centered and transparent. Confirm reads activity, so while
 * activity is null confirm only dismisses.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.paperapp.lenscape.R;
import com.paperapp.lenscape.preview.ImagePreviewActivity;

import databinding.FragmentDialogGuideBinding;

public final class GuideDialogFragment extends DialogFragment {

    public FragmentDialogGuideBinding binding;
    public ImagePreviewActivity activity;
    /**
     * -1 means nothing chosen yet; updateOptionSelection treats it, like any value other than 0 or
     * 1, as Both.
     */
    public int selectedOption = -1; // 0: Home, 1: Lock, 2: Both

    @Override
    public final void onStart() {
        super.onStart();
        // Guarded because getDialog() can be null here, in which case no window settings are applied.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 设置可以外部点击 dismiss
            dialog.setCanceledOnTouchOutside(true);
            // 获得 dialog 的 window
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Full width with height from content, the same size onCreateDialog sets when it creates the
                // dialog.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Window features must be requested before content is set, so this runs right after
            // super.onCreateDialog creates the dialog.
            window.requestFeature(Window.FEATURE_NO_TITLE);// 去掉默认 title
            window.setWindowAnimations(R.style.CenterShowDialogStyle);// dialog 显示和退出
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    /**
     * Exactly one row is marked selected: binding.layoutHome for 0 (home), binding.layoutLock for 1 (lock),
     * binding.layoutBoth for any other value (both). So -1 also highlights both.
     */
    public final void updateOptionSelection() {
        if (selectedOption == 0) {
            ((LinearLayout) binding.layoutHome).setSelected(true);
            ((LinearLayout) binding.layoutLock).setSelected(false);
            ((LinearLayout) binding.layoutBoth).setSelected(false);
        } else if (selectedOption == 1) {
            ((LinearLayout) binding.layoutHome).setSelected(false);
            ((LinearLayout) binding.layoutLock).setSelected(true);
            ((LinearLayout) binding.layoutBoth).setSelected(false);
        } else {
            ((LinearLayout) binding.layoutHome).setSelected(false);
            ((LinearLayout) binding.layoutLock).setSelected(false);
            ((LinearLayout) binding.layoutBoth).setSelected(true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater (getLayoutInflater() keeps it once made); the passed
        // inflater and container are not used, and the view is inflated without a parent.
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.fragment_dialog_guide, null, false);
        // missingId tracks the view being checked so the exception names the first missing one.
        // The home, lock and both text views are only checked for presence and are not kept in
        // binding.
        int missingId = R.id.both;
        if (ViewBindings.findChildViewById(view, R.id.both) != null) {
            missingId = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(view, R.id.cancel);
            if (cancel != null) {
                missingId = R.id.confirm;
                TextView confirm = ViewBindings.findChildViewById(view, R.id.confirm);
                if (confirm != null) {
                    missingId = R.id.home;
                    if (ViewBindings.findChildViewById(view, R.id.home) != null) {
                        missingId = R.id.layout_both;
                        LinearLayout layoutBoth = ViewBindings.findChildViewById(view, R.id.layout_both);
                        if (layoutBoth != null) {
                            missingId = R.id.layout_home;
                            LinearLayout layoutHome = ViewBindings.findChildViewById(view, R.id.layout_home);
                            if (layoutHome != null) {
                                missingId = R.id.layout_lock;
                                LinearLayout layoutLock = ViewBindings.findChildViewById(view, R.id.layout_lock);
                                if (layoutLock != null) {
                                    missingId = R.id.lock;
                                    if (ViewBindings.findChildViewById(view, R.id.lock) != null) {
                                        binding = new FragmentDialogGuideBinding((LinearLayout) view, cancel, confirm, layoutBoth, layoutHome, layoutLock);
                                        // 添加点击事件
                                        ((LinearLayout) binding.layoutHome).setOnClickListener(new OptionClickListener(this, 0));
                                        ((LinearLayout) binding.layoutLock).setOnClickListener(new OptionClickListener(this, 1));
                                        ((LinearLayout) binding.layoutBoth).setOnClickListener(new OptionClickListener(this, 2));
                                        ((TextView) binding.cancel).setOnClickListener(new OptionClickListener(this, 3));
                                        ((TextView) binding.confirm).setOnClickListener(new OptionClickListener(this, 4));
                                        return (LinearLayout) binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
