/*
 * Stand-in for a shortened library name: Glide's RequestBuilder, built as the request manager's
 * asDrawable() builds it (A = load, a = apply, B = thumbnail, r = transition, y = into). Of the
 * argument-less options, k is taken as centerCrop and e as dontAnimate.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

public final class j_2 extends RequestBuilder<Drawable> implements r2.a_2 {
    public j_2(Glide glide, l_2 manager, Class<Drawable> transcodeClass, Context context) {
        super(glide, manager.manager, transcodeClass, context);
    }

    public j_2 A(String url) {
        return (j_2) load(url);
    }

    public j_2 a(BaseRequestOptions<?> options) {
        return (j_2) apply(options);
    }

    public j_2 B(j_2 thumbnail) {
        return (j_2) thumbnail(thumbnail);
    }

    @Override
    public j_2 r(j2.h transition) {
        return (j_2) transition(transition.options);
    }

    public void y(ImageView view) {
        into(view);
    }

    public j_2 k() {
        return (j_2) centerCrop();
    }

    public j_2 e() {
        return (j_2) dontAnimate();
    }
}
