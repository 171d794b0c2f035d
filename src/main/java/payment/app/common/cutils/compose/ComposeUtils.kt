/*
 * Thin Compose helpers, each wrapping one library call: a remembered coroutine scope, click and
 * conditional modifiers, message-bar shortcuts, and a LiveData observer tied to composition.
 */
package payment.app.common.cutils.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import unnamed.MessageBarState

@Composable
fun getCoroutineScope(): CoroutineScope = rememberCoroutineScope()

fun Modifier.onClick(onClick: () -> Unit): Modifier = clickable { onClick() }

/**
 * When condition is false the receiver comes back unchanged, so ifCondition(false) { padding(8.dp)
 * } adds nothing to the chain.
 */
@Composable
fun Modifier.ifCondition(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) modifier() else this

fun MessageBarState.showSuccessMessage(message: String) = addSuccess(message)

fun MessageBarState.showErrorMessage(message: String) = addError(Exception(message))

/**
 * Observes with the screen's lifecycle owner once while the caller is in composition (not again on
 * each recomposition), and stops when it leaves.
 */
@Composable
fun <T> LiveData<T>.observeInComposition(observer: Observer<in T>) {
    val owner = LocalLifecycleOwner.current
    // Keyed on both the LiveData and the owner, so if either changes, onDispose removes the old
    // observer and observe runs again with the new pair.
    DisposableEffect(this, owner) {
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
}
