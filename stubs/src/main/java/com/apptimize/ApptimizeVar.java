// Stand-in for com.apptimize.ApptimizeVar (Apptimize's Android SDK, not served here).
package com.apptimize;

/**
 * A dynamic variable: its value from the flags file named by {@link Apptimize#FLAGS_SETTING} when the file holds one
 * of the variable's type, else its default. Read again on every {@link #value()}.
 */
public final class ApptimizeVar<T> {
    private final String name;
    private final T defaultValue;
    private final Class<T> type;

    private ApptimizeVar(String name, T defaultValue, Class<T> type) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    public static ApptimizeVar<Boolean> createBoolean(String name, Boolean defaultValue) {
        return new ApptimizeVar<>(name, defaultValue, Boolean.class);
    }

    public T value() {
        Object value = Apptimize.flagValue(name);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }
}
