/*
 * Lets the user pick images from the phone's media store, or take a new photo, and returns the
 * chosen file paths. onCreate reads the options, merges the preselected paths into the result and
 * raises the cap by their number, then loads every image path before the grid adapter is built.
 * Grid taps go to onItemClick: the camera cell opens the camera, single mode chooses and returns
 * at once, and multi mode toggles the path in the result list within the cap. A photo taken with
 * the camera is added to the result and returned right away. commit is the only place that sets
 * the result and closes the screen, and it sends resultList back as it stands.
 */
package com.belralia.oms.ui.data;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.ui.szx.utils.FileUtils;
import com.belralia.oms.ui.szx.utils.UriUtils;
import com.belralia.oms.utils.TopUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.smart.library.util.DeviceUtils;
import com.smart.library.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类: MultiImageSelectorActivity </br>
 * 描述: 从相册（及相机）选择图片</br>
 * Extras: "show_camera" (a camera cell first), "max_select_count" (default 9, new picks beyond "default_list"), "select_count_mode"
 * (0 single, 1 multiple), "default_list" (paths already chosen). The chosen file paths go back as
 * the string list "select_result"; in single mode a tap chooses and returns at once.
 */
public class MultiImageSelectorActivity extends BaseActivity {

    /**
     * The keys are public so callers can use the same names to set the options and read the
     * result.
     */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    /**
     * Lets onActivityResult tell the camera result apart from others.
     */
    private static final int REQUEST_CAMERA = 100;

    private GridView gvImage;
    private TextView tvCommit;
    private boolean isShowCamera;
    private int maxCount;
    private int mode;
    /**
     * Gallery paths in query order; resultList holds chosen paths in pick order, and that order
     * gives the badge numbers.
     */
    private final List<String> imageList = new ArrayList<>();
    private final ArrayList<String> resultList = new ArrayList<>();
    /**
     * Kept from openCamera until the camera result arrives, since the camera writes into this
     * file.
     */
    private File cameraFile;
    private ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_multi_image_selector);
        TopUtil.setViewVisiable(this, 1, 0, 0, 1, 0, 0);
        TopUtil.setCenterText(this, "选择图片");
        Intent intent = getIntent();
        // Missing extras give camera shown, a cap of 9 and multi mode.
        isShowCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        ArrayList<String> defaultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        // Preselected paths count only in multi mode, and the cap grows by their number so it
        // limits new picks: a cap of 9 with 2 preselected becomes 11, and the button reads
        // "完成(2/11)".
        if (mode == MODE_MULTI && defaultList != null) {
            resultList.addAll(defaultList);
            maxCount += defaultList.size();
        }
        gvImage = (GridView) findViewById(R.id.gv_multi_image);
        tvCommit = (TextView) findViewById(R.id.tv_multi_image_commit);
        // Single mode has no commit button because a tap returns at once.
        tvCommit.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        // Clicks reach this activity's onClick, which calls BaseActivity first and then checks for
        // this button.
        tvCommit.setOnClickListener(this);
        // The query runs before the adapter is created, so the grid is built with the full list.
        loadImages();
        imageAdapter = new ImageAdapter();
        gvImage.setNumColumns(3);
        gvImage.setAdapter(imageAdapter);
        gvImage.setOnItemClickListener(this);
        setCommitText();
    }

    /**
     * The phone's images, newest first.
     */
    private void loadImages() {
        imageList.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // The selection leaves out entries of size zero, and the ordering puts the most
            // recently added first.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Entries whose file no longer exists are skipped.
                    if (path != null && new File(path).exists()) {
                        imageList.add(path);
                    }
                }
            }
        } catch (Exception e) {
            // On failure the paths read so far stay in the list.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void setCommitText() {
        tvCommit.setText("完成(" + resultList.size() + "/" + maxCount + ")");
        // The button is disabled while nothing is chosen.
        tvCommit.setEnabled(resultList.size() > 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_multi_image_commit) {
            commit();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The camera cell takes position 0 when shown; getItem shifts the other positions by one.
        if (isShowCamera && position == 0) {
            openCamera();
            return;
        }
        String path = imageAdapter.getItem(position);
        // Single mode drops any earlier pick and returns just this one.
        if (mode == MODE_SINGLE) {
            resultList.clear();
            resultList.add(path);
            commit();
            return;
        }
        // A second tap on a chosen path unselects it; removal is by value.
        if (resultList.contains(path)) {
            resultList.remove(path);
        } else {
            // The cap is checked only when adding, so unselecting always works.
            if (resultList.size() >= maxCount) {
                ToastUtil.showToast(this, "最多只能选择" + maxCount + "张图片");
                return;
            }
            resultList.add(path);
        }
        // The whole grid is redrawn so every badge is renumbered: removing the first of three
        // picks turns the other two into 1 and 2.
        imageAdapter.notifyDataSetChanged();
        setCommitText();
    }

    private void openCamera() {
        // In multi mode a full result blocks the camera; single mode always allows it.
        if (mode == MODE_MULTI && resultList.size() >= maxCount) {
            ToastUtil.showToast(this, "最多只能选择" + maxCount + "张图片");
            return;
        }
        cameraFile = FileUtils.createJpg();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file's URI is given to the camera as the place to write the photo.
        Uri imgUri = UriUtils.getUri(intent, cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        // A null result means no installed app handles the capture intent.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtil.showToast(this, "没有可用的相机");
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
                // The new photo is added to the gallery and chosen.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
                // Single mode replaces any earlier pick; in both modes the photo is returned at
                // once through commit.
                if (mode == MODE_SINGLE) {
                    resultList.clear();
                }
                resultList.add(cameraFile.getAbsolutePath());
                commit();
            } else if (cameraFile != null && cameraFile.exists() && cameraFile.length() == 0) {
                cameraFile.delete();
            }
        }
    }

    private void commit() {
        Intent data = new Intent();
        // In multi mode the returned list includes the preselected paths.
        data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The image scaled down by a power of two to about the cell size.
     */
    private static android.graphics.Bitmap decodeThumbnail(String path, int size) {
        // A bounds-only decode fills outWidth and outHeight without loading pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles while one more halving would still leave both sides at least
        // size. For 4000x3000 and size 360: 2000x1500 gives 2, 1000x750 gives 4, 500x375 gives 8,
        // and 250x187 stops, so the image decodes at about 500x375.
        while (options.outWidth / (sampleSize * 2) >= size && options.outHeight / (sampleSize * 2) >= size) {
            sampleSize *= 2;
        }
        // Fresh options so the second decode loads pixels rather than only bounds.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell when the camera cell is shown.
            return imageList.size() + (isShowCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // Subtracts the camera cell so grid positions map to gallery indexes.
            return imageList.get(isShowCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each cell is a third of the screen width, matching the three columns.
            int size = (int) (DeviceUtils.getScreenWidth() / 3);
            // Each call builds a new cell; convertView is not reused.
            FrameLayout frameLayout = new FrameLayout(MultiImageSelectorActivity.this);
            frameLayout.setLayoutParams(new AbsListView.LayoutParams(size, size));
            if (isShowCamera && position == 0) {
                TextView textView = new TextView(MultiImageSelectorActivity.this);
                textView.setGravity(Gravity.CENTER);
                textView.setText("拍摄照片");
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundColor(Color.DKGRAY);
                frameLayout.addView(textView, new FrameLayout.LayoutParams(size, size));
                return frameLayout;
            }
            String path = getItem(position);
            ImageView imageView = new ImageView(MultiImageSelectorActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameLayout.addView(imageView, new FrameLayout.LayoutParams(size, size));
            // ImageLoader is used only when it has been initialised; otherwise the thumbnail is
            // decoded during this call.
            if (ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().displayImage("file://" + path, imageView);
            } else {
                imageView.setImageBitmap(decodeThumbnail(path, size));
            }
            if (mode == MODE_MULTI) {
                TextView tvCheck = new TextView(MultiImageSelectorActivity.this);
                tvCheck.setGravity(Gravity.CENTER);
                tvCheck.setTextColor(Color.WHITE);
                // A chosen image shows its 1-based pick order on a green badge and is dimmed; an
                // unchosen one shows an empty translucent badge.
                int index = resultList.indexOf(path);
                if (index >= 0) {
                    tvCheck.setText(String.valueOf(index + 1));
                    tvCheck.setBackgroundColor(Color.parseColor("#2DB84D"));
                    imageView.setColorFilter(Color.parseColor("#66000000"));
                } else {
                    tvCheck.setBackgroundColor(Color.parseColor("#66000000"));
                }
                // The badge is a fifth of the cell side, placed in the top end corner.
                int checkSize = size / 5;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.END);
                frameLayout.addView(tvCheck, params);
            }
            return frameLayout;
        }
    }
}
