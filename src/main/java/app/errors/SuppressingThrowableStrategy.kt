/*
 * Attaches one throwable as suppressed to another, using the PlatformSupport base handling when a
 * reflectively read Android SDK level is below 19 and Throwable.addSuppressed otherwise.
 */
package app.errors

import platform.PlatformSupport

open class SuppressingThrowableStrategy : PlatformSupport() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Below SDK 19 the base handling is used instead of Throwable.addSuppressed
        if (BuildVersion.sdkInt != null && BuildVersion.sdkInt < 19) {
            super.addSuppressed(cause, exception)
            return
        }
        cause.addSuppressed(exception)
    }

    object BuildVersion {
        @JvmField
        val sdkInt: Int? = run {
            val sdkIntValue: Int? = try {
                val result = Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT").get(null)
                if (result is Int) result else null
            } catch (unused: Throwable) {
                null
            }
            // A zero, negative or missing value yields null, so non-Android runtimes take the
            // direct call.
            if (sdkIntValue != null && sdkIntValue > 0) sdkIntValue else null
        }
    }
}
