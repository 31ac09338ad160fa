/*
 * Carries a campaign's new show state and id, plus the tag that the update log messages include.
 */
package dialog

import android.content.Context
import app.campaign.types.ShowStatus
import sdk.model.SdkInstance

class CampaignStateUpdate(
    context: Context,
    sdkInstance: SdkInstance,
    val state: ShowStatus,
    val campaignId: String
 ) {

    val tag = "InApp_6.5.0_UpdateCampaignState"
}
