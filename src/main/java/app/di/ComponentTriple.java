package app.di;

/**
 * Returned by ActivityComponentImpl.f(); carries all three scopes so a consumer can reach bindings
 * of any level.
 */
public final class ComponentTriple {
    public final SingletonComponent singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ActivityComponentImpl activityComponent;

    public ComponentTriple(SingletonComponent singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }
}
