/*
 * Shows a blocking loading indicator as a modal dialog holding a small card with a spinning
 * progress circle.
 */
package payment.app.common.cui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The dialog stays visible as long as the caller keeps this composable in composition; back
 * presses or outside taps only call onDismiss, which by default does nothing, so the loader cannot
 * be dismissed unless the caller supplies a handler.
 */
@Composable
fun LoaderScreen(onDismiss: () -> Unit = {}) {
    // Turning off the platform default width lets the dialog size itself to the card instead of a
    // wide default.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            Card(
                modifier = Modifier
                    .size(120.dp),
                shape = RoundedCornerShape(10.dp),
                elevation = CardDefaults.cardElevation(10.dp),
            ) {
                // Padding comes before fillMaxSize, so the column fills the 80dp left inside the
                // 120dp card, and the 50dp spinner sits centred with 15dp spare on each side.
                Column(
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // No progress value is given, so the indicator spins indefinitely.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(50.dp),
                        strokeWidth = 5.dp
                    )
                }
            }
        }
    }
}
