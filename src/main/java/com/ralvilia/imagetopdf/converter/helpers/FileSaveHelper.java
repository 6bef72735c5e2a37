package com.ralvilia.imagetopdf.converter.helpers;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Creates the file a painted page is saved to, in the app's temporary folder, and reports the
 * outcome to the caller.
 */
public class FileSaveHelper {

    /**
     * created tells whether the file exists now; filePath and uri point at it, error says why it
     * could not be made.
     */
    public interface OnFileCreateResult {
        void onFileCreateResult(boolean created, String filePath, String error, Uri uri);
    }

    private final Context context;

    public FileSaveHelper(Context context) {
        this.context = context;
    }

    public void createFile(Context context, String fileName, OnFileCreateResult listener) {
        File file = new File(AppCOnstants.getRootPath(context != null ? context : this.context), fileName);
        try {
            if (file.exists() || file.createNewFile()) {
                listener.onFileCreateResult(true, file.getPath(), null, Uri.fromFile(file));
                return;
            }
            listener.onFileCreateResult(false, null, "File could not be created", null);
        } catch (IOException e) {
            listener.onFileCreateResult(false, null, e.getMessage(), null);
        }
    }
}
