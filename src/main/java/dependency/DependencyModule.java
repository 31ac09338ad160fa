package dependency;

/**
 * A module of the singleton graph. Its bindings are built inline in app.di.AppComponent, so the
 * instance holds no state.
 */
public final class DependencyModule {

    // HiltApplication passes 0; nothing in the graph reads the value back, so it is not kept.
    public DependencyModule(int unused) {
    }
}
