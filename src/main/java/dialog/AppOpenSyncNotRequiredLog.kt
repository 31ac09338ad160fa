/*
 * Builds, on invocation, the onAppOpen() message saying no sync is needed, followed by the
 * handler's tag.
 */
package dialog

import kotlin.jvm.internal.Lambda

class AppOpenSyncNotRequiredLog(val handler: AppOpenHandler) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " onAppOpen() : sync not required." + handler.tag
    }
}
