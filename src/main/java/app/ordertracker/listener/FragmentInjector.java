/*
 * Single no-argument callback that InjectableFragment calls on its generated component to perform
 * injection.
 */
package app.ordertracker.listener;

public interface FragmentInjector {

    void inject();
}
