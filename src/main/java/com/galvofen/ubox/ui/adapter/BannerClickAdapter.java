/*
 * Feeds BannerBean items to a banner widget as full-size, center-cropped ImageViews built in code.
 * onCreateHolder makes the view. onBindView loads the item's bannerImg and attaches a click
 * handler. dispatchClick passes the tapped position to the listener only when one has been set
 * through setListener.
 */
package com.galvofen.ubox.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.galvofen.ubox.bean.BannerBean;
import com.galvofen.ubox.utils.ImageLoaderUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerClickAdapter extends BannerAdapter<BannerBean, BannerClickAdapter.ClickBannerHolder> {
    /**
     * Null until setListener is called; taps made before then are dropped.
     */
    private OnBannerClickListener listener;

    public BannerClickAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ClickBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ClickBannerHolder(imageView);
    }

    @Override
    public void onBindView(ClickBannerHolder holder, BannerBean data, int position, int size) {
        String[] split = data.bannerImg.split("/");
        if (split[0].equals("http:") || split[0].equals("https:")) {
            ImageLoaderUtils.loadImage(holder.imageView, data.bannerImg);
        } else {
            // relative paths are served from the image host
            ImageLoaderUtils.loadImage(holder.imageView, "https://files.example/image" + data.bannerImg);
        }
        // The lambda captures this bind's position, so a recycled holder gets a fresh listener on
        // every bind.
        holder.imageView.setOnClickListener(v -> dispatchClick(position,v));
    }


    private void dispatchClick(int position, View v) {
        if (listener != null) {
            listener.onBannerClick(position);
        }
    }

    class ClickBannerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ClickBannerHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }

    }

    /**
     * position is the index that onBindView received for the tapped page.
     */
    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }
}
