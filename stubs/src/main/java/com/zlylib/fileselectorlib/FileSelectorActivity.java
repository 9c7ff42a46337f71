// Stands in for FileSelector (its picker screen): opens the system document picker, copies the chosen documents
// to the cache directory and returns their paths.
package com.zlylib.fileselectorlib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        List<String> mimeTypes = new ArrayList<>();
        String[] types = getIntent().getStringArrayExtra(FileSelector.EXTRA_FILE_TYPES);
        for (String type : types == null ? new String[0] : types) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
            if (mime != null && !mimeTypes.contains(mime)) mimeTypes.add(mime);
        }
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(FileSelector.EXTRA_MAX_COUNT, 1) > 1);
        if (!mimeTypes.isEmpty()) pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        startActivityForResult(pick, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int max = getIntent().getIntExtra(FileSelector.EXTRA_MAX_COUNT, 1);
            for (Uri uri : uris) {
                if (paths.size() >= max) break;
                // The returned path points to a copy in the app's cache, not to the picked file,
                // while FileSelector's own browser returns the chosen file's path on storage.
                String path = copyToCache(uri);
                if (path != null) paths.add(path);
            }
            int sort = getIntent().getIntExtra(FileSelector.EXTRA_SORT_TYPE, 0);
            if (sort == 0) Collections.sort(paths);
            else if (sort == 1) paths.sort(Collections.reverseOrder());
        }
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(FileSelector.RESULT_SELECTION, paths));
        finish();
    }

    private String copyToCache(Uri uri) {
        String name = "document";
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = new File(cursor.getString(0)).getName();
        }
        File dir = new File(getCacheDir(), "fileselector");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File file = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
