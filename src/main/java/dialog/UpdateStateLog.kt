/*
 * Builds, on invocation, an update() message naming the new state and campaign id, prefixed with
 * the update's tag.
 */
package dialog

import kotlin.jvm.internal.Lambda

class UpdateStateLog(val stateUpdate: CampaignStateUpdate) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return stateUpdate.tag + " update() : Update State: " + stateUpdate.state + ", Campaign-id:" + stateUpdate.campaignId
    }
}
