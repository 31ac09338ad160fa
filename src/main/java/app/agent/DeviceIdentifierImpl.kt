/*
 * Supplies the advertising identifier as the generated id, fetched once in the background when the
 * object is built.
 */
package app.agent

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceIdentifierImpl(private val context: Context) : OrderIdGenerator {

    /**
     * Volatile so the value written by the IO coroutine is seen by callers on other threads.
     */
    @Volatile
    private var advertisingId = "N/A"

    init {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // The real id is kept only when ad tracking is not limited.
                advertisingId = if (!adInfo.isLimitAdTrackingEnabled()) {
                    adInfo.getId().toString()
                } else {
                    "N/A"
                }
            } catch (e: Exception) {
                // The identifier keeps its current value when the lookup fails
            }
        }
    }

    /**
     * Returns "N/A" until the lookup finishes, and also after a limited or failed lookup.
     */
    override fun generateId(): String {
        return advertisingId
    }
}
