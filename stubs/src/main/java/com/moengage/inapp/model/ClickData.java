// Stand-in for com.moengage.inapp.model.ClickData (MoEngage's in-app module, not served here).
package com.moengage.inapp.model;

/** A campaign's id and name, all the stand-in knows of one (none is ever shown here). */
public final class ClickData {
    public final String campaignId;
    public final String campaignName;

    public ClickData(String campaignId, String campaignName) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }
}
