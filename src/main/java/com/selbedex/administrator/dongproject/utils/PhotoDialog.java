/*
 * Starts other apps' gallery, camera and crop screens with startActivityForResult. The caller
 * tells their answers apart by request code in its onActivityResult, and a chosen or taken photo's
 * Uri can then be passed to cropImage as src.
 */
package com.selbedex.administrator.dongproject.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Picks, takes and crops a photo through other apps; the results come back to the activity's
 * onActivityResult.
 */
public class PhotoDialog {
    /**
     * The two fixed request codes; a requestCode given to cropImage should differ from both, or
     * its result is taken for a pick or a capture.
     */
    public static final int REQUEST_CHOOSE_PHOTO = 110;
    public static final int REQUEST_TAKE_PHOTO = 111;

    /**
     * Opens the gallery; the picked image's Uri comes back as the data of REQUEST_CHOOSE_PHOTO.
     */
    public static void onChoosePhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Narrows the picker to image types only.
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
    }

    /**
     * Opens the camera, which writes the photo to out; answers REQUEST_TAKE_PHOTO.
     */
    public static void takePhoto(Activity activity, Uri out) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the photo to out, so the caller reads it from that
        // Uri and not from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Crops src to a size x size square, written to out and also returned as the bitmap in the
     * "data" extra of requestCode's result.
     */
    public static void cropImage(Uri src, Uri out, int size, int requestCode, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        intent.putExtra("crop", "true");
        // aspectX and aspectY of 1 lock the crop frame to a square; with size 300 the result is
        // 300 x 300.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The flags let the crop app read and write the content Uris passed in the intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
