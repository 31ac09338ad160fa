/*
 * Wraps an existing EGL context in the EGL base holder and tears down its display and context on
 * release, called directly or from finalize.
 */
package app.gl

import android.opengl.EGL14
import android.opengl.EGLContext
import egl.ContextHandle
import egl.EglHandles

class EglContextHolder(context: EGLContext) : EglBase(ContextHandle(context)) {

    fun release() {
        // Release the EGL context
        if (eglDisplay !== EglHandles.NO_DISPLAY) {
            EGL14.eglMakeCurrent(
                eglDisplay.handle, EglHandles.NO_SURFACE.handle, EglHandles.NO_SURFACE.handle,
                EglHandles.NO_CONTEXT.handle
            )
            EGL14.eglDestroyContext(eglDisplay.handle, eglContext.handle)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(eglDisplay.handle)
        }

        // The handles are reset even when the display is already unset, so a second release, such
        // as from finalize after an explicit call, skips the EGL calls.
        eglDisplay = EglHandles.NO_DISPLAY
        eglContext = EglHandles.NO_CONTEXT
        eglConfig = null
    }

    protected fun finalize() {
        release()
    }

}
