/*
 * Adapts the image reader's image-available callback so that each notification is wrapped in a
 * `DispatchRunnable` and handed to the bound executor instead of being delivered inline.
 */
package app.camera;

import android.media.ImageReader;

import common.DispatchRunnable;
import executors.BoundExecutor;

import java.util.concurrent.Executor;

public final class ImageAvailableAdapter implements ImageReader.OnImageAvailableListener {
    public final ImageReaderWrapper owner;
    public final Executor executor;
    public final androidx.camera.core.impl.l0_2.a_2 listener;

    public ImageAvailableAdapter(ImageReaderWrapper owner, BoundExecutor executor, androidx.camera.core.impl.l0_2.a_2 listener) {
        this.owner = owner;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReader imageReader) {
        // The reader passed to the callback is not used; the runnable carries only the wrapper and
        // the listener.
        var task = new DispatchRunnable(10, owner, listener);
        executor.execute(task);
    }
}
