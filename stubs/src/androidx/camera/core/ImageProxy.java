// Stand-in for CameraX (androidx.camera; the served versions need a newer androidx than our aapt takes, and there is no camera here): a camera frame.
package androidx.camera.core;

import android.media.Image;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    Image getImage();

    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();
    }
}
