/*
 * Declares the image operations used by the app: asynchronous loads into an ImageView, into a View
 * background or to a callback, blocking Drawable or Bitmap fetches, setup and cache clearing.
 */
package com.belralia.oms.ui.szx.utils.img;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public interface ILoadImg {

    void init();
    void loadImg(String url, CallBack callBack);
    void loadImg(String url,ImageView view);
    void loadImg(String url, ImageView view,int defaultResid);
    void loadImg(String url,View view);
    Drawable getImg(String url);
    Bitmap getBitmap(String url);
    void clearCache();

    interface CallBack{
        void loadSuccess(String imageUrl, View view, Bitmap bitmap);
        void loadFail();
    }
}
