/*
 * Keeps a CategoryIncludeBinding, an i3_2 client and a Storage as private constructor values.
 */
package app.dependencies

import binding.CategoryIncludeBinding
import com.google.android.gms.internal.measurement.i3_2
import storage.Storage

class AnalyticsDependencies(
    private val appConfig: CategoryIncludeBinding,
    private val analyticsClient: i3_2,
    private val storage: Storage
)
