/*
 * Contract for an image channel: a Surface, int properties, two q.r0_2 getters, listener
 * registration with t.b_2, and close.
 */
package androidx.camera.core.impl;

import android.view.Surface;

public interface l0_2 {
    void close();

    q.r0_2 k();

    q.r0_2 o();

    interface a_2 {
        void a(l0_2 imageChannel);
    }

    Surface getSurface();

    int i();

    int getHeight();

    int l();

    int n();

    void j(a_2 listener, t.b_2 mHandler);

    void m();

}
