/*
 * Implemented by the fragment component; HiltHomeFragment casts the component to this on attach.
 */
package app.home.di;

import com.tech.bazaar.agent.ui.home.view.HomeFragment;

public interface HomeFragmentInjector {
    void inject(HomeFragment fragment);
}
