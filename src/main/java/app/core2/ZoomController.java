/*
 * Tracks camera zoom by picking a ratio-based or legacy zoom implementation from the camera
 * characteristics. A zoom state is seeded from that implementation's range at ratio 1.0 and
 * published through LiveData. The constructor registers a capture-result listener with the
 * camera's session callback, so each capture result reaches the chosen implementation.
 * setZoomState publishes new states from any thread.
 */
package app.core2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import app.camera.ZoomState;

public final class ZoomController {
    public final CameraControlImpl camera;
    public final ZoomImpl zoomImpl;
    public boolean initialized = false;
    public final ZoomStateImpl zoomStateImpl;
    public final MutableLiveData<ZoomState> zoomStateLiveData;
    public final Executor executor;

    public ZoomController(CameraControlImpl camera, m.e_2 cameraCharacteristics, t.f_2 executor) {
        ZoomImpl zoomImpl;
        CameraControlImpl.CaptureResultListener captureCallback = new CameraControlImpl.CaptureResultListener() {
            @Override
            public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
                ZoomController.this.zoomImpl.onCaptureResult(totalCaptureResult);
                // Returns false after forwarding each result; what false means is up to the
                // session callback that invokes it.
                return false;
            }
        };
        this.camera = camera;
        this.executor = executor;
        // Prefer the zoom-ratio implementation when the device reports a zoom ratio range.
        if (Build.VERSION.SDK_INT >= 30 && cameraCharacteristics.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) != null) {
            zoomImpl = new ZoomImplApi30(cameraCharacteristics);
        } else {
            zoomImpl = new ZoomImplLegacy(cameraCharacteristics);
        }
        this.zoomImpl = zoomImpl;
        ZoomStateImpl zoomStateImpl = new ZoomStateImpl(zoomImpl.getMaxZoomRatio(), zoomImpl.getMinZoomRatio());
        this.zoomStateImpl = zoomStateImpl;
        // The ratio is set to 1.0 before the first LiveData value is built from this state.
        zoomStateImpl.setZoomRatio(1.0f);
        this.zoomStateLiveData = new MutableLiveData<>(v.d_2.b(zoomStateImpl));
        camera.sessionCallback.resultListeners.add(captureCallback);
    }

    public final void setZoomState(final ZoomState zoomState) {
        // LiveData allows setValue only on the main thread. Other threads use postValue, which
        // delivers later, so a read right after a background call may still return the previous
        // state.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.zoomStateLiveData.setValue(zoomState);
        } else {
            this.zoomStateLiveData.postValue(zoomState);
        }
    }

    public interface ZoomImpl {
        float getMaxZoomRatio();

        float getMinZoomRatio();

        void onCaptureResult(TotalCaptureResult totalCaptureResult);

        void resetZoom();

        void addRequestOption(k.b_2.a_2 builder);

        void setZoomRatio(float f, r2.b_2.a_2<Void> completer);
    }
}
