/*
 * setValue parses LEFT or RIGHT by exact name and falls back to RIGHT on any other input,
 * including null.
 */
package app.campaign.types;

public enum Side {
    LEFT,
    RIGHT;

    public static Side setValue(String value) {
        try {
            return Side.valueOf(value);
        } catch (Exception e) {
            return RIGHT;
        }
    }
}
