/*
 * Models a result as loading, success with a response, or error with a message; companion
 * factories build each case.
 */
package payment.app.common.cmodel

sealed class BaseState<out T> {
    /**
     * A plain class, so each loading() instance compares by identity.
     */
    class Loading<out T> : BaseState<T>()
    data class Success<out T>(val response: T) : BaseState<T>()
    data class Error<out T>(val message: String) : BaseState<T>()

    companion object {
        fun <T> loading(): Loading<T> = Loading()
        fun <T> success(data: T): Success<T> = Success(data)
        fun <T> error(message: String): Error<T> = Error(message)
    }
}
