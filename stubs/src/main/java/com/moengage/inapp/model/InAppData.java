// Stand-in for com.moengage.inapp.model.InAppData (MoEngage's in-app module, not served here).
package com.moengage.inapp.model;

/** A campaign's id and name, all the stand-in knows of one (none is ever shown here). */
public final class InAppData {
    public final String campaignId;
    public final String campaignName;

    public InAppData(String campaignId, String campaignName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }
}
