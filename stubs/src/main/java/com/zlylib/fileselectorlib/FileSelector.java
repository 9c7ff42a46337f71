// Stands in for FileSelector (com.zlylib.fileselectorlib.FileSelector): lets the user pick documents of the given
// types and returns their local paths to the caller's onActivityResult under RESULT_SELECTION.
package com.zlylib.fileselectorlib;

import android.app.Activity;
import android.content.Intent;

public final class FileSelector {
    public static final String RESULT_SELECTION = "extra_result_selection";
    static final String EXTRA_MAX_COUNT = "max_count";
    static final String EXTRA_FILE_TYPES = "file_types";
    static final String EXTRA_SORT_TYPE = "sort_type";
    private final Activity mActivity;
    private int mMaxCount = 1;
    private String[] mFileTypes = {};
    private int mSortType;
    private int mRequestCode;

    private FileSelector(Activity activity) {
        mActivity = activity;
    }

    public static FileSelector from(Activity activity) {
        return new FileSelector(activity);
    }

    public FileSelector setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    /** File extensions, e.g. "pdf", "docx". */
    public FileSelector setFileTypes(String[] fileTypes) {
        mFileTypes = fileTypes;
        return this;
    }

    /** 0: paths sorted by name ascending, 1: descending; other values keep the picking order. */
    public FileSelector setSortType(int sortType) {
        mSortType = sortType;
        return this;
    }

    public FileSelector requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public void start() {
        mActivity.startActivityForResult(new Intent(mActivity, FileSelectorActivity.class)
                .putExtra(EXTRA_MAX_COUNT, mMaxCount)
                .putExtra(EXTRA_FILE_TYPES, mFileTypes)
                .putExtra(EXTRA_SORT_TYPE, mSortType), mRequestCode);
    }
}
