package androidx.camera.core.impl;

/**
 * Callback whose methods all fail by throwing a NullPointerException.
 */
public final class f_2 extends e_2 {
   @Override
   public final void a() {
      // throw null raises a NullPointerException here, so none of these hooks ever returns
      // normally.
      throw null;
   }

   @Override
   public final void b(l_2 result) {
      throw null;
   }

   @Override
   public final void c(g_2 failure) {
      throw null;
   }
}
