/*
 * Builds, on invocation, the show() log message ending with the handler's tag.
 */
package dialog

import kotlin.jvm.internal.Lambda

class ShowLog(val handler: ShowHandler) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " show() : " + handler.tag
    }
}
