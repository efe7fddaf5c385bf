// Stand-in for CameraX (androidx.camera; the served versions need a newer androidx than our aapt takes, and there is no camera here): camera controls; with no camera the torch stays off.
package androidx.camera.core;

public interface CameraControl {
    void enableTorch(boolean torch);
}
