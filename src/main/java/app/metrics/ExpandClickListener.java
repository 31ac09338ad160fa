/*
 * Handles a tap that expands or collapses one monthly metric row. Expanding ticks the checkbox,
 * tracks a metric_expanded analytics event and shows the progress group. It then either animates
 * the seek bar once or, on later expands, refreshes the progress text in a coroutine. Collapsing
 * hides the group. The MonthlyMetrics item's isSeekBarShown and isSeekBarActive flags carry the
 * row's state from one click to the next.
 */
package app.metrics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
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
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

public final class ExpandClickListener implements View.OnClickListener {
    public final SeekBar seekBar;
    public final MonthlyMetrics item;
    public final MonthlyMetricsViewHolder owner;

    public ExpandClickListener(MonthlyMetricsViewHolder metricsViewHolder, MonthlyMetrics monthlyMetrics, SeekBar seekBar) {
        owner = metricsViewHolder;
        item = monthlyMetrics;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        MonthlyMetricsViewHolder owner1 = owner;
        // Intrinsics checks throw before any view is touched if a captured field is null.
        Intrinsics.checkNotNullParameter(owner1, "");
        MonthlyMetrics monthlyMetrics = item;
        Intrinsics.checkNotNullParameter(monthlyMetrics, "");
        SeekBar seekBar = this.seekBar;
        Intrinsics.checkNotNullParameter(seekBar, "");

        CategoryProgressBaseBinding categoryProgressBaseBinding = owner1.getViewBinding();
        // The new checked state is the opposite of the stored shown flag, so each click toggles
        // between expanded and collapsed.
        categoryProgressBaseBinding.checkBox.setChecked(!monthlyMetrics.isSeekBarShown);
        boolean checked = categoryProgressBaseBinding.checkBox.isChecked();
        Group progressGroup = categoryProgressBaseBinding.progressGroup;
        if (checked) {
            AgentEventTracker tracker = owner1.getAppEvents();
            tracker.getClass();
            String title = monthlyMetrics.title;
            Intrinsics.checkNotNullParameter(title, "title");
            // The event properties are the metric's title, achieved value and target.
            HashMap<String, Object> map = new HashMap<>();
            map.put("Title", title);
            int achieve = monthlyMetrics.achieve;
            map.put("Achieve", achieve);
            map.put("Target", monthlyMetrics.target);
            tracker.getEventSender().track(new AnalyticsEvent("metric_expanded", map));
            Intrinsics.checkNotNullExpressionValue(progressGroup, "viewBinding.groupProgress");
            ViewUtilsKt.show(progressGroup);
            // Only the first expansion animates: the bar climbs from 0 to achieve over 800 ms,
            // e.g. 0 to 40 for achieve 40, and then isSeekBarActive stays true.
            if (!monthlyMetrics.isSeekBarActive) {
                ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, achieve);
                valueAnimatorOfInt.setDuration(800L);
                valueAnimatorOfInt.addUpdateListener(new ProgressAnimatorListener(2, seekBar));
                valueAnimatorOfInt.start();
                monthlyMetrics.isSeekBarActive = true;
            } else {
                CoroutineScope d0_2Var = owner1.getScope();
                // With no scope, the progress text is not refreshed, but the row is still marked
                // as shown.
                if (d0_2Var != null) {
                    BuildersKt.launch(d0_2Var, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                        new ProgressTextCoroutine(monthlyMetrics, owner1, seekBar).setProgressText();
                        return Unit.INSTANCE;
                    });
                }
            }
            monthlyMetrics.isSeekBarShown = true;
            return;
        }
        Intrinsics.checkNotNullExpressionValue(progressGroup, "viewBinding.groupProgress");
        // GONE rather than INVISIBLE, so the collapsed group takes no layout space.
        progressGroup.setVisibility(View.GONE);
        monthlyMetrics.isSeekBarShown = false;
    }
}
