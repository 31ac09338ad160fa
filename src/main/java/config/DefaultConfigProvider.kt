package config

/**
 * The configuration source used when none is given.
 */
class DefaultConfigProvider : ConfigProvider
