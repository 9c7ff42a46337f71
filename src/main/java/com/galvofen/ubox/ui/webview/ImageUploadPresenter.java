/*
 * Uploads picked images to object storage and waits until every item has reported a URL, then
 * passes the URLs and their MiB sizes to the view in request order. uploadImages shows a loading
 * dialog, resets the per-batch maps and starts one indexed upload per item. Each success goes to
 * onImageUploaded, which stores the URL and size under the item's index and, once the batch is
 * full, closes the dialog and calls the view for each index. A failure callback only closes the
 * dialog. uploadFiles uploads plain paths without indices and passes the list of URLs collected so
 * far to the view after each success.
 */
package com.galvofen.ubox.ui.webview;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.galvofen.ubox.base.LifePresenter;
import com.galvofen.ubox.bean.ChevroLocalMedia;
import com.galvofen.ubox.bean.enums.FileTypeEnum;
import com.galvofen.ubox.ui.DialogUtils;
import com.galvofen.ubox.utils.OssUploader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUploadPresenter  extends LifePresenter<ImageUploadView> {

    /**
     * Set only by uploadImages; callbacks from both upload methods close it if it is still
     * showing.
     */
    private Dialog progressDialog;
    /**
     * Keyed by the item's position in the request, not by completion order. For example, if three
     * uploads finish in the order 2, 0, 1, the view is still called for 0, 1, 2.
     */
    Map<Integer, String> uploadedUrlMap = new HashMap<>();
    private final Map<Integer, String> uploadedSizeMap = new HashMap<>();
    /**
     * Grows across every uploadFiles call on this presenter; each success passes the whole list to
     * the view.
     */
    private List<String> uploadedFileUrls = new ArrayList<>();

    public void uploadImages(Activity activity, List<ChevroLocalMedia> mediaList,boolean isImg) {
        progressDialog= DialogUtils.showSimpleLoadingDialog(activity, "上传中...");
        uploadedUrlMap.clear();
        uploadedSizeMap.clear();
        // The loop index i is handed to the uploader and comes back in onSuccess, which is how
        // results are matched to items.
        String[] keys = new String[mediaList.size()];
        for (int i=0; i<mediaList.size(); i++) {
            keys[i] = mediaList.get(i).localMedia.getRealPath();
            // Measured on the calling thread before the upload starts, and captured separately for
            // each item's callback.
            String fileSize = formatFileSize(keys[i]);
            Log.i(TAG, "uploadImg: fileSize=" + fileSize);
            OssUploader.uploadFileIndexed(i,activity, keys[i], FileTypeEnum.IMAGE, new OssUploader.UploadIndexCallback() {
                @Override
                public void onSuccess(String imgUrl,int i) {
                    // Every item reports the size of its own file.
                    onImageUploaded(imgUrl,i,isImg,mediaList.size(),fileSize);
                }

                @Override
                public void onFailure() {
                    // Other items keep uploading, and their successes are still stored.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss(); // 上传结束后关闭加载弹窗
                    }
                }
            });
        }
    }

    /**
     * Converts the file length to MiB with two decimals; for example, 1,310,720 bytes / 1,048,576
     * gives "1.25". A missing path, a non-regular file or an IOException gives "0.00". The decimal
     * separator follows the default locale.
     */
    public String formatFileSize(String pathName) {
        File file = new File(pathName);
        long fileSize = 0;
        if (file.exists() && file.isFile()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                fileSize = fis.getChannel().size();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format((double) fileSize / 1048576);
    }
    /**
     * num is the batch size from uploadImages; isImg becomes media type 1 or 2 in the view call.
     */
    public void onImageUploaded(String imgUrl, int position,boolean isImg,int num,String fileSize) {
        // 在上传成功后，按位置保存图片地址
        uploadedUrlMap.put(position,imgUrl);
        uploadedSizeMap.put(position,fileSize);
        // The batch counts as complete only when the map holds one URL per requested item; a
        // failed item never adds an entry, so the view is then never called. The next batch
        // starts from empty maps.
        if(num==uploadedUrlMap.size()){
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss(); // 上传完成后关闭加载弹窗
            }
            // Reading indices 0..size-1 works because uploadImages uses exactly the keys 0..num-1.
            for (int i = 0; i < uploadedUrlMap.size(); i++) {
                if (getView() != null) {
                    getView().showUploadedImage(uploadedUrlMap.get(i), isImg?1:2,uploadedSizeMap.get(i));
                }
            }
            // Only the URL map is emptied here; the size map is cleared when the next uploadImages
            // call starts.
            uploadedUrlMap.clear();
        }

    }
    /**
     * URLs are appended in completion order, not input order. With three successful files and an
     * empty list, the view is called three times, with lists of 1, 2 and 3 URLs.
     */
    public void uploadFiles(Activity activity, List<String> filePaths) {
        String[] keys = new String[filePaths.size()];
        for (int i=0; i<filePaths.size(); i++) {
            keys[i] = filePaths.get(i);
            OssUploader.uploadFile(activity, keys[i], FileTypeEnum.File, new OssUploader.UploadCallback() {
                @Override
                public void onSuccess(String imgUrl) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss(); // 上传完成后关闭加载弹窗
                    }
                    uploadedFileUrls.add(imgUrl);
                    if (getView() != null) {
                        getView().showUploadedFiles(uploadedFileUrls);
                    }
                }

                @Override
                public void onFailure() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss(); // 上传结束后关闭加载弹窗
                    }
                }
            });
        }
    }
}
