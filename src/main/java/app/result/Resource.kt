/*
 * Wraps a call outcome as success with data, a throwable error, or empty.
 */
package app.result

sealed class Resource<out R> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val exception: Throwable) : Resource<Nothing>()
    object Empty : Resource<Nothing>()
}
