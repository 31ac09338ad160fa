package core

import android.app.ActivityManager
import android.content.Context
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.tech.bazaar.agent.common.helper.ClientInfo
import java.net.NetworkInterface
import java.util.TimeZone

/**
 * Describes this device for the backend's login checks (the clientInfo of a validate request):
 * app and Android versions, addresses, screen, memory, storage, make and model, clock and data
 * use, read when asked.
 */
class DeviceMetaData(private val context: Context) {

    fun createClientInfo(deviceId: String): ClientInfo {
        val metrics = context.resources.displayMetrics
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(memory)
        val storage = StatFs(Environment.getDataDirectory().path)
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val received = TrafficStats.getTotalRxBytes()
        val sent = TrafficStats.getTotalTxBytes()
        return ClientInfo(
            deviceId = deviceId,
            appVersion = appVersionCode(),
            androidVersion = Build.VERSION.SDK_INT,
            ipAddresses = ipAddresses(),
            screenWidth = metrics.widthPixels.toString(),
            screenHeight = metrics.heightPixels.toString(),
            screenDpi = metrics.densityDpi.toString(),
            isWifiEnabled = wifi?.isWifiEnabled == true,
            totalRam = memory.totalMem.toString(),
            availableRam = memory.availMem.toString(),
            totalStorage = storage.totalBytes.toString(),
            availableStorage = storage.availableBytes.toString(),
            deviceBrand = Build.BRAND.orEmpty(),
            deviceManufacturer = Build.MANUFACTURER.orEmpty(),
            deviceModel = Build.MODEL.orEmpty(),
            clientTime = System.currentTimeMillis(),
            clientTimeZone = TimeZone.getDefault().id,
            // Bytes received and sent since boot; "0" where the device does not count them.
            totalDataUsage = if (received < 0 || sent < 0) "0" else (received + sent).toString(),
            // No list of competitor or social media packages is known to the app, so none are
            // reported.
            competitorApps = emptyList(),
            socialMediaApps = emptyList()
        )
    }

    private fun appVersionCode(): Int =
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt()
            else @Suppress("DEPRECATION") info.versionCode
        } catch (e: Exception) {
            0
        }

    /**
     * The non-loopback addresses of the interfaces that are up.
     */
    private fun ipAddresses(): List<String> =
        try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .mapNotNull { it.hostAddress?.substringBefore('%') }
        } catch (e: Exception) {
            emptyList()
        }
}
