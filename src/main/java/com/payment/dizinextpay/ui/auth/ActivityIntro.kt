/*
 * Shows the three intro drawables in an image carousel; tapping the next button stores "shown"
 * under the "is_intro_shown" preference key and opens the login screen.
 */
package com.payment.dizinextpay.ui.auth

import android.os.Bundle
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivityIntroSliderBinding
import com.payment.dizinextpay.util.extension.openActivity
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

class ActivityIntro : BaseActivity() {

    /**
     * Inflated on first access, which happens on the main thread in onCreate, so unsynchronized
     * lazy is enough.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityIntroSliderBinding.inflate(layoutInflater) }

    override fun onInit() {

    }

    override fun addObservers() {

    }

    override fun setUpClicks() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Slides appear in the order they are added here.
        val imageList = mutableListOf<CarouselItem>()
        imageList.add(CarouselItem(R.drawable.img_intro_1))
        imageList.add(CarouselItem(R.drawable.img_intro_2))
        imageList.add(CarouselItem(R.drawable.img_intro_3))

        binding.carousel.setData(imageList)

        binding.secNext.setOnClickListener {
            // Stored before navigating, so the flag is set even if this activity stays on the back
            // stack.
            AppPref.setValue("is_intro_shown", "shown")
            openActivity(ActivityLogin::class.java)
        }
    }
}
