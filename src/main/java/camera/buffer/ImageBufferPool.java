/*
 * Pool of camera Images whose recycle always closes the image, whatever the reuse flag, and
 * ignores any exception thrown by close.
 */
package camera.buffer;

import android.media.Image;

public final class ImageBufferPool extends BufferPool {
    public ImageBufferPool(int maxPoolSize) {
        super(Image.class, maxPoolSize);
    }

    @Override
    public final void recycle(Object item, boolean reuse) {
        Image image = (Image) item;
        try {
            image.close();
        } catch (Exception unused) {
        }
    }
}
