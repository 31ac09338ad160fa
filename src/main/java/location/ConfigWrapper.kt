/*
 * Wraps a single ConfigProvider, which ModuleConfig.Builder supplies by default.
 */
package location

import config.ConfigProvider

class ConfigWrapper(
    val configProvider: ConfigProvider
)
