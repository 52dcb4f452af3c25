/* Part of the CameraX stand-in (not served): lets the lifecycle provider mark a use case bound. */
package androidx.camera.core;

public final class CameraBinding {
    private CameraBinding() {
    }

    public static void bind(UseCase useCase, CameraSelector selector) {
        useCase.boundSelector = selector;
    }
}
