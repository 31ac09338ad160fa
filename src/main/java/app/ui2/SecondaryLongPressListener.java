/*
 * Long-press handler that starts the incrementing side of an AutoRepeater by raising its flag and
 * scheduling its repeat task.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SecondaryLongPressListener implements View.OnLongClickListener {

    public final AutoRepeater controller;

    public SecondaryLongPressListener(AutoRepeater autoRepeater) {
        this.controller = autoRepeater;
    }

    @Override
    public final boolean onLongClick(View view) {
        AutoRepeater autoRepeater = this.controller;
        Intrinsics.checkNotNullParameter(autoRepeater, "this$0");
        // The flag is set before the task is posted, so the first run after counterDelay already
        // sees the incrementing flag. Returning false leaves the long click unconsumed.
        autoRepeater.isIncrementing = true;
        autoRepeater.handler.postDelayed(autoRepeater.repeatRunnable, autoRepeater.counterDelay);
        return false;
    }
}
