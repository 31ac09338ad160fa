/*
 * Holds how often and when a campaign was shown, and whether it was clicked.
 */
package app.campaign

data class CampaignState(
    val showCount: Long,
    val lastShowTime: Long,
    val isClicked: Boolean
)
