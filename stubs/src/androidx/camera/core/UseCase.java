// Stand-in for CameraX (androidx.camera; the served versions need a newer androidx than our aapt takes, and there is no camera here): a use case bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
}
