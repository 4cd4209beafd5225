/*
 * First reads only the file's bounds, so a non-image is turned away cheaply. It then picks a
 * power-of-two sample size, so a photo much larger than the target is never decoded at full
 * resolution, scales exactly to fit and writes the copy. Every failure returns the input file, so
 * callers always get a file to upload, and the bitmap is recycled before the method returns.
 * Builder holds the settings and build copies them, so later setter calls do not change a
 * Compressor already built.
 */
package com.selbedex.administrator.dongproject.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks an image file for upload: scaled down to fit maxWidth x maxHeight (keeping its
 * proportions, never enlarged) and written in compressFormat at quality into the destination
 * folder under the same file name. Built with Compressor.Builder.
 */
public class Compressor {
    private final int maxWidth;
    private final int maxHeight;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;
    private final String destinationDirectoryPath;

    private Compressor(Builder builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        compressFormat = builder.compressFormat;
        quality = builder.quality;
        destinationDirectoryPath = builder.destinationDirectoryPath;
    }

    /**
     * The compressed copy of file; file itself when it cannot be read as an image or the copy
     * cannot be written.
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; a file that
        // is not an image leaves them at or below 0, and the original is returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        // Decode at the largest power-of-two reduction that still covers the target size.
        int sample = 1;
        // With the defaults and a 4000 x 6000 photo: 2000 >= 1024 and 3000 >= 1920, so sample
        // becomes 2; 1000 < 1024 stops the loop and the decode is 2000 x 3000. Both sides must
        // stay at or above the target, so sampling alone never makes the image smaller than the
        // scaling step would.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        // Continuing the trace: min(1, 1024/2000 = 0.512, 1920/3000 = 0.64) is 0.512, which gives
        // 1024 x 1536. The cap at 1 keeps small images at their own size.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            // Math.max(1, ...) stops a very thin image from rounding a side to 0, which
            // createScaledBitmap rejects: 5000 x 1 scales by 0.2048 to 1024 x 0, kept as 1024 x 1.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap when the size is unchanged; recycling
            // it then would destroy the image that is about to be written.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File folder = new File(destinationDirectoryPath);
        folder.mkdirs();
        // The copy keeps the source's file name, so an existing file of that name in the folder is
        // overwritten.
        File out = new File(folder, file.getName());
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(compressFormat, quality, stream);
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            // The bitmap is recycled whether or not the write worked; the result lives on disk, so
            // nothing after this needs its pixels.
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // written or not, nothing more to do
                }
            }
        }
    }

    public static class Builder {
        /**
         * Defaults: fit within 1024 x 1920 and write JPEG at quality 75 (Bitmap.compress takes 0
         * to 100).
         */
        private int maxWidth = 1024;
        private int maxHeight = 1920;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private int quality = 75;
        private String destinationDirectoryPath;

        /**
         * The copies go to the app's cache folder unless setDestinationDirectoryPath says
         * otherwise.
         */
        public Builder(Context context) {
            destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
        }

        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public Compressor build() {
            return new Compressor(this);
        }
    }
}
