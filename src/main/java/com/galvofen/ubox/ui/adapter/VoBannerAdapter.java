/*
 * Shows BannerVo items in a banner widget as full-size, center-cropped ImageViews built in code,
 * and loads each one from getBannerUrl. The URL is used as is, with no scheme check or host
 * prefix.
 */
package com.galvofen.ubox.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.galvofen.ubox.bean.vo.BannerVo;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class VoBannerAdapter extends BannerAdapter<BannerVo, VoBannerAdapter.VoBannerHolder> {
    public VoBannerAdapter(List<BannerVo> mDatas) {
        super(mDatas);
    }

    @Override
    public VoBannerAdapter.VoBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new VoBannerAdapter.VoBannerHolder(imageView);
    }

    @Override
    public void onBindView(VoBannerAdapter.VoBannerHolder holder, BannerVo data, int position, int size) {
        ImageLoaderUtils.loadImage(holder.imageView,data.getBannerUrl());
    }

    /**
     * Inner holder whose only view is the ImageView made in onCreateHolder.
     */
    class VoBannerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public VoBannerHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
