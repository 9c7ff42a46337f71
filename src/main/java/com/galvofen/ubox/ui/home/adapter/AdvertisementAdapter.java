/*
 * Shows advertisement banner pages and turns a tap on each page into navigation. For each bound
 * item, onBindView picks an image source (a local file if it exists, otherwise a remote URL) and
 * loads it with Glide. It then attaches a click listener that maps the item's target type to a web
 * page URL. It finally routes the user through HomeAct and WebsAct from whatever activity App
 * reports as current.
 */
package com.galvofen.ubox.ui.home.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.galvofen.ubox.App;
import com.galvofen.ubox.R;
import com.galvofen.ubox.bean.AdvertisementBean;
import com.galvofen.ubox.bean.eventbus.TimerCancelEvent;
import com.galvofen.ubox.ui.home.HomeAct;
import com.galvofen.ubox.ui.webview.WebsAct;
import com.youth.banner.adapter.BannerAdapter;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The banner library calls onCreateHolder once per page view and onBindView for each item, passing
 * the data list given to the constructor.
 */
public class AdvertisementAdapter extends BannerAdapter<AdvertisementBean, AdvertisementAdapter.AdViewHolder> {

    public AdvertisementAdapter(List<AdvertisementBean> datas) {
        super(datas);
    }

    @Override
    public AdViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new AdViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.advertisement_item, parent, false));
    }

    @Override
    public void onBindView(AdViewHolder holder, AdvertisementBean data, int position, int size) {
        // Null items are skipped: no image is loaded and no click listener is set on that page.
        if (Objects.nonNull(data)) {
            holder.jumpView.setVisibility(View.VISIBLE);
            // A path that exists on disk wins over the remote address, so a downloaded copy is
            // shown without a network fetch.
            if (new File(data.getFileUrl()).exists()) {
                Glide.with(App.getInstance()).load(data.getFileUrl()).into(holder.imageView);
            } else {
                String url;
                // Relative addresses get the fixed image base prepended; for example "/ad1.png"
                // becomes base + "/ad1.png". Values already starting with "http", and empty ones,
                // pass through unchanged.
                if (!TextUtils.isEmpty(data.getAdUrl()) && !data.getAdUrl().startsWith("http")) {
                    url = "https://files.example/image" + data.getAdUrl();
                } else {
                    url = data.getAdUrl();
                }
                Glide.with(App.getInstance()).load(url).into(holder.imageView);
            }
            holder.jumpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String jumpUrl = "";
                    boolean isToDetail = false;
                    // Each case builds the destination from targetCode, except PRODUCT and ISSUE,
                    // which use otherId. Any unlisted type leaves isToDetail false, so the tap
                    // does nothing.
                    switch (data.getTargetType()) {
                        case "WEBVIEW":
                            jumpUrl = data.getTargetCode();
                            isToDetail = true;
                            break;
                        case "INFORMATION":
                            jumpUrl = "https://app.example/apph5/#/subPackageC/topic/consulatDetail/consulatImageDetail?articleId=" + data.getTargetCode();
                            isToDetail = true;
                            break;
                        case "SUBJECT":
                            // Builds a JSON object holding forumId and type "TOPIC", then appends
                            // its text form to the URL. If put fails, the stack trace is printed
                            // and the URL uses whatever was stored.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("forumId", data.getTargetCode());
                                jsonObject.put("type", "TOPIC");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            jumpUrl = "https://app.example/apph5/#/subPackageC/topic/topicDynamicDetail/topicDynamicDetail?params=" + jsonObject.toString();
                            isToDetail = true;
                            break;
                        case "PRODUCT":
                            jumpUrl = "https://app.example/apph5/#/subPackageB/productDetail/productDetail?params=" + data.getOtherId();
                            isToDetail = true;
                            break;
                        case "ISSUE":
                            jumpUrl = "https://app.example/apph5/#/subPackageC/topic/topicDynamicDetail/topicDynamicDetail?params=" + data.getOtherId();
                            isToDetail = true;
                            break;
                        case "SCHEME":
                            jumpUrl = "https://app.example/apph5/#/subPackageB/planDetails/index?params=" + data.getTargetCode();
                            isToDetail = true;
                            break;
                    }
                    if (isToDetail) {
                        EventBus.getDefault().isRegistered(App.getInstance().getCurrentActivity());
                        // Before leaving, a TimerCancelEvent carrying true is posted on the
                        // default bus so its subscribers see it before the activity switch.
                        EventBus.getDefault().post(new TimerCancelEvent(true));
                        // HomeAct is started before WebsAct, so the web page is the last activity
                        // launched. The current activity then finishes.
                        App.getInstance().getCurrentActivity().startActivity(new Intent(App.getInstance().getCurrentActivity(), HomeAct.class));

                        WebsAct.start(App.getInstance().getCurrentActivity(), jumpUrl);
                        App.getInstance().getCurrentActivity().finish();
                    }
                }
            });
        }
    }

    /**
     * Holds the two views found once per page: the image target and the view that receives the
     * tap.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView jumpView;

        public AdViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.aa_iv_advertising);
            jumpView = view.findViewById(R.id.aa_tv_jump);
        }
    }
}
