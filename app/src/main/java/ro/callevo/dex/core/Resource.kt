/*
 * Holds a call's outcome as a Success with data or an Error with one of three error kinds, which
 * isSuccess and isError test.
 */
package ro.callevo.dex.core

sealed class Resource<out T> {
    data class Success<out T>(override val data: T) : Resource<T>()

    data class Error<out T>(val errorType: ErrorType) : Resource<T>()

    fun isSuccess(): Boolean = this is Success

    fun isError(): Boolean = this is Error

    sealed class ErrorType {
        data object NoNetwork : ErrorType()

        data object Access : ErrorType()

        data object ServerUnavailable : ErrorType()
    }

    /**
     * Success overrides this, and for an Error the safe cast gives null.
     */
    open val data: T?
        get() = (this as? Success<T>)?.data

    companion object {
        fun <T> success(data: T): Success<T> = Success(data)

        fun <T> error(errorType: ErrorType): Error<T> = Error(errorType)
    }
}
