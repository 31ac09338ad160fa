/*
 * Enumerates UI component kinds; setValue goes through valueOf, so a null or inexact name throws.
 */
package app.campaign.types;

public enum ComponentType {
    BUTTON,
    TEXT,
    IMAGE,
    RATING,
    CLOSE_BUTTON;

    public static ComponentType setValue(String value) {
        return ComponentType.valueOf(value);
    }
}
