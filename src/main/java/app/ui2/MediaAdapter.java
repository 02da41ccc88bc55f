/*
 * Shows a list of Wallpaper tiles in one of two layouts chosen by viewType: 0 inflates
 * item_more_and_search into a CardViewHolder, any other value inflates item_like_wall into a
 * LikeViewHolder. d creates holders and stores the parent's Context in a field, and c reads that
 * Context back to build image requests, so c needs d to have run first. Each bind attaches an
 * ItemClickListener whose type matches the view type, and that listener later routes the click to
 * the object in listener.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.element.room.WallpaperData;

import com.paperapp.lenscape.R;

import kotlin.collections.EmptyList;

import g1.b0_2;
import g1.z0_2;

import java.util.List;

public final class MediaAdapter extends b0_2 {
    /**
     * Fixed at construction; every switch here branches on it, with 0 as the card layout and every
     * other value as the liked layout.
     */
    public final int viewType;
    /**
     * Raw list; c casts each element to WallpaperData, so any other element type fails only at bind
     * time.
     */
    public List items;
    /**
     * Read by ItemClickListener when a tile is clicked: it must be an ItemSelectListener for view
     * type 0 and a LikedWallpapersFragment otherwise, and it must be non-null by then.
     */
    public Object listener;
    public Context context;

    public MediaAdapter(int viewType) {
        this.viewType = viewType;
        // view type 1 starts without a list; it is assigned later by the caller
        if (viewType != 1) {
            items = EmptyList.INSTANCE;
        }
    }

    @Override
    public final int a() {
        // Both branches return the list size; for view type 1 items has to be assigned before this
        // runs, because the constructor leaves it unset.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final z0_2 d(ViewGroup parent) {
        switch (this.viewType) {
            case 0:
                // The context is cached before inflation so c can reach it later; a null context
                // ends in a throw.
                Context context = parent.getContext();
                this.context = context;
                if (context != null) {
                    View view =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.item_more_and_search, parent, false);
                    // If the img child is not found, the NullPointerException message carries the
                    // resource name of R.id.img.
                    ImageView imageView = ViewBindings.findChildViewById(view, R.id.img);
                    if (imageView == null) {
                        throw new NullPointerException(
                                "Missing required view with ID: "
                                        .concat((view.getResources().getResourceName(R.id.img))));
                    }
                    // The root is cast to CardView because CardViewHolder passes binding.root to its
                    // superclass as a CardView.
                    databinding.WallpaperTileBinding binding =
                            new databinding.WallpaperTileBinding((CardView) view, imageView, 7);
                    return new CardViewHolder(binding);
                }
                q4.h.h("context");
                throw null;
            default:
                Context likeContext = parent.getContext();
                this.context = likeContext;
                if (likeContext != null) {
                    View likeView =
                            LayoutInflater.from(likeContext).inflate(R.layout.item_like_wall, parent, false);
                    ImageView likeImageView = ViewBindings.findChildViewById(likeView, R.id.img);
                    if (likeImageView == null) {
                        throw new NullPointerException(
                                "Missing required view with ID: "
                                        .concat((likeView.getResources().getResourceName(R.id.img))));
                    }
                    // LinearLayout root here, matching the cast LikeViewHolder applies to
                    // binding.root.
                    databinding.WallpaperTileBinding binding =
                            new databinding.WallpaperTileBinding((LinearLayout) likeView, likeImageView, 6);
                    return new LikeViewHolder(binding);
                }
                q4.h.h("context");
                throw null;
        }
    }

    @Override
    public final void c(z0_2 holder, int position) {
        switch (this.viewType) {
            case 0: {
                // The holder cast is valid because d created the same holder type for the same
                // viewType.
                databinding.WallpaperTileBinding binding = ((CardViewHolder) holder).binding;
                WallpaperData item = (WallpaperData) this.items.get(position);
                String thumbnailUrl = item.thumbnailUrl;
                String fullUrl = item.imageUrl;
                Context context = this.context;

                if (context == null) {
                    q4.h.h("context");
                    throw null;
                }
                com.bumptech.glide.l_2 manager = com.bumptech.glide.b_2.c(context);
                // First request is built on the manager for the cached context and loads imageUrl.
                final com.bumptech.glide.j_2 reqFull = (com.bumptech.glide.j_2) ((com.bumptech.glide.j_2)
                        new com.bumptech.glide.j_2(manager.a, manager, Drawable.class, manager.b)
                        .A(fullUrl)
                        .k()).e();

                Context thumbContext = this.context;
                if (thumbContext == null) {
                    q4.h.h("context");
                    throw null;
                }
                com.bumptech.glide.l_2 thumbManager = com.bumptech.glide.b_2.c(thumbContext);
                // Second request loads thumbnailUrl, built the same way but with a new r2.e_2
                // passed to a.
                r2.a_2 reqThumbnail = (com.bumptech.glide.j_2)
                        new com.bumptech.glide.j_2(thumbManager.a, thumbManager, Drawable.class, thumbManager.b)
                        .A(thumbnailUrl)
                        .a(new r2.e_2()
                                .f())
                        .k();

                // The thumbnail request is handed to the imageUrl request's B, and the combined
                // request is aimed at the image view binding.img; the click listener added next uses
                // type 0.
                reqFull.B((com.bumptech.glide.j_2) reqThumbnail.r(new j2.h())).y(
                        (ImageView) binding.img);

                ((ImageView) binding.img).setOnClickListener(
                        new ItemClickListener(this, item, 0));
                return;
            } default: {
                // This branch repeats the card branch step by step; only the holder type and the
                // listener's type 1 differ, so clicks go to a LikedWallpapersFragment.
                databinding.WallpaperTileBinding binding = ((LikeViewHolder) holder).binding;
                WallpaperData item = (WallpaperData) this.items.get(position);
                String thumbnailUrl = item.thumbnailUrl;
                String fullUrl = item.imageUrl;

                Context context = this.context;
                if (context == null) {
                    q4.h.h("context");
                    throw null;
                }
                com.bumptech.glide.l_2 manager = com.bumptech.glide.b_2.c(context);
                final com.bumptech.glide.j_2 reqFull = (com.bumptech.glide.j_2) ((com.bumptech.glide.j_2)
                        new com.bumptech.glide.j_2(manager.a, manager, Drawable.class, manager.b)
                        .A(fullUrl)
                        .k()).e();

                Context thumbContext = this.context;
                if (thumbContext == null) {
                    q4.h.h("context");
                    throw null;
                }
                com.bumptech.glide.l_2 thumbManager = com.bumptech.glide.b_2.c(thumbContext);
                r2.a_2 reqThumbnail = (com.bumptech.glide.j_2)
                        new com.bumptech.glide.j_2(thumbManager.a, thumbManager, Drawable.class, thumbManager.b)
                        .A(thumbnailUrl)
                        .a(new r2.e_2()
                                .f())
                        .k();

                reqFull.B((com.bumptech.glide.j_2) reqThumbnail.r(new j2.h())).y(
                        (ImageView) binding.img);

                ((ImageView) binding.img).setOnClickListener(
                        new ItemClickListener(this, item, 1));

                return;
            }
        }
    }

}
