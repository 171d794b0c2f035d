/*
 * Back-click handler for a top bar that does nothing when tapped.
 */
package payment.app.common.cui.view

internal val TopBarNoOpBackClick: () -> Unit = {}
