package payment.app.common.cutils.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import unnamed.MessageBarState

@Composable
fun getCoroutineScope(): CoroutineScope = rememberCoroutineScope()

fun Modifier.onClick(onClick: () -> Unit): Modifier = clickable { onClick() }

@Composable
fun Modifier.ifCondition(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier =
    if (condition) modifier() else this

fun MessageBarState.showSuccessMessage(message: String) = addSuccess(message)

fun MessageBarState.showErrorMessage(message: String) = addError(Exception(message))
