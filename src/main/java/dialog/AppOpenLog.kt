/*
 * Builds, on invocation, the onAppOpen() log message ending with the handler's tag.
 */
package dialog

import kotlin.jvm.internal.Lambda

class AppOpenLog(val handler: AppOpenHandler) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " onAppOpen() : " + handler.tag
    }
}
