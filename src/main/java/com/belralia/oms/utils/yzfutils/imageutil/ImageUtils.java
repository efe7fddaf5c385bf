/*
 * Wraps Glide for loading plain, circular and rounded images into ImageViews and for pausing
 * requests and clearing caches. Every method checks its context for null and only logs when it is
 * missing. loadImage and stopRequestImg always go through the application context, so the passed
 * context only gates the call, while the circle and round loaders use the passed context and catch
 * exceptions by printing them. The cache helpers follow Glide's thread rules, clearing disk off
 * the main thread and memory only on it.
 */
package com.belralia.oms.utils.yzfutils.imageutil;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.belralia.oms.R;
import com.belralia.oms.base.XiubaApplication;

public class ImageUtils {


    private static String TAG = "yzfImageUtils";


    /**
     * Lazily created holder singleton, though every method here is static, so the instance carries
     * no state.
     */
    public static ImageUtils getInstance() {
        return ImageUtilsHolder.INSTANCE;
    }

    private static class ImageUtilsHolder {
        public static final ImageUtils INSTANCE = new ImageUtils();
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param image
     * @param errorId
     */
    public static void loadImage(Context context, String url, ImageView image, int errorId) {
        // errorId serves as both the placeholder and the error image.
        if(context != null){
            Glide.with(XiubaApplication.getInstance())
                    .load(url)
                    .error(errorId)
                    .placeholder(errorId)
                    .crossFade()
                    .centerCrop()
                    .into(image);
        }else {
            Log.e(TAG, "loadImage > Picture loading failed,context is null");
        }
    }

    public static void stopRequestImg(Context context){
        if(context != null){
            // Pauses requests of the application-level manager that loadImage also uses; nothing
            // in this class resumes them.
            Glide.with(XiubaApplication.getInstance()).pauseRequests();
        }else {
            Log.e(TAG, "stopRequestImg > Picture loading failed,context is null");
        }
    }

    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     * @param image
     * @param errorId
     */
    public static void loadCircleImage(Context context, String url, ImageView image, int errorId) {
        if(context != null){
            try {
                // errorId is not used here; R.drawable.default_error is both placeholder and error
                // image.
                Glide.with(context)
                        .load(url)
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .crossFade()
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(context)})
                        .into(image);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            Log.e(TAG, "loadCircleImage > Picture loading failed,context is null");
        }
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param url
     * @param image
     * @param errorId
     * @param radius
     */
    public static void loadRoundImage(Context context, String url, ImageView image, int errorId, int radius) {
        if(context != null){
            try {
                // Only an error image is set here; no placeholder is given.
                Glide.with(context).load(url)
                        .error(errorId)
                        .crossFade()
                        .transform(new BitmapTransformation[]{new GlideRoundTransform(context, radius)})
                        .into(image);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            Log.e(TAG, "loadRoundImage > Picture loading failed,context is null");
        }
    }

    /**
     * 清理磁盘/内存缓存
     */
    public static void clearCache() {
        // Called on the main thread, disk clearing runs on a new thread and memory clearing runs
        // at once; called elsewhere, disk clearing blocks and memory clearing is skipped.
        clearImageDiskCache(XiubaApplication.getInstance());
        clearImageMemoryCache(XiubaApplication.getInstance());
    }

    /**
     * 清除磁盘缓存
     *
     * @param context
     */
    public static void clearImageDiskCache(Context context) {
        if (context != null) {
            try {
                // Glide's clearDiskCache must not run on the main thread, so from there it moves
                // to a new thread; otherwise it runs and blocks the caller.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.get(context).clearDiskCache();
                        }
                    }).start();
                } else {
                    Glide.get(context).clearDiskCache();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "clearImageDiskCache > Picture loading failed,context is null");
        }
    }

    /**
     * 清除内存缓存
     *
     * @param context
     */
    public static void clearImageMemoryCache(Context context) {
        if (context != null) {
            try {
                // clearMemory must run on the main thread; from any other thread this method does
                // nothing.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Glide.get(context).clearMemory();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "clearImageMemoryCache > Picture loading failed,context is null");
        }
    }

}
