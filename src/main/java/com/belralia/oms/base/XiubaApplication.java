package com.belralia.oms.base;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.belralia.oms.ui.szx.utils.ActivityManager;

/**
 * The application: keeps the process-wide instance, registers the activity stack (ActivityManager)
 * and sets up Fresco for the SimpleDraweeViews.
 * The Universal Image Loader sets itself up in ImageLoaderComponent.
 */
public class XiubaApplication extends Application {

    private static XiubaApplication instance;

    public static XiubaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityManager());
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build();
        Fresco.initialize(this, config, null, false);
    }
}
