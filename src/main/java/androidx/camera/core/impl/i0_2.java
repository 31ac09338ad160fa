/*
 * Interface with a single boolean query whose meaning implementers decide.
 */
package androidx.camera.core.impl;

public interface i0_2 {
   boolean a();
}
