/*
 * Holds a list of pending items and a set of unique string ids.
 */
package sdk.storage

internal class SyncQueue  {
    val pendingItems = mutableListOf<Any>()

    val uniqueIds = HashSet<String>()
}
