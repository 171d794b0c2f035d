/*
 * Verifies a six-digit one-time code sent to the mobile number stored in AppPref, and runs a
 * countdown before a resend option appears. onInit binds AuthVM, and addObservers reacts to its
 * verify and send responses. The verify button passes the entered code to the view model only
 * after local validation. The countdown is started from onResume, paused in onStop by saving the
 * remaining time, and cancelled in onDestroy. Back navigation opens the login screen and closes
 * this one.
 */
package com.payment.dizinextpay.ui.auth

import android.os.Bundle
import android.os.CountDownTimer
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivityOtpBinding
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.hideSoftKeyboard
import com.payment.dizinextpay.util.extension.openActivity
import com.payment.dizinextpay.util.extension.setSafeOnClickListener
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.AuthVM
import androidx.lifecycle.ViewModelProvider
import `in`.aabhasjindal.otptextview.OTPListener

class ActivityOTPVerify : BaseActivity() {

    /**
     * Inflated on first access without locking; it is only touched from lifecycle and UI callbacks
     * here.
     */
    private val binding: ActivityOtpBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOtpBinding.inflate(layoutInflater)
    }
    /**
     * Whole seconds left, refreshed each tick; onStop turns it back into milliseconds for the
     * resume.
     */
    internal var time = 30
    private var otpTimer: CountDownTimer? = null
    private var isTimerRunning = false
    /**
     * Milliseconds to resume from; onResume reads this to choose between resuming and a fresh
     * 30-second run.
     */
    private var timeRemainingMillis: Long = 0
    private lateinit var viewModel: AuthVM

    init {
        // Runs during construction, before onCreate, so nothing view-related is ready yet.
        initCallBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getLocationCoordinates()
    }
    override fun onInit() {
        binding.tvLbl.text =  resources.getString(R.string.otp_send_to)+" "+AppPref.getValue("user_mobile")
        viewModel= ViewModelProvider(this)[AuthVM::class.java]
        viewModelDefault(viewModel)
    }

    override fun addObservers() {
        viewModel.verifyOtpRes.observe(this){
            if (it.status=="true") { }
            closeActivity()
        }
        viewModel.sendOtpRes.observe(this){
            showToast(it, 1)
        }
    }

    override fun setUpClicks() {
        binding.tvRetry.setSafeOnClickListener {  }
        binding.imgBack.setOnClickListener {
            backClickEvents()
        }

        binding.btnVerify.setSafeOnClickListener {
            val otp = binding.otpView.getOTP()
            if (validation(otp)) {
                viewModel.validateLoginOtp(otp)
            }
        }
        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
            }
            override fun onOTPComplete(otp: String) {
                hideSoftKeyboard()
            }
        })
        binding.otpView.requestFocusOTP()
    }

    private fun validation(otp: String?): Boolean {
        // Non-digits are stripped before counting, so "12a456" becomes "12456", five digits, and
        // fails.
        val otpElement = otp?.replace("\\D".toRegex(), "")
        return otpElement!!.length == 6
    }


    fun startOtpTimer(initialTime: Long) {
        timeRemainingMillis = initialTime
        // Ticks once per second; when it finishes, the timer is swapped for the retry link, and
        // tapping the link starts a new 30-second run.
        otpTimer =  object : CountDownTimer(initialTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeRemainingMillis = millisUntilFinished
                // Integer division drops the fraction: 9,800 ms gives 9, shown as "00:09".
                time = (millisUntilFinished / 1000).toInt()
                binding.tvTimer.text = "00:" + checkDigit(time)
            }
            override fun onFinish() {
                isTimerRunning = false
                binding.tvTimer.gone()
                binding.tvRetry.visible()
                binding.tvRetry.setSafeOnClickListener { // restart the countdown
                    binding.tvTimer.visible()
                    binding.tvRetry.gone()
                    time = 30
                    binding.otpView.resetState()
                    startOtpTimer(30000)
                }
            }
        }
        otpTimer?.start()
        isTimerRunning = true
    }

    private fun checkDigit(number: Int): String {
        // Pads single digits so the display keeps two places: 5 becomes "05".
        return if (number <= 9) "0$number" else number.toString()
    }

    override fun onStop() {
        super.onStop()
        if (isTimerRunning) {
            otpTimer?.cancel()
            isTimerRunning = false
            // Only whole seconds are saved, so a stop at 12,400 ms resumes from 12,000 ms.
            timeRemainingMillis = time * 1000L
        }
    }
    override fun onResume() {
        super.onResume()
        // Resumes from the saved time only when a stop interrupted a running countdown; otherwise,
        // when no countdown is running (first launch or after it finished), a fresh 30-second countdown starts.
        if (!isTimerRunning && timeRemainingMillis > 0) {
            startOtpTimer(timeRemainingMillis)
        } else if (!isTimerRunning) {
            startOtpTimer(30000)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to views of a destroyed activity.
        closeTimer()
    }

    private fun closeTimer() {
        otpTimer?.cancel()
    }

    override fun backPressedEvent(): Boolean {
        backClickEvents()
        return false
    }
    private fun backClickEvents() {
        // The login screen is opened before this one closes.
        openActivity(ActivityLogin::class.java)
        closeActivity()
    }
}
