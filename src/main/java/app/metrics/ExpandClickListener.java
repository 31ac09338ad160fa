package app.metrics;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.Group;

import analytics.AnalyticsEvent;
import app.agent.analytics.AgentEventTracker;
import app.ui2.ProgressAnimatorListener;
import app.databinding.CategoryProgressBaseBinding;
import app.metrics3.MonthlyMetrics;
import app.ui.ViewUtilsKt;
import app.reflect.j_2;

import java.util.HashMap;

import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.g_2;

public final class ExpandClickListener implements View.OnClickListener {
    public final SeekBar seekBar;
    public final MonthlyMetrics item;
    public final MetricsViewHolder owner;

    public ExpandClickListener(MetricsViewHolder metricsViewHolder, MonthlyMetrics monthlyMetrics, SeekBar seekBar) {
        owner = metricsViewHolder;
        item = monthlyMetrics;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        MetricsViewHolder owner1 = owner;
        j_2.f(owner1, "");
        MonthlyMetrics monthlyMetrics = item;
        j_2.f(monthlyMetrics, "");
        SeekBar seekBar = this.seekBar;
        j_2.f(seekBar, "");

        CategoryProgressBaseBinding categoryProgressBaseBinding = owner1.binding;
        categoryProgressBaseBinding.checkBox.setChecked(!monthlyMetrics.isSeekBarShown);
        boolean checked = categoryProgressBaseBinding.checkBox.isChecked();
        Group progressGroup = categoryProgressBaseBinding.progressGroup;
        if (checked) {
            AgentEventTracker tracker = owner1.appEvents;
            tracker.getClass();
            String title = monthlyMetrics.title;
            j_2.f(title, "title");
            HashMap<String, Object> map = new HashMap<>();
            map.put("Title", title);
            int achieve = monthlyMetrics.achieve;
            map.put("Achieve", achieve);
            map.put("Target", monthlyMetrics.target);
            tracker.eventSender.send(new AnalyticsEvent("metric_expanded", map));
            j_2.e(progressGroup, "viewBinding.groupProgress");
            ViewUtilsKt.show(progressGroup);
            if (!monthlyMetrics.isSeekBarActive) {
                ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, achieve);
                valueAnimatorOfInt.setDuration(800L);
                valueAnimatorOfInt.addUpdateListener(new ProgressAnimatorListener(2, seekBar));
                valueAnimatorOfInt.start();
                monthlyMetrics.isSeekBarActive = true;
            } else {
                d0_2 d0_2Var = owner1.scope;
                if (d0_2Var != null) {
                    g_2.j(d0_2Var, null, null, new ProgressTextCoroutine(monthlyMetrics, owner1, seekBar, null), 3);
                }
            }
            monthlyMetrics.isSeekBarShown = true;
            return;
        }
        j_2.e(progressGroup, "viewBinding.groupProgress");
        progressGroup.setVisibility(8);
        monthlyMetrics.isSeekBarShown = false;
    }
}
