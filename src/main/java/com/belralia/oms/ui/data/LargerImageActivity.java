/*
 * Converts the inputs of the public entry points into a list of image data and starts the viewer
 * through start, which puts a copy of the list and the page index into the launch bundle. onCreate
 * reads both back, falls back to an empty list, and brings the index into range before the pager
 * is set up. The pager adapter builds one full-screen image view per page, preferring the big URL
 * and falling back to the small one. A page counter follows the current page and is hidden when
 * there is only one image.
 */
package com.belralia.oms.ui.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belralia.oms.R;
import com.belralia.oms.base.BaseActivity;
import com.belralia.oms.bean.ProductImageBean;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.smart.library.util.FrescoUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类: LargerImageActivity </br>
 * 描述: 查看大图，可左右滑动；点击图片关闭</br>
 * The bundle carries "imageList" (a list of ProductImageBean.ImageData, shown by FBigUrl) and
 * "position" (the page to open); local files and URLs are turned into image data the same way.
 */
public class LargerImageActivity extends BaseActivity {

    private ViewPager vpImage;
    private TextView tvNum;
    /**
     * Starts empty so that a missing bundle or list gives zero pages instead of a null list.
     */
    private List<ProductImageBean.ImageData> imageList = new ArrayList<>();
    private int position;

    /**
     * One image by its URL.
     */
    public static void action(String url, Activity activity) {
        // One URL becomes a one-element list opened at page 0.
        List<String> urlList = new ArrayList<>();
        urlList.add(url);
        actionForUrl(urlList, 0, activity);
    }

    /**
     * The list is passed on as given; start makes the copy.
     */
    public static void action(List<ProductImageBean.ImageData> imageList, int position, Activity activity) {
        start(imageList, position, activity);
    }

    /**
     * Local image files by their paths.
     */
    public static void actionForPath(List<String> pathList, int position, Activity activity) {
        List<ProductImageBean.ImageData> imageList = new ArrayList<>();
        for (String path : pathList) {
            // Uri.fromFile yields a file URI string, so local files go through the same path as
            // remote URLs.
            String uri = Uri.fromFile(new File(path)).toString();
            ProductImageBean.ImageData imageData = new ProductImageBean.ImageData();
            // Big and small are set to the same string, so the fallback in instantiateItem gives
            // the same image.
            imageData.setFBigUrl(uri);
            imageData.setFSmallUrl(uri);
            imageList.add(imageData);
        }
        start(imageList, position, activity);
    }

    /**
     * Accepts any Context; start handles contexts that are not an Activity.
     */
    public static void actionForUrl(List<String> urlList, int position, Context context) {
        List<ProductImageBean.ImageData> imageList = new ArrayList<>();
        for (String url : urlList) {
            ProductImageBean.ImageData imageData = new ProductImageBean.ImageData();
            imageData.setFBigUrl(url);
            imageData.setFSmallUrl(url);
            imageList.add(imageData);
        }
        start(imageList, position, context);
    }

    private static void start(List<ProductImageBean.ImageData> imageList, int position, Context context) {
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because that class implements Serializable, so the
        // cast holds whatever List type the caller gave.
        bundle.putSerializable("imageList", (Serializable) new ArrayList<>(imageList));
        bundle.putInt("position", position);
        Intent intent = new Intent(context, LargerImageActivity.class);
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_larger_image);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The list is replaced only when one is present, so a bundle without it leaves the
            // empty list in place.
            List<ProductImageBean.ImageData> list = (List<ProductImageBean.ImageData>) bundle.getSerializable("imageList");
            if (list != null) {
                imageList = list;
            }
            position = bundle.getInt("position");
        }
        // Out-of-range indexes start at the first page: 5 with 3 images becomes 0, and so does any
        // index when the list is empty.
        if (position < 0 || position >= imageList.size()) {
            position = 0;
        }
        vpImage = (ViewPager) findViewById(R.id.vp_larger_image);
        tvNum = (TextView) findViewById(R.id.tv_larger_image_num);
        vpImage.setAdapter(new ImagePagerAdapter());
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is driven by the page index passed to the listener; the position
                // field keeps its starting value.
                setNum(position);
            }
        });
        vpImage.setCurrentItem(position);
        // Called directly so the counter is right before any swipe happens.
        setNum(position);
    }

    private void setNum(int position) {
        // With 3 images and page index 1 the label reads "2/3"; with 0 or 1 image it is hidden.
        if (imageList.size() > 1) {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText((position + 1) + "/" + imageList.size());
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the view itself, so the identity test is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is built for each page the pager asks for, and destroyItem removes it
            // again.
            SimpleDraweeView imageView = new SimpleDraweeView(LargerImageActivity.this);
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            ProductImageBean.ImageData imageData = imageList.get(position);
            String url = imageData.getFBigUrl();
            // A null or empty big URL falls back to the small one.
            if (url == null || url.length() == 0) {
                url = imageData.getFSmallUrl();
            }
            imageView.setImageURI(FrescoUtils.setUri(url));
            // Tapping any page closes the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
