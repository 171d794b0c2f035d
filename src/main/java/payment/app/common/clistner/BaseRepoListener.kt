/*
 * Defines what an implementer must supply: the API key, bearer token, network state and app
 * version, plus callbacks for showing messages, loader and shimmer.
 */
package payment.app.common.clistner

interface BaseRepoListener {

    val apiKey: String
    val bearerToken: String
    val isNetworkConnected: Boolean
    val appVersion : String

    fun showMessage(message: String)
    fun showErrorMessage(message: String?)
    fun showLoader()
    fun hideLoader()
    fun shimmer(state: Boolean, viewId: String)

}
