/*
 * Shows one affiliate product's details and its share material, split across two tabs. onInit
 * reads the product id and title from the launching intent, creates the view model and wires the
 * tab switch between the details section and the media section. addObservers uses both viewModel
 * and productID, so onInit must run first; it registers the details observer and only then
 * requests the product. Each response rebuilds the share text, the attribute sections, the image
 * and video lists and the banner carousel. Image and video rows read that share text when clicked,
 * to open a preview screen or to share through loadImageThenShare.
 */
package com.payment.dizinextpay.ui.affliate

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.payment.dizinextpay.base.BaseActivity
import com.payment.dizinextpay.base.BaseAdapter
import com.payment.dizinextpay.databinding.ActivityAffiliateProductDetailsBinding
import com.payment.dizinextpay.databinding.ItemAffiliateProductSubItemBinding
import com.payment.dizinextpay.databinding.ItemAffiliateShareContentImageBinding
import com.payment.dizinextpay.databinding.ItemAffiliateShareContentVideoBinding
import com.payment.dizinextpay.databinding.ItemAffliliateProductDetailsAttributesBinding
import com.payment.dizinextpay.model.AFProductDetailsAttributes
import com.payment.dizinextpay.model.GoalBenefitsItem
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.loadNetworkImage
import com.payment.dizinextpay.util.extension.visible
import com.payment.dizinextpay.viewmodels.ProductVM
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

class AffiliateProductDetails : BaseActivity() {


    /**
     * Built on first access with no locking (NONE), so it should only be touched from the main
     * thread; setContentView in onCreate is normally that first access.
     */
    private val binding: ActivityAffiliateProductDetailsBinding by lazy(
        LazyThreadSafetyMode.NONE,
        AffiliateProductDetailsBindingInflater(this)
    )
    private lateinit var productID: String
    private lateinit var viewModel: ProductVM
    /**
     * Empty until the first details response arrives; click handlers read it when clicked, so they
     * always use the latest response.
     */
    private var shareContentFinal = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onInit() {
        viewModel = ViewModelProvider(this)[ProductVM::class.java]

        // Prepending "" turns a missing extra into the text "null" rather than a Kotlin null, so
        // productID is never null when it is sent to getProductDetails.
        productID = "" + intent.getStringExtra("productId")
        val productName = "" + intent.getStringExtra("title")
        binding.tvTitle.text = productName
        binding.tab.addTab(binding.tab.newTab().setText("Details"))
        binding.tab.addTab(binding.tab.newTab().setText("Share Content"))
        // Starting state matches the Details tab, which is added first at index 0.
        binding.secMedia.gone()
        binding.secDetails.visible()

        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 is Details and 1 is Share Content, in the order the tabs were added
                // above; a null tab or any other position changes nothing.
                when (tab?.position) {
                    0 -> {
                        binding.secMedia.gone()
                        binding.secDetails.visible()
                    }

                    1 -> {
                        binding.secMedia.visible()
                        binding.secDetails.gone()
                    }

                    else -> {}
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

    }

    override fun addObservers() {
        viewModelDefault(viewModel, true)
        viewModel.afProductDetailsRes.observe(this, AffiliateProductDetailsLambdaObserver {

            // Share text followed by a blank line and the link, e.g. "Buy now" and "x.io" give
            // "Buy now\n\nx.io"; a null part is written as "null".
            shareContentFinal =
                "${it.shareContent}" + "\n\n".plus(it.link)

            // Sections keep this fixed order and any null or empty list is left out. Only the last
            // two have an empty prefix, so their rows are numbered instead of marked with an icon.
            val attributeList = ArrayList<AFProductDetailsAttributes>()
            if (!it.benefits.isNullOrEmpty())
                attributeList.add(
                    AFProductDetailsAttributes(
                        "Benefits",
                        "✔",
                        it.benefits
                    )
                )

            if (!it.goals.isNullOrEmpty())
                attributeList.add(
                    AFProductDetailsAttributes(
                        "Goal",
                        "\uD83C\uDFC6",
                        it.goals
                    )
                )

            if (!it.audiences.isNullOrEmpty())
                attributeList.add(
                    AFProductDetailsAttributes(
                        "Whom to Sell ?",
                        "\uD83D\uDCE2",
                        it.audiences
                    )
                )

            if (!it.instructions.isNullOrEmpty())
                attributeList.add(
                    AFProductDetailsAttributes(
                        "How to use ?",
                        "",
                        it.instructions
                    )
                )

            if (!it.terms.isNullOrEmpty())
                attributeList.add(
                    AFProductDetailsAttributes(
                        "Terms & Conditions",
                        "",
                        it.terms
                    )
                )

            // Runs even when every section was skipped, so an empty response clears the previous
            // sections.
            initAttributeList(attributeList)


            // Images and videos are only rebound when present; an empty list leaves the earlier
            // adapter in place.
            if (!it.images.isNullOrEmpty())
                initImageAttributeList(it.images)

            if (!it.videos.isNullOrEmpty())
                initVideoAttributeList(it.videos)

            // Each banner becomes one carousel item built from its url, and the carousel is hidden
            // when there are none.
            if (!it.banners.isNullOrEmpty()) {
                val imageList = ArrayList<CarouselItem>()
                it.banners.forEach { item ->
                    imageList.add(
                        CarouselItem(
                            imageUrl = item.url
                        )
                    )
                }

                binding.carousel.visible()
                binding.carousel.setData(imageList)
            } else binding.carousel.gone()


        })

        // The request is sent after the observer is attached, so the response is not missed.
        viewModel.getProductDetails(productID)
    }

    override fun setUpClicks() {
        binding.imgBack.setOnClickListener { closeActivity() }
    }

    /**
     * One row per section; each row fills its own inner RecyclerView through initAttributeItem.
     */
    private fun initAttributeList(serviceItemList: List<AFProductDetailsAttributes>) {
        val mAdapter = BaseAdapter<AFProductDetailsAttributes>()
        mAdapter.listOfItems = serviceItemList

        mAdapter.setHolderBinding { item, _, v ->
            val binding = v as ItemAffliliateProductDetailsAttributesBinding


            binding.tvTitle.text = item.title
            // Sections are only added when their list is non-empty, so attributeList is non-null
            // here.
            initAttributeItem(item.attributeList!!, binding.rvDes, item.prefix)
        }

        mAdapter.viewHolder = AffiliateProductDetailsAttributeRowHolder
        binding.rvAttribute.adapter = mAdapter
    }

    private fun initImageAttributeList(serviceItemList: List<GoalBenefitsItem>) {
        val mAdapter = BaseAdapter<GoalBenefitsItem>()
        mAdapter.listOfItems = serviceItemList

        mAdapter.setHolderBinding { item, _, v ->
            val binding = v as ItemAffiliateShareContentImageBinding

            binding.imgContent.loadNetworkImage(item.url)

            binding.imgContent.setOnClickListener {
                // The preview screen gets the image url together with the share text current at
                // click time.
                val i = Intent(this, AffiliateProductImagePreview::class.java)
                i.putExtra("imageUrl", item.url)
                i.putExtra("shareContent", shareContentFinal)
                startActivity(i)
            }


            // The two share buttons differ only in the final flag passed to loadImageThenShare
            // (false here, true for imgW).
            binding.imgShare.setOnClickListener {
                this.loadImageThenShare(shareContentFinal, "" + item.url, false)
            }

            binding.imgW.setOnClickListener {
                this.loadImageThenShare(shareContentFinal, "" + item.url, true)
            }

        }

        mAdapter.viewHolder = AffiliateProductDetailsImageRowHolder
        binding.rvImage.adapter = mAdapter
    }

    private fun initVideoAttributeList(serviceItemList: List<GoalBenefitsItem>) {
        val mAdapter = BaseAdapter<GoalBenefitsItem>()
        mAdapter.listOfItems = serviceItemList

        mAdapter.setHolderBinding { item, _, v ->
            val binding = v as ItemAffiliateShareContentVideoBinding
            // The image shown for a video is a thumbnail derived from its url, not the video
            // itself.
            val thumbnail = getYouTubeThumbnailUrl("" + item.url, "hqdefault")
            binding.imgContent.loadNetworkImage(thumbnail)

            binding.imgContent.setOnClickListener {

                // Built on each click, so it uses the current shareContentFinal followed by the
                // video link; the share buttons below do the same.
                val shareContentVideo = "$shareContentFinal\n\nVideo Link ${item.url}"
                val i = Intent(this, AffiliateProductVideoPreview::class.java)
                // The thumbnail travels under the "imageUrl" key, and the raw url goes separately
                // as "videoUrl".
                i.putExtra("imageUrl", thumbnail)
                i.putExtra("shareContent", shareContentVideo)
                i.putExtra("videoUrl", item.url)
                startActivity(i)
            }

            binding.imgShare.setOnClickListener {
                val shareContentVideo = "$shareContentFinal\n\nVideo Link ${item.url}"
                this.loadImageThenShare(shareContentVideo, "" + thumbnail, false)
            }

            binding.imgW.setOnClickListener {
                val shareContentVideo = "$shareContentFinal\n\nVideo Link ${item.url}"
                this.loadImageThenShare(shareContentVideo, "" + thumbnail, true)
            }

        }

        mAdapter.viewHolder = AffiliateProductDetailsVideoRowHolder
        binding.rvVideos.adapter = mAdapter
    }

    private fun getYouTubeThumbnailUrl(youtubeUrl: String, quality: String): String {
        val videoId = youtubeUrl.split("/").last().split("?").first() // Extract video ID
        return "https://img.youtube.com/vi/$videoId/$quality.jpg"
    }

    private fun initAttributeItem(
        serviceItemList: List<GoalBenefitsItem>,
        rv: RecyclerView,
        prefix: String
    ) {
        val mAdapter = BaseAdapter<GoalBenefitsItem>()
        mAdapter.listOfItems = serviceItemList

        mAdapter.setHolderBinding { item, i, v ->
            val binding = v as ItemAffiliateProductSubItemBinding
            // One-based label for the row, e.g. position 0 gives "1.".
            val index: String = "${i + 1}."

            // If the item text already contains its own label, such as "1. Open the app" in the
            // first row, no extra number is shown.
            val displayIndex = when {
                ("" + item.name).contains(index) -> ""
                else -> index
            }
            // A non-empty prefix (an icon) replaces the number on every row, so only sections with
            // an empty prefix show numbers.
            binding.tvDesIcon.text = prefix.ifEmpty { displayIndex }
            binding.tvDes.text = item.name
        }

        // Rows are inflated against the parent without attaching to it, which leaves adding them
        // to the RecyclerView.
        mAdapter.viewHolder = { view ->
            ItemAffiliateProductSubItemBinding.inflate(
                LayoutInflater.from(view.context),
                view,
                false
            )
        }
        rv.adapter = mAdapter
    }

    override fun backPressedEvent(): Boolean {
        // The system back press closes the screen the same way the back image does.
        backClickEvents()
        return false
    }

    private fun backClickEvents() {
        closeActivity()
    }


}
