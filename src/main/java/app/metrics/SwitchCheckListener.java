package app.metrics;

import android.widget.CompoundButton;

import app.reflect.j_2;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MetricsViewHolder owner;

    public SwitchCheckListener(MetricsViewHolder metricsViewHolder) {
        owner = metricsViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MetricsViewHolder metricsViewHolder = owner;
        j_2.f(metricsViewHolder, "");
        metricsViewHolder.binding.upperLayout.performClick();
    }
}
