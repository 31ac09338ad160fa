/*
 * Builds, on invocation, the show() message reporting that a test in-app is being processed.
 */
package dialog

import kotlin.jvm.internal.Lambda

class ShowTestInAppProcessingLog(val handler: ShowHandler) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " show() : processing test in-app" + handler.tag
    }
}
