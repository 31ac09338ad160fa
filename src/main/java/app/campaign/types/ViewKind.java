/*
 * Enumerates view kinds; setValue needs an exact constant name, and a null or unknown name throws.
 */
package app.campaign.types;

public enum ViewKind {
    WIDGET,
    CONTAINER;

    public static ViewKind setValue(String value) {
        return ViewKind.valueOf(value);
    }
}
