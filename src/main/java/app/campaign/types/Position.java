/*
 * Single-value position enum whose setValue returns CENTER whenever valueOf throws, including on
 * null.
 */
package app.campaign.types;

public enum Position {
    CENTER;

    public static Position setValue(String value) {
        try {
            return Position.valueOf(value);
        } catch (Exception e) {
            return CENTER;
        }
    }
}
