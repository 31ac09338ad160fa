/*
 * Enumerates layout orientations; setValue needs an exact constant name, and a null or unknown
 * name throws.
 */
package app.campaign.types;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    public static Orientation setValue(String value) {
        return Orientation.valueOf(value);
    }
}
