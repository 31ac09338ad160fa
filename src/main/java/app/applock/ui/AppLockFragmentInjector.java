/*
 * Declares the single entry point whose inject method fills an AppLockFragment's dependencies.
 */
package app.applock.ui;

import com.tech.bazaar.agent.ui.applock.view.AppLockFragment;

public interface AppLockFragmentInjector {
    void inject(AppLockFragment fragment);
}
