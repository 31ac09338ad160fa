/*
 * Builds, on invocation, an update() message giving the campaign id and a count, prefixed with the
 * update's tag.
 */
package dialog

import kotlin.jvm.internal.Lambda

class UpdateStateCountLog(val stateUpdate: CampaignStateUpdate, val count: Int) :
    Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return stateUpdate.tag + " update() : State Updates: " + stateUpdate.campaignId + ", Count: " + this.count
    }
}
