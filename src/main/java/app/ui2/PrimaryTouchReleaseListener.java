/*
 * Touch handler that, when the finger lifts after a decrementing long press, returns the shared
 * AutoRepeater to its starting values.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PrimaryTouchReleaseListener implements View.OnTouchListener {

    public final AutoRepeater controller;

    public PrimaryTouchReleaseListener(AutoRepeater autoRepeater) {
        this.controller = autoRepeater;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AutoRepeater autoRepeater = this.controller;
        Intrinsics.checkNotNullParameter(autoRepeater, "this$0");
        // Action 1 is MotionEvent.ACTION_UP. The step goes back to 3 and the running total to 0
        // only if decrementing was active. Returning false lets the view keep handling the touch.
        if (motionEvent.getAction() == 1 && autoRepeater.isDecrementing) {
            autoRepeater.currentStep = 3L;
            autoRepeater.totalStepped = 0L;
            autoRepeater.isDecrementing = false;
        }
        return false;
    }
}
