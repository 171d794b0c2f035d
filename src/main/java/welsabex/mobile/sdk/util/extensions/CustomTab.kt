package welsabex.mobile.sdk.util.extensions

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a web page (the DIGIO KYC link, the app's quick links) in a Custom Tab, or in the browser
 * where no Custom Tab provider is installed.
 */
@JvmName("openAepsSdkCustomTab")
fun aepsSdkCustomTab(url: String, activity: Activity) {
    CustomTabsIntent.Builder()
        .setShowTitle(true)
        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        .build()
        .launchUrl(activity, Uri.parse(url))
}

fun String.aepsSdkCustomTab(activity: Activity) = aepsSdkCustomTab(this, activity)
