/*
 * Reads the composition's navigator, throwing when none is provided; goBack just pops the top
 * screen.
 */
package utils

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

@Composable
fun getNavigation(): Navigator = LocalNavigator.currentOrThrow

fun Navigator.goBack() {
    pop()
}
