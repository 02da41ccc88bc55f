/*
 * The main screen: a search bar over the classification screen or the liked list, chosen by two
 * tabs (SortClickListener 0 and 1; taps within clickInterval of the last accepted one are ignored).
 */
package com.paperapp.lenscape.preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.paperapp.lenscape.R;

import app.ui.ClassificationFragment;
import app.ui.LikedWallpapersFragment;
import app.ui.SortClickListener;

public final class SortActivity extends FragmentActivity {
    public static final int MODE = 0;
    /** When the last accepted tab tap happened, in ms. */
    public long lastClickTime;
    public long clickInterval = 500L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
        findViewById(R.id.tab_classify).setOnClickListener(new SortClickListener(this, 0));
        findViewById(R.id.tab_like).setOnClickListener(new SortClickListener(this, 1));
        findViewById(R.id.search_bar).setOnClickListener(new SortClickListener(this, 2));
        if (savedInstanceState == null) {
            applySort(0);
        }
    }

    /** Shows the classification screen (0) or the liked list (1) and marks its tab. */
    public void applySort(int sort) {
        Fragment fragment = sort == 0 ? new ClassificationFragment() : new LikedWallpapersFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        findViewById(R.id.tab_classify).setSelected(sort == 0);
        findViewById(R.id.tab_like).setSelected(sort == 1);
    }
}
