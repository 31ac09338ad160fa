/*
 * Builds, on invocation, the show() message reporting that a test in-app finished showing.
 */
package dialog

import kotlin.jvm.internal.Lambda

class ShowTestInAppCompletedLog(val handler: ShowHandler) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " show() : Completed showing test-inapp" + handler.tag
    }
}
