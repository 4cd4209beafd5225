/*
 * Produces a readable uri from a camera result. A thumbnail delivered inline is written to a JPEG
 * file; any other result passes through with its own uri.
 */
package com.mironor.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.mironor.base.Const;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a camera result whose uri cannot be read through the content resolver into a file uri.
 */
class CameraImageUtils implements Const {

    /**
     * A camera that returns only a thumbnail puts it in the "data" extra; it is saved as a JPEG
     * under packagePath + "image" and that file's uri is returned. Otherwise the returned uri is
     * data.getData() itself.
     */
    static Uri getUri(Activity activity, Intent data) {
        // data must not be null. A missing extras bundle and a "data" extra that is not a Bitmap
        // both lead to the pass-through branch.
        Bundle extras = data.getExtras();
        Object thumbnail = extras != null ? extras.get("data") : null;
        if (!(thumbnail instanceof Bitmap)) {
            return data.getData();
        }
        File dir = new File(packagePath + "image");
        if (!dir.exists()) {
            // If mkdirs fails, opening the stream throws an IOException and the method falls back
            // to data.getData().
            dir.mkdirs();
        }
        // The pattern gives fourteen digits to the second, so two thumbnails saved within the same
        // second get the same file name.
        File file = new File(dir, new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE).format(new Date()) + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return data.getData();
        } finally {
            // Runs on the IOException return too, so the stream is closed on every path.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return Uri.fromFile(file);
    }
}
