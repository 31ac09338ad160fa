package config

/**
 * Source of the location module's configuration.
 */
interface ConfigProvider
