/*
 * Provider whose factory is the given default.
 */
package factory

class DefaultProvider<T : Any>(defaultFactory: () -> T) : Provider<T>(defaultFactory)
