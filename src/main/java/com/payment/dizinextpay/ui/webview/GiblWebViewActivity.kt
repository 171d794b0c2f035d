/*
 * Shows a web view that POSTs the given data to the given URL with JavaScript and DOM storage
 * turned on. A back press steps through the page history before it reaches the activity.
 */
package com.payment.dizinextpay.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.payment.dizinextpay.R
import com.payment.dizinextpay.base.BaseActivity

/**
 * Opens the GIBL page: posts the "data" extra (the server's ret_data) to the "url" extra, inside
 * the app.
 */
class GiblWebViewActivity : BaseActivity() {

    private val webView: WebView by lazy(LazyThreadSafetyMode.NONE) { findViewById<WebView>(R.id.webView)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gibl_web_view)
        load()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun load() {
        // A missing "url" extra turns into the text "null" here, while a missing "data" extra
        // below gives an empty body.
        val url = "" + intent.getStringExtra("url")
        val data = intent.getStringExtra("data").orEmpty()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        webView.webViewClient = WebViewClient()
        webView.postUrl(url, data.toByteArray())
    }

    override fun setUpClicks() {
    }

    /**
     * Returns false after stepping back a page, and true only when the history is empty.
     */
    override fun backPressedEvent(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return false
        }
        return true
    }
}
