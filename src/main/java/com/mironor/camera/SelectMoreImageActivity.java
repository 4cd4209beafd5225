/*
 * Multi-image picker screen: scans every external image in the media store on a background thread
 * and groups the images by album. It then shows the first album in a 3-column grid, with the album
 * list in a bottom sheet. Tapping grid cells ticks images up to CameraHelp's imagesCount,
 * gathering them from any album into select_images_list. The confirm button returns that list as
 * the images extra for CameraHelp.onActivityResult. initListener relies on the adapters from
 * initView and the list from initData.
 */
package com.mironor.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chao.jar.com.R;

import com.base.utils.ToastUtils;
import com.mironor.base.BaseActivity;
import com.mironor.base_adapter.OnItemClickListener;
import com.mironor.chao.C;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectMoreImageActivity extends BaseActivity {
    /**
     * type and albumSet are parallel lists: albumSet.get(i) is the name of type.get(i), so indexOf
     * on a name finds its group.
     */
    private List<ImageModelType> type;
    /**
     * Scratch list for the album group being created during the scan.
     */
    private List<ImageModel> list;
    private RecyclerView recyclerView;
    private ListView listview_select_image;
    private SelectImageAdapter adapter;
    private BottomSheetBehavior bottomSheetBehavior;
    private LinearLayout ll_select_image;
    private ImageTypeAdapter typeAdapter;
    private TextView albumName;
    private List<String> albumSet;
    /**
     * Ticked models across all albums, returned on confirm.
     */
    private List<ImageModel> select_images_list;
    private View otherTv;
    private static final String[] STORE_IMAGES = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,//文件路径
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,//添加时间
            MediaStore.Images.Media.BUCKET_ID,//专辑id
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME//专辑名称
    };

    @Override
    public int getLayout() {
        return R.layout.activity_select_image;
    }

    @Override
    public void initTopBar(View layout, TextView finish, TextView title, View... other) {
        title.setText("图库");
        // other[0] becomes the confirm button, kept so that onClick can recognise it by id.
        if (other != null && other[0] != null) {
            ((TextView) (other[0])).setText("确定");
            other[0].setOnClickListener(this);
            otherTv = other[0];
        }

    }

    @Override
    public void initView() {
        // Both adapters start empty; initData fills them when the scan finishes.
        adapter = new SelectImageAdapter(context, null, R.layout.item_select_image);
        typeAdapter = new ImageTypeAdapter(context, null, R.layout.item_image_type);
        recyclerView = (RecyclerView) findViewById(C.getId("recyclerView"));
        albumName = (TextView) findViewById(C.getId("albumName"));
        ll_select_image = (LinearLayout) findViewById(C.getId("ll_select_image"));
        listview_select_image = (ListView) findViewById(C.getId("listview_select_image"));
        ll_select_image.setOnClickListener(this);
        ll_select_image.setTag(false);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        listview_select_image.setAdapter(typeAdapter);

        LinearLayout llBottomSheet = (LinearLayout) findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        // Not hideable, so the album sheet can only move between collapsed and expanded.
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


    }

    @Override
    public void initData() {
        select_images_list = new ArrayList<>();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        final String[] projection = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        // Asks for the album name and file path of each external image, ordered by date added.
        final Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED);
        if (null != cursor) {
            type = new ArrayList<>();
            albumSet = new ArrayList<>();
            // Grouping runs off the main thread. For example, rows (Camera, a.jpg), (Screenshots,
            // b.jpg) and (Camera, c.jpg) give Camera with a and c, then Screenshots with b, in
            // first-seen order.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (cursor.moveToNext()) {
                        String album = cursor.getString(cursor.getColumnIndex(projection[0]));
                        String image = cursor.getString(cursor.getColumnIndex(projection[1]));
                        if (!albumSet.contains(album)) {
                            list = new ArrayList<>();
                            list.add(new ImageModel(image));
                            type.add(new ImageModelType(album, list));
                            albumSet.add(album);
                        } else {
                            type.get(albumSet.indexOf(album)).getModels().add(new ImageModel(image));
                        }
                    }
                    cursor.close();
                    // Adapters and views are updated on the UI thread; the first album is shown,
                    // labelled like Camera(2).
                    SelectMoreImageActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // no images found: nothing to show
                            if (type.isEmpty()) {
                                return;
                            }
                            adapter.setData(type.get(0).getModels());
                            typeAdapter.setData(type);
                            albumName.setText(type.get(0).getType() + "(" + type.get(0).getModels().size() + ")");
                        }
                    });
                }
            }).start();
        }
    }


    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                ImageModel model = adapter.getData().get(position);
                // Ticking is refused once the count reaches imagesCount, but unticking is always
                // allowed; with the default of 9 and nine ticked, tapping a tenth shows the toast.
                if (select_images_list.size() >= CameraHelp.getInstance().getConfig().imagesCount && !model.isImageState()) {
                    ToastUtils.showCToast("图片选择数量超过最大限制");
                } else {
                    // The tick lives on the ImageModel inside type, so it survives switching
                    // albums and back.
                    model.setImageState(!model.isImageState());
                    adapter.set(position, model);
                    if (model.isImageState()) {
                        select_images_list.add(model);
                    } else {
                        select_images_list.remove(model);
                    }
                }
            }
        });

        listview_select_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching albums replaces the grid data, updates the label, and moves the
                // highlight and list position to the tapped row.
                adapter.setData(type.get(position).getModels());
                albumName.setText(type.get(position).getType() + "(" + type.get(position).getModels().size() + ")");
                typeAdapter.setIndex(position);
                listview_select_image.setSelection(typeAdapter.getIndex());
            }
        });
    }

    /**
     * Confirm sets RESULT_OK only when something is ticked; with nothing ticked it finishes
     * without a result, which CameraHelp ignores.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == otherTv.getId()) {
            if (select_images_list != null && select_images_list.size() > 0) {
                Intent rIntent = new Intent();
                rIntent.putExtra("images", (Serializable) select_images_list);
                setResult(Activity.RESULT_OK, rIntent);
            }
            finish();
        } else if (v.getId() == ll_select_image.getId()) {
            // Any state other than expanded, such as dragging or settling, expands the sheet.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }


    //遍历本机图库中的相册
    private List<ImageModelType> getPhotoAlbum(Context context) {
        Cursor cursor = MediaStore.Images.Media.query(context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES);
        HashMap<Integer, ImageModelType> abumMap = new HashMap<>();
        while (cursor.moveToNext()) {
            int photoId = cursor.getInt(0);
            String photoPath = cursor.getString(1);
            String photoName = cursor.getString(2);
            long photoAddTime = cursor.getLong(3);
            int bucketId = cursor.getInt(4);
            String bucketName = cursor.getString(5);
        }
        cursor.close();
        return null;
    }


}
