/*
 * Declares RATING as the only rating kind, with no parsing helper.
 */
package app.campaign.types;

public enum RatingKind {
    RATING,
}
