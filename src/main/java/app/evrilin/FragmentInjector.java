/*
 * Cast target for the fragment component, through which the fragment's members are injected.
 */
package app.evrilin;

import com.tech.bazaar.agent.ui.evrilin.view.EvriLinFragment;

public interface FragmentInjector {
    void inject(EvriLinFragment fragment);
}
