/*
 * Completes a completer with a list and then cancels the timeout future. On failure it does not
 * pass the throwable on but completes with an empty unmodifiable list. On success it copies the
 * list and, when the flag is set, first drops every null entry.
 */
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class f0_2 implements u.c_2 {
   public final r2.b_2.a_2 b;
   public final boolean a;
   public final ScheduledFuture<?> c;

   public f0_2(boolean ignoreNulls, r2.b_2.a_2 completer, ScheduledFuture<?> timeoutFuture) {
      this.a = ignoreNulls;
      this.b = completer;
      this.c = timeoutFuture;
   }

   @Override
   public final void a(Throwable throwable) {
      this.b.a(Collections.unmodifiableList(Collections.emptyList()));
      this.c.cancel(true);
   }

   @Override
   public final void b(Object result) {
      // The ArrayList copy means removing nulls never changes the caller's list; the cast requires
      // the result to be a List.
      ArrayList results = new ArrayList((List) result);
      if (this.a) {
         results.removeAll(Collections.singleton((Object) null));
      }

      this.b.a(results);
      this.c.cancel(true);
   }
}
