/*
 * Performs the activity's one-time injection when its context becomes available. The activity's
 * shared injected flag is the guard, and the cast requires the activity to be a HomeActivity.
 */
package app.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.tech.bazaar.agent.ui.HomeActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectedActivity activity;

    public ActivityInjectionListener(InjectedActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Checks and sets the flag that the activity owns, so repeated context-available callbacks
        // inject only once.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ActivityInjector) this.activity.generatedComponent()).inject(((HomeActivity) this.activity));
        }
    }
}
