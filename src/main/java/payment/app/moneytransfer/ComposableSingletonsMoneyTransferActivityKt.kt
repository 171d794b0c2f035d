/*
 * Holds one composable lambda that shows a Voyager navigator's current screen, sliding between
 * screens as it changes.
 */
package payment.app.moneytransfer

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition

object ComposableSingletonsMoneyTransferActivityKt {
    internal val lambda_1: @Composable (Navigator) -> Unit = { navigator ->
        SlideTransition(navigator)
    }
}
