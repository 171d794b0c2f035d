package payment.app.moneytransfer

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.compose.setContent
import cafe.adriel.voyager.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import payment.app.common.clistner.BaseRepoListener
import payment.app.common.clistner.showShimmer
import payment.app.common.cui.theme.AppTheme
import payment.app.common.cutils.CustomProgressBar
import payment.app.common.cutils.dismissProgressBar
import payment.app.common.cutils.showProgressBar
import payment.app.common.cutils.toastMessage
import payment.app.common.sharepref.BaseSharePref
import payment.app.moneytransfer.ui.screen.xdmt.searchaccount.XDmtSearchAccountScreen

/**
 * The money-transfer module's screen host, started with the extras "userId" and "token". It shows
 * the Voyager navigator from the search-account screen and is the repositories' BaseRepoListener.
 *
 * DmtRepoListenerModule binds BaseRepoListener to an instance that Dagger builds itself through the
 * @Inject constructor, which is never the activity on screen; so every listener member works on
 * the activity that is showing ([host]).
 */
@AndroidEntryPoint
class MoneyTransferActivity @Inject constructor() : Hilt_MoneyTransferActivity(), BaseRepoListener {

    private val progressBar = CustomProgressBar()

    /**
     * The showing activity if there is one, else this instance.
     */
    private val host: MoneyTransferActivity
        get() = shown ?: this

    /**
     * A missing extra or missing intent gives an empty string.
     */
    override val apiKey: String
        get() = host.intent?.getStringExtra("userId") ?: ""

    override val bearerToken: String
        get() = host.intent?.getStringExtra("token") ?: ""

    @Suppress("DEPRECATION")
    override val isNetworkConnected: Boolean
        get() = (host.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * versionName can be null, so it falls back to an empty string.
     */
    override val appVersion: String
        get() = host.packageManager.getPackageInfo(host.packageName, 0).versionName ?: ""

    override fun showMessage(message: String) = host.toastMessage(message)

    override fun showErrorMessage(message: String?) = host.toastMessage(message)

    override fun showLoader() = host.showProgressBar(host.progressBar)

    override fun hideLoader() = host.dismissProgressBar(host.progressBar)

    override fun shimmer(state: Boolean, viewId: String) {
        // Does nothing while showShimmer is null.
        showShimmer?.invoke(state, viewId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first, so listener calls made while the screen starts reach this activity.
        shown = this
        // Saved only when present, so a launch without these extras keeps the values stored
        // before.
        intent.getStringExtra("userId")?.let { BaseSharePref.setValue(this, BaseSharePref.USER_ID, it) }
        intent.getStringExtra("token")?.let { BaseSharePref.setValue(this, BaseSharePref.APP_TOKEN, it) }
        setContent {
            AppTheme {
                Navigator(XDmtSearchAccountScreen(), content = ComposableSingletonsMoneyTransferActivityKt.lambda_1)
            }
        }
    }

    override fun onDestroy() {
        dismissProgressBar(progressBar)
        // Cleared only if still this instance, so a newer activity that started before this one is
        // destroyed stays registered.
        if (shown === this) shown = null
        super.onDestroy()
    }

    private companion object {
        var shown: MoneyTransferActivity? = null
    }
}
