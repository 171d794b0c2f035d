/*
 * Gives a composable one ScreenCaptureState, created on first composition and kept across
 * recompositions.
 */
@file:JvmName("ScreenShotResultKt")

package payment.app.common.cutils.compose.screencapture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberScreenCaptureState() = remember { ScreenCaptureState() }
