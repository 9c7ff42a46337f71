package com.galvofen.ubox.ui.webview;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface ImageUploadView extends MvpView {
    /**
     * mediaType is 1 for images and 2 otherwise; fileSize is a MiB string such as "1.25".
     */
    void showUploadedImage(String imgUrl, int mediaType,String fileSize);
    void showUploadedFiles(List<String> fileUrls);
}
