/*
 * Two outcomes an operation can report: a success carrying its data, or an error.
 */
package app.topup

    sealed class Result<out T> {

        class Success<out T>(val data: T) : Result<T>()
        class Error(val exception: Throwable?) : Result<Nothing>()
    }
