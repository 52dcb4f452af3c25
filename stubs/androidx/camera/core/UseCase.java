/* Stand-in for CameraX UseCase (not served): a use case bound to the stand-in camera. */
package androidx.camera.core;

public abstract class UseCase {
    CameraSelector boundSelector;
}
