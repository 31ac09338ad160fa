// Stand-in for com.apptimize.ApptimizeOptions (Apptimize's Android SDK, not served here).
package com.apptimize;

/** Set-up options, kept as given. */
public class ApptimizeOptions {
    public enum LogLevel {
        VERBOSE, DEBUG, INFO, WARNING, ERROR, OFF
    }

    private boolean visualChangesEnabled = true;
    private LogLevel logLevel = LogLevel.WARNING;

    public ApptimizeOptions() {
    }

    public ApptimizeOptions setVisualChangesEnabled(boolean enabled) {
        visualChangesEnabled = enabled;
        return this;
    }

    public ApptimizeOptions setLogLevel(LogLevel level) {
        logLevel = level;
        return this;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }
}
