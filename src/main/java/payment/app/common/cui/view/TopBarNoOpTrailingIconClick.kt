/*
 * Trailing-icon click handler for a top bar that does nothing.
 */
package payment.app.common.cui.view

internal val TopBarNoOpTrailingIconClick: () -> Unit = {}
