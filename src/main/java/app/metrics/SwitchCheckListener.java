/*
 * Turns every checked change on the owner's switch into a click on the upperLayout view of its
 * binding, whatever the new checked state is.
 */
package app.metrics;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MonthlyMetricsViewHolder owner;

    public SwitchCheckListener(MonthlyMetricsViewHolder metricsViewHolder) {
        owner = metricsViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MonthlyMetricsViewHolder metricsViewHolder = owner;
        Intrinsics.checkNotNullParameter(metricsViewHolder, "");
        metricsViewHolder.getViewBinding().upperLayout.performClick();
    }
}
