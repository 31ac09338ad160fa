/*
 * Caches one AnalyticsDependencies per SDK instance id and builds it on first request. A single
 * i3_2 result is shared by the bundle and its StorageDependency.
 */
package sdk.storage

import android.content.Context
import app.dependencies.AnalyticsDependencies
import com.google.android.gms.internal.measurement.i3_2
import sdk.binding.CategoryIncludeBinding
import sdk.model.SdkInstance
import sdk.repository.StorageDependency
import java.util.LinkedHashMap

internal object StorageProvider {

    private val instances = LinkedHashMap<String, AnalyticsDependencies>()

    fun getInstance(context: Context, sdkInstance: SdkInstance): AnalyticsDependencies {
        // A lookup without the lock serves the common cached case, so the class lock is not taken.
        val instance = instances[sdkInstance.config.instanceId]
        if (instance == null) {
            synchronized(StorageProvider::class.java) {
                // Rechecks under the lock so that concurrent first calls for the same id build
                // only one bundle.
                instances[sdkInstance.config.instanceId]?.let {
                    return it
                }
                val analyticsClient = i3_2(context, sdkInstance)
                val analyticsDependencies = AnalyticsDependencies(
                    CategoryIncludeBinding(context, sdkInstance.config),
                    analyticsClient,
                    StorageDependency(analyticsClient, sdkInstance)
                )
                instances[sdkInstance.config.instanceId] = analyticsDependencies
                return analyticsDependencies
            }
        }
        return instance
    }
}
