package app.di;

public final class SingletonHolder {
    public final SingletonComponent singletonComponent;

    public SingletonHolder(SingletonComponent singletonComponent) {
        // Wraps one singleton component; the field is final and set only here.
        this.singletonComponent = singletonComponent;
    }
}
