/*
 * Two position modes: absolute, or relative to a sensor.
 */
package ui.constraint;

public enum PositionMode {
  ABSOLUTE,
  RELATIVE_TO_SENSOR
}
