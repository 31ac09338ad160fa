/*
 * Adds a visibility level to a declaration.
 */
package model.descriptor;

public interface DescriptorWithVisibility extends Declaration {
    VisibilityLevel getVisibility();
}
