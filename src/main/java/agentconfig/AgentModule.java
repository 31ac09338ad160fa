package agentconfig;

/**
 * A module of the singleton graph. Its bindings are built inline in app.di.AppComponent, so the
 * instance holds no state.
 */
public final class AgentModule {
}
