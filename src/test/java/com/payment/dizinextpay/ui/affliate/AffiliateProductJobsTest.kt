/*
 * Follows the affiliate product flow from the main screen against the backend. A home category or
 * the affiliate tab opens AffiliateProduct, a product row opens AffiliateProductDetails, and the
 * details' media open the image and video previews. creditCards and platinumDetails build that
 * path step by step. At each step they wait on the main looper until the server's answer has set
 * the list's adapter. Share actions are checked through the intents they start: SMS, WhatsApp, and
 * ACTION_SEND with an image passed through the app's file provider or the media store.
 */
package com.payment.dizinextpay.ui.affliate

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.databinding.ActivityAffiliateProductBinding
import com.payment.dizinextpay.databinding.ActivityAffiliateProductDetailsBinding
import com.payment.dizinextpay.databinding.ActivityImagePreviewBinding
import com.payment.dizinextpay.databinding.ActivityServicesBinding
import com.payment.dizinextpay.databinding.ActivityVideoPreviewBinding
import com.payment.dizinextpay.databinding.FragmentHomeBinding
import com.payment.dizinextpay.databinding.LayoutBottomSheetShareBinding
import com.payment.dizinextpay.freshStandIn
import com.payment.dizinextpay.openMain
import com.payment.dizinextpay.row
import com.payment.dizinextpay.shown
import com.payment.dizinextpay.startedFrom
import com.payment.dizinextpay.texts
import com.payment.dizinextpay.waitFor
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AffiliateProductJobsTest {

    @Before
    fun setUp() = freshStandIn()

    /**
     * This is the link of the first credit card product. shareContent is the text that plain share
     * intents for that product are expected to carry in EXTRA_TEXT.
     */
    private val link = "https://cards.bank.example/platinum?ref=RT1001"
    private val shareContent = "Get the Platinum Credit Card: lifetime free, 5% back on fuel.\n\n$link"

    /**
     * Returns the root of the activity's own layout, which is the first child of the content
     * frame. The view bindings below are bound to this view.
     */
    private fun Activity.content(): View = requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Searches depth first for the first WebView under this view, and returns null when there is
     * none. It is used to reach the page inside the YouTube player view.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    /**
     * Makes the package manager report the WhatsApp package. Before this call, the WhatsApp
     * buttons open its store page. After it, they start WhatsApp itself.
     */
    private fun whatsAppInstalled(activity: Activity) =
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })

    /**
     * Some starts happen only after a server answer, so this runs the main looper until an intent
     * is queued and then takes it.
     */
    private fun nextStarted(activity: Activity, what: String): Intent {
        waitFor(what) { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Home, the Banking department's "Credit Card" category: its products. */
    private fun creditCards(): Pair<AffiliateProduct, ActivityAffiliateProductBinding> {
        val main = openMain()
        val home = FragmentHomeBinding.bind(main.shown().requireView())
        waitFor("affiliate/list/department") { home.rvAfService.adapter != null }
        // The category list is nested inside the first department row. It is laid out through
        // row() like the outer list, and its second tile is tapped.
        home.rvAfService.row(0).requireViewById<RecyclerView>(R.id.rvItems).row(1).performClick()
        val products = startedFrom(main, AffiliateProduct::class.java).get()
        val screen = ActivityAffiliateProductBinding.bind(products.content())
        // The product list's adapter is set only after the product call answers, so waiting for it
        // ensures the rows exist.
        waitFor("affiliate/list/product") { screen.rvAffProduct.adapter != null }
        return products to screen
    }

    private fun platinumDetails(): Pair<AffiliateProductDetails, ActivityAffiliateProductDetailsBinding> {
        val (products, screen) = creditCards()
        // The first product row opens the details screen. That screen loads the product's
        // attributes from the server before its adapter is set.
        screen.rvAffProduct.row(0).performClick()
        val details = startedFrom(products, AffiliateProductDetails::class.java).get()
        val binding = ActivityAffiliateProductDetailsBinding.bind(details.content())
        waitFor("affiliate/list/productById") { binding.rvAttribute.adapter != null }
        return details to binding
    }

    @Test
    fun aCategoryFromHomeListsItsProductsAndARowOpensTheDetails() {
        val (_, screen) = creditCards()
        assertEquals("Credit Card", screen.tvTitle.text.toString())
        assertEquals(listOf("Platinum Credit Card", "Cashback Credit Card"), screen.rvAffProduct.texts(R.id.tvTitle))
        val platinum = screen.rvAffProduct.row(0)
        // The product row formats amounts as a rupee sign, a space and the number.
        assertEquals("₹ 1500", platinum.requireViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("₹ 499", platinum.requireViewById<TextView>(R.id.tvAFee).text.toString())
        assertEquals("Excellent", platinum.requireViewById<TextView>(R.id.tvAR).text.toString())
        assertEquals("Share", platinum.requireViewById<TextView>(R.id.btnContinue).text.toString())
        // the first two of its three benefits
        assertEquals(listOf("Lifetime free card", "5% back on fuel"), platinum.requireViewById<RecyclerView>(R.id.rvDes).texts(R.id.tvDes))
        // A product whose button reads Click Here is a merchant product. The third test shows that
        // its button opens a link instead of the share sheet.
        assertEquals("Click Here", screen.rvAffProduct.row(1).requireViewById<TextView>(R.id.btnContinue).text.toString())

        val (_, details) = platinumDetails()
        assertEquals("Platinum Credit Card", details.tvTitle.text.toString())
        // The attribute sections appear in the order the server sends them. Row 3 is the how-to
        // section, and its description lines are numbered.
        assertEquals(listOf("Benefits", "Goal", "Whom to Sell ?", "How to use ?", "Terms & Conditions"), details.rvAttribute.texts(R.id.tvTitle))
        val howTo = details.rvAttribute.row(3).requireViewById<RecyclerView>(R.id.rvDes)
        assertEquals(listOf("1.", "2."), howTo.texts(R.id.tvDesIcon))
        // The details tab is selected first, so the carousel and details are shown and media is
        // hidden. Selecting tab 1 swaps the two sections.
        assertEquals(View.VISIBLE, details.carousel.visibility)
        assertEquals(View.VISIBLE, details.secDetails.visibility)
        assertEquals(View.GONE, details.secMedia.visibility)
        details.tab.getTabAt(1)!!.select()
        assertEquals(View.VISIBLE, details.secMedia.visibility)
        assertEquals(View.GONE, details.secDetails.visibility)
        // The media tab lists the product's two images and its one video.
        assertEquals(2, details.rvImage.adapter!!.itemCount)
        assertEquals(1, details.rvVideos.adapter!!.itemCount)
    }

    @Test
    fun aSavingsAccountFromTheAffiliateScreenShowsItsOpeningTimeInDays() {
        val main = openMain()
        main.requireViewById<View>(R.id.fabButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val affiliate = ActivityServicesBinding.bind(main.shown().requireView())
        waitFor("affiliate/list/department") { affiliate.rvServiceItems.adapter != null }
        affiliate.rvServiceItems.row(0).performClick() // Banking: Savings Account
        val products = startedFrom(main, AffiliateProduct::class.java).get()
        val screen = ActivityAffiliateProductBinding.bind(products.content())
        waitFor("affiliate/list/product") { screen.rvAffProduct.adapter != null }
        val account = screen.rvAffProduct.row(0)
        assertEquals("Zero Balance Savings Account", account.requireViewById<TextView>(R.id.tvTitle).text.toString())
        // For a savings account, the row replaces the fee labels with a minimum balance and an
        // opening time, and it hides the rating section that card rows show.
        assertEquals("Min Account Bal", account.requireViewById<TextView>(R.id.tvJFeeLbl).text.toString())
        assertEquals("₹ 0", account.requireViewById<TextView>(R.id.tvJFee).text.toString())
        assertEquals("Creation Time", account.requireViewById<TextView>(R.id.tvAFeeLbl).text.toString())
        // The opening time gets a Day suffix, so a value of 3 reads "3 Day".
        assertEquals("3 Day", account.requireViewById<TextView>(R.id.tvAFee).text.toString())
        assertEquals(View.GONE, account.requireViewById<View>(R.id.secAR).visibility)
    }

    @Test
    fun theButtonOpensAMerchantsLinkOrTheShareSheetForOneCustomerOrTheNetwork() {
        // no browser here offers a custom-tabs service: the tab opens as the plain view of the link
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val (products, screen) = creditCards()
        // The second product is a merchant product, so its button fetches the product and opens
        // its link as a plain view intent.
        screen.rvAffProduct.row(1).requireViewById<View>(R.id.btnContinue).performClick()
        val tab = nextStarted(products, "productById, Merchant")
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://cards.bank.example/cashback?ref=RT1001", tab.dataString)

        // The first product shows a Share button, so the same tap opens the share sheet after the
        // product fetch.
        screen.rvAffProduct.row(0).requireViewById<View>(R.id.btnContinue).performClick()
        waitFor("productById, share") { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a frame passes: the sheet is laid out
        // The share layout is bound through the parent of secLoader, a direct child of the
        // layout's root.
        val sheet = LayoutBottomSheetShareBinding.bind(dialog.findViewById<View>(R.id.secLoader)!!.parent as View)
        assertEquals("Sell Platinum Credit Card", sheet.tvTitle.text.toString())
        assertEquals("Asha Verma", sheet.secFrame.tvName.text.toString())
        assertEquals("9876543210", sheet.secFrame.tvContact.text.toString())

        // one customer: by SMS, or by WhatsApp (its store page while it isn't installed)
        sheet.etMobile.setText("9000000009")
        // The typed number becomes the SMS recipient.
        sheet.btnSms.performClick()
        val sms = shadowOf(products).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:9000000009", sms.dataString)
        // The SMS body is the product text, then "Click Here" and the link, and each line ends
        // with a newline.
        assertEquals("Get the Platinum Credit Card: lifetime free, 5% back on fuel.\nClick Here  $link\n", sms.getStringExtra("sms_body"))
        sheet.btnWhatsApp.performClick()
        // Without the WhatsApp package, the button opens the store page for it instead of failing.
        assertEquals("market://details?id=com.whatsapp", shadowOf(products).nextStartedActivity.dataString)
        whatsAppInstalled(products)
        sheet.btnWhatsApp.performClick()
        val whatsApp = shadowOf(products).nextStartedActivity
        assertEquals("com.whatsapp", whatsApp.`package`)
        // With WhatsApp installed, the chat is addressed through the jid extra, which is built
        // from the typed number. The framed snapshot is attached as well.
        assertEquals("9000000009@s.whatsapp.net", whatsApp.getStringExtra("jid"))
        assertSnapshot(whatsApp)

        // the network: other apps get the framed picture
        sheet.secShareNetwork.performClick()
        // The network option hides the customer section and shows the section for sharing with
        // other apps.
        assertEquals(View.VISIBLE, sheet.secOther.visibility)
        assertEquals(View.GONE, sheet.secWithCustomer.visibility)
        sheet.btnOtherOpen.performClick()
        val other = shadowOf(products).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, other.action)
        assertEquals("image/*", other.type)
        // The share with other apps carries the same framed snapshot through the file provider.
        assertSnapshot(other)

        // a product withdrawn since the list was loaded: the server's message, and closing it closes the list
        dialog.dismiss()
        // Removing the first product from the backend makes the next fetch of it fail, while the
        // list on screen still shows it.
        Backend.list("products").remove(0)
        screen.rvAffProduct.row(0).requireViewById<View>(R.id.btnContinue).performClick()
        // The wait needs a dialog other than the dismissed share sheet, one that holds tvRemark,
        // because the sheet could still be the latest dialog.
        waitFor("productById, withdrawn") {
            ShadowDialog.getLatestDialog().let { it !== dialog && it.findViewById<View>(R.id.tvRemark) != null }
        }
        val error = ShadowDialog.getLatestDialog()
        assertEquals("Product not found", error.requireViewById<TextView>(R.id.tvRemark).text.toString())
        error.requireViewById<View>(R.id.close).performClick()
        // Closing the error dialog also finishes the product list screen.
        assertTrue(products.isFinishing)
    }

    /** The share intent carries the snapshot (a JPEG of the frame) through the app's file provider. */
    private fun assertSnapshot(share: Intent) {
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI is served by the app's FileProvider. Only the file's presence and size on disk
        // are checked, not its pixels.
        assertEquals("com.payment.dizinextpay.files", uri.authority)
        val image = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "IPAY/image.jpg")
        // A non-empty file shows that the snapshot was written before the share started.
        assertTrue(image.length() > 0)
    }

    @Test
    fun previewsFrameTheMediaWithTheRetailerAndShareIt() {
        val (details, binding) = platinumDetails()
        binding.tab.getTabAt(1)!!.select()
        // Tapping an image opens the image preview. That preview frames the image with the
        // logged-in retailer's name and mobile.
        binding.rvImage.row(0).requireViewById<View>(R.id.imgContent).performClick()
        val image = startedFrom(details, AffiliateProductImagePreview::class.java).get()
        val preview = ActivityImagePreviewBinding.bind(image.content())
        assertEquals("Asha Verma", preview.secFrame.tvName.text.toString())
        assertEquals("9876543210", preview.secFrame.tvContact.text.toString())
        preview.imgOtherShare.performClick()
        val other = shadowOf(image).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, other.action)
        assertEquals(shareContent, other.getStringExtra(Intent.EXTRA_TEXT))
        assertSnapshot(other)
        whatsAppInstalled(image)
        preview.imgWShare.performClick()
        assertEquals("com.whatsapp", shadowOf(image).nextStartedActivity.`package`)

        binding.rvVideos.row(0).requireViewById<View>(R.id.imgContent).performClick()
        // Peeking leaves the intent queued, so startedFrom can still take it and build the preview
        // from it.
        val opened = shadowOf(details).peekNextStartedActivity()
        assertEquals("https://img.youtube.com/vi/PlatCard01/hqdefault.jpg", opened.getStringExtra("imageUrl"))
        // The video's share text is the product's share text followed by the video's short link.
        assertEquals("$shareContent\n\nVideo Link https://youtu.be/PlatCard01?si=share", opened.getStringExtra("shareContent"))
        val video = startedFrom(details, AffiliateProductVideoPreview::class.java).get()
        val player = ActivityVideoPreviewBinding.bind(video.content()).youtubePlayerView
        // the system reports the network (the player loads its page once there is one)
        val connectivity = video.getSystemService(ConnectivityManager::class.java)!!
        // The player loads its page only once a network is available, so every registered callback
        // is told about the active network.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        val webView = player.webView()!!
        // the player page reports it is ready, as its script would
        (shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).apply { sendYouTubeIFrameAPIReady(); sendReady() }
        shadowOf(Looper.getMainLooper()).idle()
        // The video is loaded by evaluating a loadVideo call that starts with the video id. The
        // last loaded URL also serves as the failure message.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith("javascript:loadVideo('PlatCard01'"))
    }

    @Test
    fun theDetailsShareButtonsLoadTheImageAndShareIt() {
        // the device's media store takes each image saved for sharing
        val saved = (1..2).map { ByteArrayOutputStream() }
        // Media-store items 1 and 2 get output streams. When the app inserts images, their bytes
        // are captured here, and item 1 is the first insert.
        saved.forEachIndexed { i, out ->
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${i + 1}"), out)
        }
        val (details, binding) = platinumDetails()
        binding.tab.getTabAt(1)!!.select()
        binding.rvImage.row(0).requireViewById<View>(R.id.imgShare).performClick()
        // The image is downloaded before the share, so the intent is queued only after the load.
        // That is why this waits.
        val other = nextStarted(details, "the image, then the share")
        assertEquals(Intent.ACTION_SEND, other.action)
        assertEquals(shareContent, other.getStringExtra(Intent.EXTRA_TEXT))
        // The shared stream is the first image the app inserted into the media store.
        assertEquals("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1", other.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        // The first two bytes are the JPEG start marker. This shows that the downloaded image was
        // saved as a JPEG.
        assertEquals(listOf(0xFF, 0xD8), saved[0].toByteArray().take(2).map { it.toInt() and 0xFF }) // the loaded image, as a JPEG
        whatsAppInstalled(details)
        binding.rvImage.row(0).requireViewById<View>(R.id.imgW).performClick()
        // The WhatsApp button also loads the image first, so its intent is waited for in the same
        // way.
        assertEquals("com.whatsapp", nextStarted(details, "the image, then WhatsApp").`package`)
    }
}

