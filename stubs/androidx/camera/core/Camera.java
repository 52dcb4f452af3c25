/* Stand-in for CameraX Camera (not served): the bound stand-in camera. */
package androidx.camera.core;

public interface Camera {
}
