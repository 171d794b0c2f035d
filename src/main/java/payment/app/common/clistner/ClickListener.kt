/*
 * Holds global, mutable callback hooks that start null, so callers must null-check them and any
 * assignment replaces the previous handler.
 */
package payment.app.common.clistner

var networkConnected: ((Boolean) -> Unit)? = null

var showProgressBar: (() -> Unit)? = null

var hideProgressBar: (() -> Unit)? = null

var firebaseToken: (() -> Unit)? = null

var unAuthorizeUser: ((message: String?) -> Unit)? = null

var showShimmer: ((isShow: Boolean, type: String) -> Unit)? = null
