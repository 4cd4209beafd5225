/*
 * Lets the user pick an image source from a dialog: the camera, the system picker for one image,
 * or SelectMoreImageActivity for several. It launches the matching activity for a result and
 * passes the resulting file paths to the registered ImageSelect. The host Activity must call
 * setContext before selectImage and forward its onActivityResult here, because results come back
 * keyed by the request codes below. When Config.isCrop is set, camera and single-pick results
 * first go through a crop activity. photoSavePath and cropPath carry output file locations from
 * the launch to the matching result.
 */
package com.mironor.camera;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;

import com.mironor.base.Const;
import com.mironor.system.LogUtils;
import com.mironor.system.PermissionUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CameraHelp implements Const {
    /**
     * The Activity that shows the dialogs, launches every request and must receive the results;
     * the singleton keeps it until setContext is called again.
     */
    private Activity context;
    private Config config;
    /**
     * Output file of the latest camera request, set by callCameraTakePhoto and read back when the
     * camera result carries no URI.
     */
    private String photoSavePath;
    /**
     * Crop output file chosen by createImageFile; the CALL_CROP result falls back to it when the
     * crop activity returns no URI.
     */
    private File cropPath;
    /**
     * Request codes that onActivityResult switches on: camera 1, single pick 2, multi pick 3, crop
     * 6.
     */
    private static final int CALL_CAMERA = 1;
    private static final int SELECTIMAGE_ONE = CALL_CAMERA + 1;
    private static final int SELECTIMAGE_MORE = SELECTIMAGE_ONE + 1;
    private static final int CALL_CROP = 6;

    /**
     * Private so that the holder below makes the only instance. On API 24 and higher an empty VM
     * policy replaces the default, which turns off StrictMode's file URI exposure check, so
     * handing Uri.fromFile URIs to the camera and crop apps does not throw
     * FileUriExposedException.
     */
    private CameraHelp() {
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and class
     * initialization runs once.
     */
    private static class CameraHelpHolder {
        private static CameraHelp instance = new CameraHelp();
    }

    public static CameraHelp getInstance() {
        return CameraHelpHolder.instance;
    }


    /**
     * Both setters return the shared instance so calls can be chained, as in
     * getInstance().setContext(a).setConfig(c).
     */
    public CameraHelp setContext(Activity context) {
        this.context = context;
        return CameraHelpHolder.instance;
    }

    public CameraHelp setConfig(Config config) {
        this.config = config;
        return CameraHelpHolder.instance;
    }

    /**
     * When setConfig was never called, each call builds a new Config with the field defaults, so
     * values written to that returned object are not kept between calls.
     */
    public Config getConfig() {
        return config == null ? new Config() : config;
    }

    public void selectImage() {
        int itemCount = 0;
        // Flags indexed like the all array below: 0 is camera, 1 is single pick, 2 is multi pick.
        boolean[] open = new boolean[]{false, false, false};
        if (getConfig().openCamera) {
            ++itemCount;
            open[0] = true;
        }
        if (getConfig().openRadio) {
            ++itemCount;
            open[1] = true;
        }
        if (getConfig().openMultiselect) {
            ++itemCount;
            open[2] = true;
        }
        if (itemCount == 0) {
            new AlertDialog.Builder(context, 5)
                    .setTitle("错误")
                    .setMessage("你还没有选取任何获取图片的途径")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            final String[] all = new String[]{"拍照", "图片单选", "图片多选"};
            // Packs the enabled labels to the front in fixed order; with openCamera false and the
            // other two true, itemCount is 2 and items holds the single-pick and multi-pick
            // labels.
            final String[] items = new String[itemCount];
            int l = 0;
            for (int i = 0; i < open.length; ++i) {
                if (open[i]) {
                    items[l] = all[i];
                    ++l;
                }
            }
            new AlertDialog.Builder(context, 5)
                    .setTitle("请选择获取图片方式")
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dispatches on the label rather than the position, because which
                            // indexes the packed items array, not all.
                            switch (items[which]) {
                                case "拍照":
                                    // The camera opens only after the CAMERA permission is
                                    // granted; a refusal launches nothing.
                                    PermissionHelp.sendApply(context, new PermissionHelp.PermissionsResult() {
                                        @Override
                                        public void permissionsResult(boolean Result) {
                                            if (Result) {
                                                callCameraTakePhoto();
                                            }
                                        }
                                    }, true, Manifest.permission.CAMERA);
                                    break;
                                case "图片单选":
                                    // Single pick goes to the system content picker with no
                                    // permission request; its URI becomes a file path in
                                    // onActivityResult.
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    intent.setType("image/*");
                                    context.startActivityForResult(intent, SELECTIMAGE_ONE);
                                    break;
                                case "图片多选":
                                    // Multi pick opens SelectMoreImageActivity, which reads the
                                    // media store, so READ_EXTERNAL_STORAGE is requested first.
                                    PermissionHelp.sendApply(context, new PermissionHelp.PermissionsResult() {
                                        @Override
                                        public void permissionsResult(boolean Result) {
                                            if (Result) {
                                                Intent selectImage = new Intent(context, SelectMoreImageActivity.class);
                                                context.startActivityForResult(selectImage, SELECTIMAGE_MORE);
                                            }
                                        }
                                    }, true, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    break;
                            }
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * Names the photo by a timestamp to the second, so two shots in the same second map to one
     * file. The path is stored in photoSavePath before launch, and EXTRA_OUTPUT tells the camera
     * to write the image there.
     */
    private void callCameraTakePhoto() {
        Date currentDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE);
        String photoName = sdf.format(currentDate) + ".jpg";
        photoSavePath = packagePath + "image" + File.separator + photoName;
        Log.e("path", photoSavePath);
        // Creates the image directory under packagePath, inherited from Const, so the output file
        // has an existing parent.
        init_pic_dir(packagePath + "image");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoSavePath)));
        context.startActivityForResult(intent, CALL_CAMERA);
    }

    /**
     * Creates the directory and any missing parents; the mkdirs result is not checked.
     */
    private static void init_pic_dir(String path) {
        File d = new File(path);
        if (!d.exists()) {
            d.mkdirs();
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera, picker or crop delivers nothing to
     * imageSelect.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CALL_CAMERA:
                    // If the camera returns a URI it is used, and its DATA column gives the file
                    // path. When querying it yields no cursor, CameraImageUtils supplies the URI
                    // instead.
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
                        String path = null;
                        if (cursor == null) {
                            uri = CameraImageUtils.getUri(context, data);
                        } else {
                            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            if (column >= 0 && cursor.moveToFirst()) {
                                path = cursor.getString(column);
                            }
                            cursor.close();
                        }
                        // With cropping on, the URI goes to the crop step and the path is reported
                        // later under CALL_CROP. Otherwise the DATA column path is used, or the
                        // URI's own path when the column gave none.
                        if (getConfig().isCrop) {
                            clipPhoto(uri);
                        } else {
                            if (imageSelect != null) {
                                imageSelect.addImagePath(path != null ? path : uri.getPath());
                            }
                        }
                    } else {
                        // No URI in the result means the camera wrote to the EXTRA_OUTPUT file, so
                        // the path saved before launch is used.
                        if (getConfig().isCrop) {
                            clipPhoto(Uri.fromFile(new File(photoSavePath)));
                        } else {
                            if (imageSelect != null) {
                                imageSelect.addImagePath(photoSavePath);
                            }
                        }
                    }
                    break;
                case SELECTIMAGE_ONE:
                    if (data != null) {
                        // ContentUriUtil.getPath turns the picker's content URI into a file path,
                        // wrapped as a file URI so that both the crop step and the callback get a
                        // file location.
                        Uri selectedImage = data.getData();
                        Uri fromFile = Uri.fromFile(new File(ContentUriUtil.getPath(context, selectedImage)));
                        if (getConfig().isCrop) {
                            clipPhoto(fromFile);
                        } else {
                            if (imageSelect != null) {
                                imageSelect.addImagePath(fromFile.getPath());
                            }
                        }
                    }
                    break;
                case SELECTIMAGE_MORE:
                    // The images extra is the serializable list SelectMoreImageActivity sets on
                    // its result; all of its paths reach the callback in one varargs call.
                    if (data != null && imageSelect != null) {
                        List<ImageModel> list = (List<ImageModel>) data.getSerializableExtra("images");
                        String[] images = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            images[i] = list.get(i).getImagePath();
                        }
                        imageSelect.addImagePath(images);
                    }
                    break;
                case CALL_CROP:
                    // The returned URI's path is preferred over the cropPath chosen in
                    // createImageFile.
                    if (imageSelect != null) {
                        if (data != null && data.getData() != null) {
                            imageSelect.addImagePath(data.getData().getPath());
                        } else {
                            imageSelect.addImagePath(cropPath.getAbsolutePath());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Grants the platform camera package read and write access to the source URI. It then asks
     * that package's crop action for a JPEG of the configured ratio and size, which is 1:1 at 600
     * by 600 with the default Config.
     */
    private void clipPhoto(Uri uri) {
        File photoFile = createImageFile();
        context.grantUriPermission("com.android.camera", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", getConfig().aspectX);
        intent.putExtra("aspectY", getConfig().aspectY);
        intent.putExtra("outputX", getConfig().outputX);
        intent.putExtra("outputY", getConfig().outputY);
        intent.putExtra("scale", true);
        // With return-data false, the crop writes to EXTRA_OUTPUT instead of putting a bitmap in
        // the result, which is why the CALL_CROP case reads a path.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        context.startActivityForResult(intent, CALL_CROP);
    }

    /**
     * Picks a timestamp-named file in the temp directory, deletes any file already there, and
     * stores it in cropPath for the CALL_CROP result.
     */
    private File createImageFile() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINESE);
        init_pic_dir(packagePath + "temp");
        cropPath = new File(packagePath + "temp", sdf.format(new Date()) + ".jpg");
        if (cropPath.exists()) {
            cropPath.delete();
        }
        LogUtils.showTagE("照片剪切存储路径：" + cropPath.getAbsolutePath());
        return cropPath;
    }

    /**
     * Options read by selectImage, onActivityResult, clipPhoto and SelectMoreImageActivity; as an
     * inner class it is created through an instance, as getConfig does.
     */
    public class Config {
        public boolean openCamera = true;//是否开启拍照权限
        public boolean openRadio = true;//是否开启单选图片权限
        public boolean openMultiselect = true;//是否开启多选图片权限
        public boolean isCrop = false;//返回图片时是否进行裁剪
        /**
         * Upper bound that SelectMoreImageActivity enforces on how many images can be ticked.
         */
        public int imagesCount = 9;//图片多选的条数
        /**
         * Crop ratio and output pixel size passed as extras to the crop intent.
         */
        public int aspectX = 1;
        public int aspectY = 1;
        public int outputX = 600;
        public int outputY = 600;
    }

    /**
     * Receiver of the final paths; when it is null, results are dropped, though a crop is still
     * launched.
     */
    ImageSelect imageSelect;

    public void setImageSelect(ImageSelect imageSelect) {
        this.imageSelect = imageSelect;
    }

    /**
     * 图片选择后最终走的方法
     */
    public interface ImageSelect {
        /**
         * Gets one path for camera, single-pick and crop results, and one per ticked image for
         * multi pick.
         */
        void addImagePath(String... rpath);
    }

    /**
     * 转发权限申请结果
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
