package androidx.camera.core.impl;

import java.util.List;

public final class g0_2 {
   // runs d() on every action in order; if one fails, b() is called on the ones already run, newest first
   public static void a(List<c0_2> actions) throws c0_2.a_2 {
      // An empty list runs nothing and throws nothing.
      if (!actions.isEmpty()) {
         int index = 0;
         try {
            do {
               actions.get(index).d();
               ++index;
            } while (index < actions.size());
         } catch (c0_2.a_2 e) {
            // index still points at the action that threw, so that action is not undone. An
            // exception from b() stops the rollback.
            --index;
            while (index >= 0) {
               actions.get(index).b();
               --index;
            }
            throw e;
         }
      }
   }
}
