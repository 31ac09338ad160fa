/*
 * Describes an in-app campaign by type, status, deletion time, optional metadata and its display
 * state.
 */
package app.campaign

data class InAppCampaign(
    val campaignType: String,
    val status: String,
    val deletionTime: Long,
    val campaignMeta: app.campaign.CampaignMeta?,
    val campaignState: CampaignState
){
    override fun toString(): String {
        return "InAppCampaign(campaignType='$campaignType', status='$status', deletionTime=$deletionTime, campaignMeta=$campaignMeta, campaignState=$campaignState)"
    }
}
