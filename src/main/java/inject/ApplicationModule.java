package inject;

/** Marks the module that provides the Application to the graph. */
public interface ApplicationModule {
}
