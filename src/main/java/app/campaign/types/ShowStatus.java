/*
 * Declares SHOWN as the only show status, with no parsing helper.
 */
package app.campaign.types;

public enum ShowStatus {
    SHOWN,
}
