package com.mironor.base;

import android.os.Environment;

import java.io.File;

/**
 * Shared constants of the chao helpers (implemented by CameraHelp and the app's Init).
 */
public interface Const {
    /**
     * The chao folder on external storage, ending in a separator; CameraHelp keeps photos under
     * packagePath + "image" and crops under packagePath + "temp".
     */
    String packagePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "chao" + File.separator;
}
