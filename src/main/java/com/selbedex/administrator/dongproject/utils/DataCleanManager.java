/*
 * Empties the cache folders but keeps the folders themselves, handing each entry to
 * BitmapUtils.deleteFile so nested folders go too.
 */
package com.selbedex.administrator.dongproject.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Clears the app's cache.
 */
public class DataCleanManager {

    /**
     * Deletes what is in the internal cache folder and, when storage is mounted, the external one.
     */
    public static void clearAllCache(Context context) {
        clearFolder(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            clearFolder(context.getExternalCacheDir());
        }
    }

    private static void clearFolder(File folder) {
        // A null folder (getExternalCacheDir can return null) or one that cannot be listed is
        // skipped.
        File[] children = folder == null ? null : folder.listFiles();
        if (children != null) {
            for (File child : children) {
                BitmapUtils.deleteFile(child);
            }
        }
    }
}
