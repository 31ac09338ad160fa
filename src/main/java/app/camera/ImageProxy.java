/*
 * Wraps a platform `Image` as a `CameraImage`, delegating format, size, crop and close to the
 * image. Planes are wrapped once in the constructor, and the metadata is fixed at construction
 * from the image's timestamp.
 */
package app.camera;

import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.impl.h1_2;

import java.nio.ByteBuffer;

public final class ImageProxy implements CameraImage {
    public final Image image;
    public final PlaneProxy[] planes;
    public final ImmutableMetadata info;

    public ImageProxy(Image image) {
        this.image = image;
        // A null plane array produces an empty proxy array, so `getPlanes` never returns null.
        var planes = image.getPlanes();
        if (planes != null) {
            this.planes = new PlaneProxy[planes.length];
            for (var i = 0; i < planes.length; i++) {
                this.planes[i] = new PlaneProxy(planes[i]);
            }
        } else {
            this.planes = new PlaneProxy[0];
        }
        // Only the timestamp is taken from the image here, so later changes to the image do not
        // reach this metadata.
        info = new ImmutableMetadata(h1_2.b, image.getTimestamp(), 0);
    }

    @Override
    public synchronized int getFormat() {
        return image.getFormat();
    }

    @Override
    public synchronized int getHeight() {
        return image.getHeight();
    }

    @Override
    public synchronized int getWidth() {
        return image.getWidth();
    }

    @Override
    public synchronized CameraImage.Plane[] getPlanes() {
        return planes;
    }

    @Override
    public synchronized void close() {
        image.close();
    }

    @Override
    public synchronized Rect getCropRect() {
        return image.getCropRect();
    }

    /**
     * This method is not synchronized because `info` is final and set in the constructor.
     */
    @Override
    public ImageMetadata getImageInfo() {
        return info;
    }

    public static final class PlaneProxy implements CameraImage.Plane {
        public final Image.Plane plane;

        public PlaneProxy(Image.Plane plane) {
            this.plane = plane;
        }

        /**
         * These methods lock the plane proxy itself, not the enclosing image proxy.
         */
        @Override
        public synchronized ByteBuffer getBuffer() {
            return plane.getBuffer();
        }

        @Override
        public synchronized int getPixelStride() {
            return plane.getPixelStride();
        }

        @Override
        public synchronized int getRowStride() {
            return plane.getRowStride();
        }
    }
}
