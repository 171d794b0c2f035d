/*
 * Builds and runs a bottom-sheet share flow for an affiliate product. The sheet shows the user's
 * stored name and mobile number next to the product's first image. It assembles one message from
 * the product's share text and link, and offers WhatsApp, SMS and generic share targets. For image
 * shares, ViewSnapUtil.getViewUri receives the sheet's card view, and its callback passes a URI to
 * openWhatsApp or otherShareApps, which build ACTION_SEND intents granting read access to that
 * URI. isPackageInstalled picks which WhatsApp package receives the intent, and loadImageThenShare
 * offers a second path that downloads an image off the main thread before sharing it the same way.
 */
package com.payment.dizinextpay.ui.affliate

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.payment.dizinextpay.R
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.databinding.LayoutBottomSheetShareBinding
import com.payment.dizinextpay.model.AFProductDetails
import com.payment.dizinextpay.util.Print
import com.payment.dizinextpay.util.ViewSnapUtil
import com.payment.dizinextpay.util.extension.gone
import com.payment.dizinextpay.util.extension.loadImageWithCallback
import com.payment.dizinextpay.util.extension.visible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

fun Activity.shareBottomSheet(product: AFProductDetails) {
    val dialog = BottomSheetDialog(this, R.style.BottomCurvedSheetDialogTheme)
    val binding = LayoutBottomSheetShareBinding.inflate(dialog.layoutInflater)
    binding.secFrame.tvName.text = AppPref.getValue("user_name")
    binding.secFrame.tvContact.text = AppPref.getValue("user_mobile")
    // Throws if images is null or empty; the "" + prefix turns a null url into the text "null"
    // rather than a null argument.
    val bannerUrl = "" + product.images!![0].url
    // The loader stays visible until the image load reports completion through onCompleted.
    binding.secLoader.visible()
    Print.P("bottom sheet banner : $bannerUrl")
    binding.secFrame.imgBanner.loadImageWithCallback("" + bannerUrl, onCompleted = {
        binding.secLoader.gone()
    })
    dialog.setContentView(binding.root)
    // The message is built once and every button reads it at click time; for example, shareContent
    // "Offer" and link "x" give "Offer\nClick Here  x\n".
    val sb = StringBuilder()
    sb.append(product.shareContent).append("\n")
    val str = "Click Here  " + product.link
    sb.append("").append(str).append("\n")
    Print.P("Link: $str")
    binding.tvTitle.text = "Sell " + product.name
    // The two tabs are exclusive: each swaps the highlighted background and shows only its own
    // section (secOther for network, secWithCustomer for customer).
    binding.secShareNetwork.setOnClickListener {
        binding.secShareCustomer.setBackgroundResource(R.drawable.bg_gray_radius_semi_border)
        binding.secShareNetwork.setBackgroundResource(R.drawable.bg_primary_radius_semi_border)
        binding.secOther.visibility = View.VISIBLE
        binding.secWithCustomer.visibility = View.GONE
    }
    binding.secShareCustomer.setOnClickListener {
        binding.secShareNetwork.setBackgroundResource(R.drawable.bg_gray_radius_semi_border)
        binding.secShareCustomer.setBackgroundResource(R.drawable.bg_primary_radius_semi_border)
        binding.secOther.visibility = View.GONE
        binding.secWithCustomer.visibility = View.VISIBLE
    }
    binding.btnWhatsApp.setOnClickListener {
        // Either the consumer or the business package is enough; without both, the store page for
        // the consumer app opens instead.
        if (isPackageInstalled("com.whatsapp") || isPackageInstalled("com.whatsapp.w4b")) {
            ViewSnapUtil { uri ->
                openWhatsApp(binding.etMobile.text.toString(), sb.toString(), uri)
            }.getViewUri(binding.secFrame.root, this)
        } else {
            val uri = Uri.parse("market://details?id=com.whatsapp")
            this.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
    binding.btnSms.setOnClickListener {
        val smsIntent = Intent(Intent.ACTION_SENDTO)
        // The typed number is appended as-is, so an empty field yields "smsto:" and leaves the
        // recipient to the SMS app.
        smsIntent.data = Uri.parse("smsto:" + binding.etMobile.text)
        smsIntent.putExtra("sms_body", sb.toString())
        this.startActivity(smsIntent)
    }

    // Passes an empty number, so the jid becomes "@s.whatsapp.net"; the install check happens only
    // inside openWhatsApp, which shows a toast if neither app is present.
    binding.imgwhatsApp.setOnClickListener {
        ViewSnapUtil { uri ->
            openWhatsApp("", sb.toString(), uri)
        }.getViewUri(binding.secFrame.root, this)
    }
    binding.imgSms.setOnClickListener {
        val smsIntent = Intent(Intent.ACTION_SENDTO)
        smsIntent.data = Uri.parse("smsto:")
        smsIntent.putExtra("sms_body", sb.toString())
        this.startActivity(smsIntent)
    }
    binding.btnOtherOpen.setOnClickListener {
        ViewSnapUtil { uri ->
            otherShareApps(sb.toString(), uri)
        }.getViewUri(binding.secFrame.root, this)
    }

    // Shown only after every listener is attached.
    dialog.show()
}

/**
 * When both apps are installed, the consumer one wins; any exception from startActivity is
 * swallowed silently.
 */
fun Activity.openWhatsApp(smsNumber: String, text: String, uri: Uri) {
    try {
        val sendIntent = Intent(Intent.ACTION_MAIN)
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sendIntent.putExtra("jid", "$smsNumber@s.whatsapp.net")
        if (isPackageInstalled("com.whatsapp")) {
            sendIntent.setPackage("com.whatsapp")
        } else if (isPackageInstalled("com.whatsapp.w4b")) {
            sendIntent.setPackage("com.whatsapp.w4b")
        } else {
            Toast.makeText(this, "Whatsapp not installed in device", Toast.LENGTH_SHORT).show()
            return
        }
        this.startActivity(sendIntent)
    } catch (e: Exception) {
    }
}

/**
 * Same routing as the URI variant but text only, with no stream or read-permission grant.
 */
fun Activity.openWhatsApp(smsNumber: String, text: String) {
    try {
        val sendIntent =
            Intent(Intent.ACTION_MAIN)
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.putExtra("jid", "$smsNumber@s.whatsapp.net")
        if (isPackageInstalled("com.whatsapp")) {
            sendIntent.setPackage("com.whatsapp")
        } else if (isPackageInstalled("com.whatsapp.w4b")) {
            sendIntent.setPackage("com.whatsapp.w4b")
        } else {
            Toast.makeText(this, "Whatsapp not installed in device", Toast.LENGTH_SHORT).show()
            return
        }
        this.startActivity(sendIntent)
    } catch (e: Exception) {
    }
}

/**
 * No package is set, so the system chooses the receiving app; failures such as no matching
 * activity are swallowed.
 */
fun Activity.otherShareApps(shareText: String, uri: Uri) {
    try {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        this.startActivity(shareIntent)
    } catch (e: Exception) {
    }
}

/**
 * The parameter is a package name; the result is true whenever getPackageInfo does not throw
 * NameNotFoundException.
 */
fun Activity.isPackageInstalled(uri: String): Boolean {
    val pm: PackageManager = this.packageManager
    return try {
        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Glide's submit().get() blocks, so loading runs on the io scheduler and the share on the main
 * thread. The empty error consumer drops load failures, and the try only covers synchronous setup.
 */
fun Activity.loadImageThenShare(shareText: String, imageUrl: String, isW: Boolean) {
    try {
        Observable.just(imageUrl)
            .subscribeOn(Schedulers.io())
            .map {
                Glide.with(this)
                    .asBitmap()
                    .load(it)
                    .submit()
                    .get()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmap: Bitmap ->
                // Store the bitmap in the gallery so it can be shared by content URI
                val path: String =
                    MediaStore.Images.Media.insertImage(
                        this.contentResolver,
                        bitmap,
                        "t",
                        "d"
                    )
                // isW routes to WhatsApp with no number; otherwise the generic share is used.
                if (isW) {
                    openWhatsApp("", shareText, path.toUri())
                    return@subscribe
                }
                otherShareApps(shareText, path.toUri())
            }, {

            })
    } catch (e: java.lang.Exception) {
        // Reached only by exceptions thrown while assembling the chain, not by errors inside it.
        e.printStackTrace()
    }
}
