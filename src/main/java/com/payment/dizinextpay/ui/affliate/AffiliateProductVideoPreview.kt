/*
 * Previews an affiliate product like the image preview does, but also plays a YouTube video taken
 * from the videoUrl extra. onInit fills the banner, name and contact views and registers the
 * player view as a lifecycle observer. It then derives a video id from the link and loads that id
 * only once the player reports it is ready. The share buttons snapshot secFrame via ViewSnapUtil
 * just as in the image preview. onDestroy releases the player.
 */
package com.payment.dizinextpay.ui.affliate

import android.os.Bundle

import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.databinding.ActivityVideoPreviewBinding
import com.payment.dizinextpay.util.ViewSnapUtil
import com.payment.dizinextpay.util.extension.loadNetworkImage
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

import kotlin.LazyThreadSafetyMode

class AffiliateProductVideoPreview : BaseActivity() {
    private var shareContent: String = ""
    private val binding: ActivityVideoPreviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVideoPreviewBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        val imgUrl = intent.getStringExtra("imageUrl")
        // The concatenation makes videoLink a non-null String, so the split calls below can run on
        // it directly.
        val videoLink = ""+intent.getStringExtra("videoUrl")
        shareContent = "" + intent.getStringExtra("shareContent")
        binding.secFrame.imgBanner.loadNetworkImage(imgUrl)
        binding.secFrame.tvName.text = AppPref.getValue("user_name")
        binding.secFrame.tvContact.text = AppPref.getValue("user_mobile")


        // Registering the player view as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)
            // Video id is the last path segment without its query string
            val videoId: String = videoLink.split("/").last().split("?").first()
         // For example, a videoUrl ending in /abc123?si=x gives the id abc123: the last slash
         // segment is abc123?si=x, and the text before ? is abc123.
         binding.youtubePlayerView.addYouTubePlayerListener(object :
                AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                // The video is loaded inside onReady because the player cannot take a video before
                // it is ready; 0f starts playback at zero seconds.
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener {
            backClickEvents()
        }
     // The shared Uri is a snapshot of secFrame only, not of the video player.
     binding.imgOtherShare.setOnClickListener {
            ViewSnapUtil { viewUri ->
                this.otherShareApps(shareContent, viewUri)
            }.getViewUri(
                binding.secFrame.root,
                this
            )

        }
        binding.imgWShare.setOnClickListener {
            ViewSnapUtil { viewUri ->
                this.openWhatsApp("", shareContent, viewUri)
            }.getViewUri(
                binding.secFrame.root,
                this
            )

        }

    }

    override fun backPressedEvent(): Boolean {
        backClickEvents()
        return false
    }

    private fun backClickEvents() {
        closeActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player view is released here, after super.onDestroy, to free its player when the
        // activity goes away.
        binding.youtubePlayerView.release()
    }
}
