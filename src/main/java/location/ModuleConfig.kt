package location

import config.DefaultConfigProvider
import providers.NamedProviderConfig

/**
 * Reads each builder field once at construction; later reassignments on the builder are not seen
 * here.
 */
class ModuleConfig(builder: Builder) {

    val enabled: Boolean = builder.enabled

    val configWrapper = builder.configWrapper

    val locationRequestConfig = builder.locationRequestConfig

    val locationConfig = builder.locationConfig

    val permissionsModuleEnabled = builder.permissionsModuleEnabled

    val permissionConfig = builder.permissionConfig

    class Builder {

        var enabled: Boolean = false

        private var providerName: String = ""

        var configWrapper = DefaultConfigProvider().let { configProvider ->
            // The named provider is only constructed here, it is not handed to the wrapper.
            if (providerName.isNotEmpty()) NamedProviderConfig(providerName)
            ConfigWrapper(configProvider = configProvider)
        }

        var locationRequestConfig = LocationRequestConfig(LocationRequestConfig.Builder())

        /**
         * Built with the default five-minute timeout; no provider is set because providerName is
         * left empty.
         */
        var locationConfig = LocationConfig.Builder().build()

        /**
         * Off by default: the location manager then requires no permission.
         */
        var permissionsModuleEnabled: Boolean = false

        var permissionConfig: PermissionConfig? = null
    }
}
