package com.belralia.oms.ui.szx.utils.img;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Static entry point over one shared ImageLoaderComponent. Loading this class initializes the
 * global loader.
 */
public class ImgLoad {

    private final static ILoadImg loadImg = new ImageLoaderComponent();

    public static void loadImg(String url, ImageView view) {
        // A null or empty url cancels a load still running for the view and clears it at once,
        // so no stale image remains. The other overloads pass such urls on unchanged.
        if(TextUtils.isEmpty(url)){
            ImageLoader.getInstance().cancelDisplayTask(view);
            view.setImageDrawable(null);
            return;
        }
        loadImg.loadImg(url,view);
    }

    public static void loadImg(String url, ImageView view,int defaultResid){loadImg.loadImg(url,view,defaultResid);}

    public static void loadImg(String url, View view) {
        loadImg.loadImg(url,view);
    }

    public static void loadImg(String url, ILoadImg.CallBack callBack) {
        loadImg.loadImg(url,callBack);
    }
    public static Drawable getImg(String url){
        return loadImg.getImg(url);
    }
    public static Bitmap getBitMap(String url){return loadImg.getBitmap(url);}

    public static void clearCache(){
        loadImg.clearCache();
    }
}
