// Stand-in for com.moengage.inapp.listeners.SelfHandledAvailableListener (MoEngage's in-app module, not served here).
package com.moengage.inapp.listeners;

import com.moengage.inapp.model.SelfHandledCampaignData;

public interface SelfHandledAvailableListener {
    void onSelfHandledAvailable(SelfHandledCampaignData data);
}
