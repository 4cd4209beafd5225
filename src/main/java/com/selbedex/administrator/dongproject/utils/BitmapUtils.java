/*
 * Deletes depth first: a folder's children go before the folder itself, because File.delete cannot
 * remove a folder that still has contents.
 */
package com.selbedex.administrator.dongproject.utils;

import java.io.File;

/**
 * File helpers of the image upload code.
 */
public class BitmapUtils {

    /**
     * Deletes the file, or the folder with everything in it. A missing file is left alone.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
