/*
 * Four anchor kinds: base, sensor, view and output.
 */
package ui.constraint;

public enum AnchorType {
  BASE,
  SENSOR,
  VIEW,
  OUTPUT
}
