/*
 * Handles tab switches in the performance screen's radio group, treating the first radio button as
 * the daily tab and any other checked id as the monthly tab. Every switch first logs a
 * "metrics_tab_clicked" event whose TabName tells the two tabs apart. The daily branch shows
 * layoutB, hides the list, and binds the daily part of the response; the monthly branch binds the
 * whole response through bindMonthlyMetrics. In both branches binding is skipped while
 * performanceResponse is still null, though the event is still logged.
 */
package ui.fragments;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.agent.analytics.AgentEventTracker;
import analytics.AnalyticsEvent;
import app.ui.ViewUtilsKt;

import com.tech.bazaar.agent.data.source.remote.metrics.PerformanceResponseModel;
import com.tech.bazaar.agent.ui.metrics.view.PerformanceFragment;

import java.util.HashMap;

public final class PerformanceTabListener implements RadioGroup.OnCheckedChangeListener {
    public final PerformanceFragment fragment;

    public PerformanceTabListener(PerformanceFragment performanceFragment) {
        this.fragment = performanceFragment;
    }

    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        PerformanceResponseModel performanceResponseModel;
        int defaultValue = PerformanceFragment.DEFAULT_VALUE;
        PerformanceFragment performanceFragment = this.fragment;
        // Any other id, including -1 when the group's check is cleared, takes the monthly branch.
        if (checkedId == performanceFragment.getPerformanceBinding().radioButton1.getId()) {
            AgentEventTracker appEvents = performanceFragment.appEvents;
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("TabName", "Aaj ka");
            // Both branches log the same event name; only the TabName value differs.
            AnalyticsEvent event = new AnalyticsEvent("metrics_tab_clicked", hashMap);
            appEvents.getEventSender().track(event);
            ConstraintLayout dailyMetrics = performanceFragment.getPerformanceBinding().layoutB;
            ViewUtilsKt.show(dailyMetrics);
            performanceFragment.getPerformanceBinding().recyclerView.setVisibility(View.INVISIBLE);
            View rvMonthly = performanceFragment.getPerformanceBinding().recyclerView;
            // The list ends up GONE, so it no longer takes space while the daily layout shows.
            rvMonthly.setVisibility(View.GONE);
            performanceResponseModel = performanceFragment.performanceResponse;
            if (performanceResponseModel != null) {
                // Only the daily slice of the response is bound here, via getDaily().
                performanceFragment.bindPerformance(performanceResponseModel.getDaily());
            }
        } else {
            AgentEventTracker appEvents = performanceFragment.appEvents;
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("TabName", "Maheenay ka");
            AnalyticsEvent event = new AnalyticsEvent("metrics_tab_clicked", hashMap);
            appEvents.getEventSender().track(event);
            performanceResponseModel = performanceFragment.performanceResponse;
            if (performanceResponseModel != null) {
                // This branch passes the whole response and changes no view visibility itself.
                performanceFragment.bindMonthlyMetrics(performanceResponseModel);
            }
        }
    }
}
