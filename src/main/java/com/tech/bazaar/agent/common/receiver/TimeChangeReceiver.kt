/*
 * Whenever this receiver gets a broadcast, it lets the base receiver handle it first, then reports
 * the intent's action to analytics as an on_device_time_change event.
 */
package com.tech.bazaar.agent.common.receiver

import app.agent.analytics.AgentEventTracker
import android.content.Context
import android.content.Intent
import base.BaseReceiver
import dagger.hilt.android.AndroidEntryPoint
import analytics.AnalyticsEvent
import javax.inject.Inject

@AndroidEntryPoint
class TimeChangeReceiver : BaseReceiver() {

    @Inject
    lateinit var appEvents: AgentEventTracker

    override fun onReceive(context: Context?, intent: Intent?) {
        // This call has to stay before appEvents is read, because Hilt injects the fields of an
        // @AndroidEntryPoint receiver during super.onReceive.
        super.onReceive(context, intent)
        // If the intent or its action is null, toString on the nullable value gives the text
        // "null" instead of throwing.
        val action = intent?.action.toString()
        val params = hashMapOf<String, String>()
        params["DeviceTimeChange"] = action
        appEvents.eventSender.track(AnalyticsEvent(params, "on_device_time_change"))
    }
}
