package app.topup

/**
 * Sealed interface representing the outcome of an operation.
 *
 * @param T The type of data in the success case.
 */
sealed interface Result<out T> {

    /**
     * Represents a successful operation.
     *
     * @property data The result of the successful operation.
     */
    data class Success<T>(val data: T) : Result<T>

    /**
     * Represents a failed operation.
     *
     * @property exception The exception that caused the operation to fail, if available.
     */
    data class Error(val exception: Throwable? = null) : Result<Nothing>
}
