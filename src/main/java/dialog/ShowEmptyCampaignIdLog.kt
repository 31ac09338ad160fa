/*
 * Builds, on invocation, the show() message for a test in-app with an empty campaign id.
 */
package dialog

import kotlin.jvm.internal.Lambda

class ShowEmptyCampaignIdLog(val handler: ShowHandler) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " show() : Empty campaign id. Cannot show test in-app." + handler.tag
    }
}
