/*
 * Enumerates trigger sources; setValue throws on a null or unrecognised name rather than
 * defaulting.
 */
package app.campaign.types;

public enum TriggerType {
    EVENT,
    USER_ATTRIBUTE;

    public static TriggerType setValue(String value) {
        return TriggerType.valueOf(value);
    }
}
