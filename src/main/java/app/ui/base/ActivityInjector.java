/*
 * Injection hook that the activity's generated component is cast to, taking the HomeActivity as
 * its target.
 */
package app.ui.base;

import com.tech.bazaar.agent.ui.HomeActivity;

public interface ActivityInjector {
    void inject(HomeActivity activity);
}
