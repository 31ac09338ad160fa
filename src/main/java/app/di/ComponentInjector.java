/*
 * Lets a component fill the injected fields of an AppApplication.
 */
package app.di;

import com.tech.bazaar.agent.app.AppApplication;

public interface ComponentInjector {

    void inject(AppApplication appApplication);
}
