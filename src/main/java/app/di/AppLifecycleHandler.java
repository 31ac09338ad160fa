/*
 * Start and stop lifecycle hooks that do nothing when called.
 */
package app.di;

public final class AppLifecycleHandler extends ViewModelComponentBase {
    @Override
    public final void start() {}

    @Override
    public final void stop() {}
}
