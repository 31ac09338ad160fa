package format;

/**
 * A module of the singleton graph. Its bindings are built inline in app.di.AppComponent, so the
 * instance holds no state; the graph keeps two of them (module and userModule).
 */
public final class DurationFormatter {
}
