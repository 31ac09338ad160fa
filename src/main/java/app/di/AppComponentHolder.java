package app.di;

/**
 * Holds one AppComponent, fixed at construction because the field is final.
 */
public final class AppComponentHolder {
    public final AppComponent appComponent;

    public AppComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
