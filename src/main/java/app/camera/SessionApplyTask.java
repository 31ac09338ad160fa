/*
 * Rebuilds the preview use case's session config when this task runs, but only if the use case
 * still has a camera and that camera's id equals the id captured when the task was created;
 * otherwise it does nothing.
 */
package app.camera;

import android.util.Size;

import java.util.Objects;

public final class SessionApplyTask implements androidx.camera.core.impl.c1_2.c_2 {
    public final PreviewUseCase owner;
    public final String cameraId;
    public final androidx.camera.core.impl.y0_2 config;
    public final Size size;

    public SessionApplyTask(PreviewUseCase owner, String cameraId, androidx.camera.core.impl.y0_2 config, Size size) {
        this.owner = owner;
        this.cameraId = cameraId;
        this.config = config;
        this.size = size;
    }

    @Override
    public void c() {
        if (owner.getCamera() == null) {
            return;
        }

        // A task created for one camera id is ignored after the use case has moved to another
        // camera, so it cannot install a pipeline built for the old camera.
        if (!Objects.equals(cameraId, owner.getCameraId())) {
            return;
        }

        var session = owner.createPipeline(cameraId, config, size);
        owner.sessionConfig = session.build();
        owner.notifyReset();
    }
}
