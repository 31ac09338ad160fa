/*
 * Implements the campaign repository by passing every call unchanged to a local campaign
 * repository and returning its results as they are.
 */
package app.store

import android.os.Bundle
import model.CampaignPayload
import repository.CampaignRepository
import repository.LocalCampaignRepository
import sdk.SdkInstance

/**
 * No caching, checks or conversion is added, so behaviour on missing keys, limits or failures is
 * whatever the delegate does.
 */
class DelegatingStore(
    private val delegate: LocalCampaignRepository,
    sdkInstance: SdkInstance
) : CampaignRepository {

    override fun getCampaign(key: String): CampaignPayload? = delegate.getCampaign(key)

    /**
     * The returned Long comes straight from the delegate's save.
     */
    override fun saveCampaign(data: CampaignPayload): Long = delegate.saveCampaign(data)

    override fun setMaxSize(maxSize: Int) {
        delegate.setMaxSize(maxSize)
    }

    override fun getCount(): Int = delegate.getCount()

    override fun clearData() {
        delegate.clearData()
    }

    override fun isEnabled(): Boolean = delegate.isEnabled()

    override fun storeCampaignId(campaignId: String) {
        delegate.storeCampaignId(campaignId)
    }

    override fun getCampaignTime(campaignId: String): Long = delegate.getCampaignTime(campaignId)

    override fun getStoredId(): String = delegate.getStoredId()

    override fun setUsingAlternate(usingAlternate: Boolean) {
        delegate.setUsingAlternate(usingAlternate)
    }

    override fun hasCampaign(campaignId: String): Boolean = delegate.hasCampaign(campaignId)

    /**
     * The Int returned is exactly what the delegate's update reports.
     */
    override fun updateCampaign(metaData: Bundle): Int = delegate.updateCampaign(metaData)
}
