/*
 * Pool of byte-array frame buffers that works in one of two modes fixed at construction. With a
 * camera holder, new and recycled buffers are handed to the camera as callback buffers. Without
 * one, they are kept in a bounded queue. Buffers are sized from the length the superclass holds
 * after allocate, and reset empties only the queue.
 */
package camera.buffer;

import camera.engine.CameraSource;
import size.Size2;
import camera.state.CameraOrchestrator;
import camera.state.CameraState;

import java.util.concurrent.LinkedBlockingQueue;

import ui.constraint.ConstraintSpec;

public final class ByteBufferPool extends BufferPool<byte[]> {
    /**
     * Set only in mode 0 and cast to CameraSource on use, so any holder that is not a CameraSource
     * throws ClassCastException.
     */
    public CameraHolder holder;
    public final int mode;
    /**
     * Set only in mode 1. Its capacity is maxPoolSize, and offer silently drops any buffer beyond
     * that.
     */
    public LinkedBlockingQueue<byte[]> queue;

    public interface CameraHolder {
    }

    /** With a holder, buffers go to the camera (mode 0); otherwise they are kept in a queue (mode 1). */
    public ByteBufferPool(int maxPoolSize, CameraHolder cameraHolder) {
        super(byte[].class, maxPoolSize);
        if (cameraHolder != null) {
            this.holder = cameraHolder;
            this.mode = 0;
            return;
        }
        this.queue = new LinkedBlockingQueue<>(maxPoolSize);
        this.mode = 1;
    }

    @Override
    public final void allocate(int count, Size2 sourceSize, ConstraintSpec constraints) {
        super.allocate(count, sourceSize, constraints);
        // The length is read after super.allocate, so the loop uses the values that call leaves in
        // place.
        int length = this.bufferLength;
        for (int index = 0; index < this.count; index++) {
            if (this.mode == 0) {
                byte[] buffer = new byte[length];
                CameraHolder cameraHolder = this.holder;
                CameraSource cameraSource = (CameraSource) cameraHolder;
                CameraOrchestrator config = cameraSource.config;
                CameraState level = config.currentState;
                CameraState engine = CameraState.ENGINE;
                // A buffer goes to the camera only when both the current and the target state are
                // at least ENGINE. Otherwise the new array is not kept anywhere.
                if (level.isAtLeast(engine) && config.targetState.isAtLeast(engine)) {
                    cameraSource.camera.addCallbackBuffer(buffer);
                }
            } else {
                this.queue.offer(new byte[length]);
            }
        }
    }

    @Override
    public final void recycle(Object item, boolean reuse) {
        byte[] buffer = (byte[]) item;
        // Buffers are dropped when reuse is false or when their length no longer matches. Example:
        // after a resize from 100 to 200 bytes, a returned 100-byte buffer is discarded.
        if (reuse && buffer.length == this.bufferLength) {
            if (this.mode == 0) {
                CameraHolder cameraHolder = this.holder;
                CameraSource cameraSource = (CameraSource) cameraHolder;
                CameraOrchestrator config = cameraSource.config;
                CameraState level = config.currentState;
                CameraState engine = CameraState.ENGINE;
                if (level.isAtLeast(engine) && config.targetState.isAtLeast(engine)) {
                    cameraSource.camera.addCallbackBuffer(buffer);
                }
            } else {
                this.queue.offer(buffer);
            }
        }
    }

    @Override
    public final void reset() {
        super.reset();
        // Buffers already handed to the camera in mode 0 are not reclaimed here.
        if (this.mode == 1) {
            this.queue.clear();
        }
    }
}
