/*
 * Builds, on invocation, the update() log message ending with the state update's tag.
 */
package dialog

import kotlin.jvm.internal.Lambda

class UpdateLog(val stateUpdate: CampaignStateUpdate) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return " update() : " + stateUpdate.tag
    }
}
