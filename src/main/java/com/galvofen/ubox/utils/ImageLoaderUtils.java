package com.galvofen.ubox.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvofen.ubox.R;

/**
 * Glide loads bound to the application context, so a load finishing after its screen closed does not throw.
 */
public class ImageLoaderUtils {

    /**
     * ALL caches both the source data and the resized result on disk.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL);

    /** Head images may change under the same address, so they skip the caches. */
    private static final RequestOptions HEAD_OPTIONS = new RequestOptions()
            .placeholder(R.mipmap.icon_default_head).error(R.mipmap.icon_default_head)
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

    public static void loadImage(ImageView view, String url) {
        // into() cancels any earlier load on the same view, so recycled views don't show stale
        // images.
        Glide.with(view.getContext().getApplicationContext()).load(url).apply(OPTIONS).into(view);
    }

    /** Glide's defaults only: no priority or cache overrides (local files, one-off images). */
    public static void loadImageRaw(ImageView view, String url) {
        Glide.with(view.getContext().getApplicationContext()).load(url).into(view);
    }

    public static void loadImageResource(ImageView view, int resId) {
        Glide.with(view.getContext().getApplicationContext()).load(resId).into(view);
    }

    public static void loadHeadImage(ImageView view, String url) {
        // A null url shows the error image, the default head.
        Glide.with(view.getContext().getApplicationContext()).load(url).apply(HEAD_OPTIONS).into(view);
    }

    public static void loadHeadImageResource(ImageView view, int resId) {
        Glide.with(view.getContext().getApplicationContext()).load(resId).apply(HEAD_OPTIONS).into(view);
    }
}
