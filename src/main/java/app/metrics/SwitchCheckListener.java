package app.metrics;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MetricsViewHolder owner;

    public SwitchCheckListener(MetricsViewHolder metricsViewHolder) {
        owner = metricsViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MetricsViewHolder metricsViewHolder = owner;
        Intrinsics.checkNotNullParameter(metricsViewHolder, "");
        metricsViewHolder.binding.upperLayout.performClick();
    }
}
