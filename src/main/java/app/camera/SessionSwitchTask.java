/*
 * Resets the capture use case's pipeline on the main thread, first clearing its surface and both
 * readers and then, if the same camera is still attached, building a new session config and
 * notifying a reset.
 */
package app.camera;

import android.util.Size;

import threading.ThreadChecks;

import java.util.Objects;

public final class SessionSwitchTask implements androidx.camera.core.impl.c1_2.c_2 {
    public final CaptureUseCase owner;
    public final String cameraId;
    public final androidx.camera.core.impl.h0_2 config;
    public final Size size;

    public SessionSwitchTask(CaptureUseCase owner, String cameraId, androidx.camera.core.impl.h0_2 config, Size size) {
        this.owner = owner;
        this.cameraId = cameraId;
        this.config = config;
        this.size = size;
    }

    @Override
    public void c() {
        ThreadChecks.checkMainThread();

        // The old surface is detached from the owner before `a()` is called on it, so the owner
        // never points at it afterwards.
        var oldSurface = owner.surface;
        owner.surface = null;
        owner.imageReader = null;
        owner.processingReader = null;

        if (oldSurface != null) {
            oldSurface.a();
        }

        // Teardown has already happened at this point, so a detached or changed camera leaves the
        // owner with no surface or readers.
        if (owner.getCamera() == null) {
            return;
        }

        if (!Objects.equals(cameraId, owner.getCameraId())) {
            return;
        }

        // Unlike the preview task, this one keeps the builder on the owner as well as the built
        // config.
        owner.sessionConfigBuilder = owner.createPipeline(cameraId, config, size);
        owner.sessionConfig = owner.sessionConfigBuilder.build();
        owner.notifyReset();
    }
}
