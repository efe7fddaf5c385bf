/*
 * Implements ILoadImg on top of Universal Image Loader's process-wide singleton. The constructor
 * calls init, which configures that singleton with a weak memory cache, an unlimited disk cache in
 * the "img" directory from FileUtils, and a pool of loader threads. The load and cache methods
 * then forward to ImageLoader.getInstance(). Asynchronous loads report through listeners, and the
 * synchronous getters block the caller. Every load takes its display options from getOptions:
 * either the shared set, built on first use, or a fresh set that carries a placeholder resource.
 */
package com.belralia.oms.ui.szx.utils.img;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.L;
import com.belralia.oms.base.XiubaApplication;
import com.belralia.oms.ui.szx.utils.FileUtils;

public class ImageLoaderComponent implements ILoadImg {
    private DisplayImageOptions options;

    public static  Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
    /**
     * Runs the setup at once, so the load methods can be called on a new instance without a
     * separate init call.
     */
    public ImageLoaderComponent() {
        init();
    }
    @Override
    public void init() {
        // Built from the application object rather than an Activity. Thread.NORM_PRIORITY is 5, so
        // the five loader threads run at priority 3. LIFO order starts the newest request first,
        // for example the rows just scrolled into view.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(XiubaApplication.getInstance())
                .memoryCache(new WeakMemoryCache())
                  .threadPoolSize(5)//线程池内加载的数量
                  .threadPriority(Thread.NORM_PRIORITY - 2)//加载图片的线程优先级
                  .tasksProcessingOrder(QueueProcessingType.LIFO)//任务处理的方式
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())//图片的配置
                  .diskCache(new UnlimitedDiscCache(FileUtils.getFile("img")))//硬盘储存不限制
                .build();
        // Initialize ImageLoader with configuration.
        L.disableLogging();
        // Every call in this class goes through this singleton, so this configuration applies
        // across the whole app.
        ImageLoader.getInstance().init(config);
    }

    @Override
    public void clearCache() {
        // Both caches are emptied, so the next load of any url reads it from its source again.
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    public void loadImg(String url, final CallBack callBack) {
        // Only completion and failure are forwarded, because the simple listener leaves start and
        // cancel empty. A cancelled load therefore calls neither callback method.
        ImageLoader.getInstance().loadImage(url, getOptions(), new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                callBack.loadSuccess(imageUri,view,loadedImage);
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                callBack.loadFail();
            }
        });
    }

    /**
     * 同步加载
     * @param url 图片url
     * @return Drawable
     */
    @Override
    public Drawable getImg(String url) {
        // Blocks the calling thread until the loader has fetched and decoded the image, or given
        // up.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(url,getOptions());
        return new BitmapDrawable(bitmap);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return ImageLoader.getInstance().loadImageSync(url,getOptions());
    }

    @Override
    public void loadImg(String url, ImageView view) {
        // Uses the shared options, which set no placeholder for an empty url or a failure.
        ImageLoader.getInstance().displayImage(url, view,getOptions());
    }

    @Override
    public void loadImg(String url, ImageView view, int defaultResid) {
        // Builds a new options set on each call, so the given resource is shown for an empty url
        // and when loading fails.
        ImageLoader.getInstance().displayImage(url, view, getOptions(defaultResid));
    }

    @Override
    public void loadImg(String url, final View targetView) {
        // The result becomes the view's background instead of an ImageView source. Start, failure
        // and cancel do nothing, so on failure the current background stays.
        ImageLoader.getInstance().loadImage(url, getOptions(), new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                Drawable drawable = new BitmapDrawable(loadedImage);
                targetView.setBackground(drawable);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * Returns a fresh instance on each call, because the placeholder differs from caller to
     * caller. Caching and EXIF orientation match the shared set, but no scale type is set here.
     */
    public DisplayImageOptions getOptions(int defaultResid) {
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(defaultResid)
                .showImageOnFail(defaultResid)
                .cacheOnDisk(true)
                .considerExifParams(true)//手机重力位置获取图片
                .cacheInMemory(true)
                .build();
    }
    public DisplayImageOptions getOptions() {
        // Built on first use and reused on later calls. ImageScaleType.NONE decodes the image at
        // its full size.
        if(options == null) {
            options = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true)
                    .considerExifParams(true)//手机重力位置获取图片
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.NONE)//压缩等级
                    .build();
        }
        return options;
    }


}
