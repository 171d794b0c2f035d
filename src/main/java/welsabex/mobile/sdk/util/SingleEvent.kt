package welsabex.mobile.sdk.util

/**
 * A LiveData value that is handled once (a toast is not shown again after a rotation).
 */
class SingleEvent<out T>(private val content: T) {

    private var handled = false

    /** The content the first time, null after that. */
    val contentIfNotHandled: T?
        get() = if (handled) null else {
            handled = true
            content
        }
}
