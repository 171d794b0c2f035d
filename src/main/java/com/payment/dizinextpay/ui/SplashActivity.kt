package com.payment.dizinextpay.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.os.HandlerCompat
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivitySplashBinding
import com.payment.dizinextpay.ui.auth.ActivityIntro
import com.payment.dizinextpay.ui.auth.ActivityLogin
import com.payment.dizinextpay.util.extension.isBlank

class SplashActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Delay in milliseconds: 2000 ms, or two seconds, before routing.
     */
    private val SPLASH_DELAY: Long = 2000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        // The handler posts to the main looper, so starting the next activity happens on the UI
        // thread.
        val mainHandler = HandlerCompat.createAsync(mainLooper)
        mainHandler.postDelayed({
            val isLogIn = AppPref.getValue("user_logged_in")
            // A blank login flag sends the user to login, or to the intro while its Next has never
            // been tapped (a first start); any other stored value goes straight to the main screen.
            val intent = if(isBlank(isLogIn)) Intent(this@SplashActivity,
                if (isBlank(AppPref.getValue(AppPref.PREF_IS_INTRO_SHOWN))) ActivityIntro::class.java else ActivityLogin::class.java)
            else Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
            // Finishing removes the splash from the back stack, so back does not return to it.
            finish()
        },SPLASH_DELAY)
    }

    override fun setUpClicks() {
    }
}
