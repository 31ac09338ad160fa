package locationmanager

import android.content.Context
import app.context2.ContextProcessor
import location.ModuleConfig
import locationlistener.LocationCallback
import permission.PermissionProvider
import provider.DefaultLocationProvider
import java.lang.ref.WeakReference

/**
 * One location request as the builder set it up: the provider that fetches the fixes, the
 * listener told about them and the permission provider that guards them.
 */
class LocationManager(builder: Builder) {

    val listener: LocationCallback? = builder.notifyListener

    val provider: DefaultLocationProvider = checkNotNull(builder.activeProvider) {
        "activeProvider is null. Set one (or a DefaultLocationProvider) on the builder first"
    }

    /**
     * With the permissions module off, no permission is required.
     */
    val permissionProvider: PermissionProvider =
        (builder.configuration?.takeIf { it.permissionsModuleEnabled }?.permissionConfig?.permissionProvider
            ?: PermissionProvider(emptyArray(), null))
            .also { it.contextProcessorReference = WeakReference(builder.contextProcessor) }

    /**
     * Needs an application context (see ContextProcessor).
     */
    class Builder(context: Context) {

        val contextProcessor = ContextProcessor(context)

        var configuration: ModuleConfig? = null

        var notifyListener: LocationCallback? = null

        var activeProvider: DefaultLocationProvider? = null
    }
}
