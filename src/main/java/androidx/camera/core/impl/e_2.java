/*
 * Base callback whose three methods do nothing unless a subclass overrides them.
 */
package androidx.camera.core.impl;

public abstract class e_2 {
   public void a() {

   }

   public void b(final l_2 result) {

   }

   public void c(final g_2 failure) {

   }
}
