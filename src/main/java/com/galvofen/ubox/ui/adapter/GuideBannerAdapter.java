/*
 * Shows GuideBannerBean pages in a banner widget, each as a full-size, center-cropped ImageView
 * created in code. onCreateHolder builds the view and wraps it in a GuideBannerHolder. onBindView
 * fills it with the item's image through loadImageResource rather than by URL.
 */
package com.galvofen.ubox.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.galvofen.ubox.bean.GuideBannerBean;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GuideBannerAdapter extends BannerAdapter<GuideBannerBean, GuideBannerAdapter.GuideBannerHolder> {
    public GuideBannerAdapter(List<GuideBannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public GuideBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new GuideBannerHolder(imageView);
    }

    @Override
    public void onBindView(GuideBannerHolder holder, GuideBannerBean data, int position, int size) {
        ImageLoaderUtils.loadImageResource(holder.imageView,data.getImage());
    }

    /**
     * Static, so a holder keeps no reference to the adapter; its imageView is the item view
     * itself.
     */
    static class GuideBannerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public GuideBannerHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
