/*
 * Extension functions for Android views, text fields, images, dialogs, bottom sheets and spannable
 * text, plus plain helpers that mask a string, describe elapsed time, count down a three-minute
 * window and split on pipes. Almost all wrap a single platform, AndroidX, Material or Glide call,
 * so they share no state. The LiveData helpers keep an observer alive for the given lifecycle
 * owner, and the dialog helpers depend on call order: the title feature is requested before
 * content is set, and window size and background are set after.
 */
package com.payment.dizinextpay.util.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.payment.dizinextpay.R
import com.payment.dizinextpay.util.Print
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * False collapses the view to GONE so it frees its layout space; shouldNotHide below uses
 * INVISIBLE, which keeps the space.
 */
fun View.shouldVisible(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

fun View.shouldNotHide(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

/**
 * Visibility and animation switch together, so a hidden shimmer does not keep animating.
 */
fun ShimmerFrameLayout.shouldStart(flag: Boolean) {
    shouldVisible(flag)
    if (flag) startShimmer() else stopShimmer()
}

fun View.enabled() {
    isEnabled = true
}

fun View.disabled() {
    isEnabled = false
}

fun Context.getColorCompat(@ColorRes colorRes: Int) =
    ContextCompat.getColor(this, colorRes)

fun Fragment.getColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(requireContext(), colorRes)
}

fun FragmentActivity.toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

fun ViewGroup.inflate(layoutRes: Int): View = LayoutInflater.from(context)
    .inflate(layoutRes, this, false)

/**
 * A non-zero tintColorRes colors the drawable with a SRC_ATOP filter, which paints over its opaque
 * pixels; 0 means no tint. Either branch throws NullPointerException through !! if the resource
 * cannot be loaded.
 */
fun Context.getDrawableCompat(resId: Int, tintColorRes: Int = 0): Drawable =
    if (tintColorRes != 0) {
        AppCompatResources.getDrawable(this, resId)?.apply {
            setColorFilter(
                getColorCompat(tintColorRes),
                PorterDuff.Mode.SRC_ATOP
            )
        }!!
    } else {
        (AppCompatResources.getDrawable(this, resId))!!
    }

/**
 * Unwraps ContextWrapper layers through baseContext until an AppCompatActivity appears, because an
 * inflated view's context may be a themed wrapper around the activity. Returns null when the chain
 * ends without one, as with an application context.
 */
fun View.getParentActivity(): AppCompatActivity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.setupSnackbar(lifecycleOwner: LifecycleOwner, snackbarEvent: MutableLiveData<String>, timeLength: Int) {
    // Each non-null message is handled while the owner is active: the keyboard is hidden first, so
    // it does not cover the snackbar.
    snackbarEvent.observe(lifecycleOwner) { message ->
        message?.let {
            hideKeyboard()
            showSnackbar(it, timeLength)
        }
    }
}

/**
 * The safe cast means a missing input service does nothing; flags 0 request no special show
 * behavior.
 */
fun View.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        showSoftInput(this@showKeyboard, 0)
    }
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
        // Any view attached to the window supplies the token that identifies the window whose
        // keyboard is dismissed.
        val token = windowToken
        hideSoftInputFromWindow(token, 0)
    }
}

/**
 * True shows the loader view and false sets it to GONE, for as long as lifecycleOwner keeps the
 * observer alive.
 */
fun showLoader(lifecycleOwner: LifecycleOwner, data: MutableLiveData<Boolean>, view: View) {
    data.observe(lifecycleOwner, Observer {
        if (it) {
            view.visible()
        } else {
            view.gone()
        }
    })
}

/**
 * Only the after-change event reaches the callback, with the full current text, not the changed
 * part.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Replaces any selection listener already set on the spinner; a selection that disappears reaches
 * no callback.
 */
fun Spinner.onItemClick(callback: (Int) -> Unit) {
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Every position reaches the callback, the first included: the lists shown have no
            // placeholder row, so going back to entry 0 must select it again.
            callback.invoke(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

/**
 * Replaces any existing focus listener and forwards only the new focus state, not the view.
 */
fun EditText.onFocusChange(focus: (Boolean) -> Unit) {
    this.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> focus.invoke(hasFocus) }
}

fun EditText.setOnTouchCallback(callback: (MotionEvent) -> Unit) {
    this.setOnTouchListener { v, event ->
        callback.invoke(event)
        // Returning false leaves the event unconsumed, so the field still takes focus, moves its
        // cursor and handles clicks.
        false
    }
}

fun EditText.getValue(): String {
    // Leading and trailing whitespace is removed: "  12 " gives "12".
    return this.text.toString().trim()
}

fun EditText.setupActiveBg(hasFocus: Boolean) {
    if (hasFocus) {
        this.setBackgroundResource(R.drawable.bg_gray_radius_semi_border_primary)
    } else {
        this.setBackgroundResource(R.drawable.bg_gray_radius_semi_border)
    }
}

/**
 * c is a color resource id, resolved to an ARGB value first; setBgColor works the same way.
 */
fun TextView.textColor(c: Int) = setTextColor(ContextCompat.getColor(context, c))
fun View.setBgColor(c: Int) = setBackgroundColor(ContextCompat.getColor(context, c))
fun ImageView.setImgDrawable(drawable: Int) = setImageDrawable(ContextCompat.getDrawable(context, drawable))
/**
 * MULTIPLY scales each channel by the tint, so white pixels take the tint color and black pixels
 * stay black.
 */
fun ImageView.tint(c: Int) = setColorFilter(ContextCompat.getColor(context, c), PorterDuff.Mode.MULTIPLY)

fun TextView.makeTwoDigit(index: Int): Unit {
    // Values below 10 get a leading zero: 7 shows "07", 12 shows "12".
    text = if (index < 10) ("0" + index) else index.toString();
}

fun ImageView.loadNetworkImage(url: String?) {
    // Concatenating with "" turns a null url into the text "null"; line breaks are then stripped
    // before the string goes to setupGlideImage.
    var url1 = "" + url
    url1 = url1.replace("\n", "")
    Print.P("loadNetworkImage url")
    val context = this.context
    setupGlideImage(context, url1, this)
}

fun ImageView.loadBase64Image(base64String: String) {
    if (!isBlank(base64String)) {
        var base64String2 = base64String
        // A data URI prefix is cut at the first comma: "data:image/png;base64,AAAA" leaves "AAAA".
        // Android's Base64.decode throws IllegalArgumentException on malformed input.
        if (base64String2.startsWith("data")) base64String2 = base64String2.substring(base64String2.indexOf(",") + 1)
        val imageBytes = Base64.decode(base64String2, Base64.DEFAULT)
        Glide.with(this).asBitmap().load(imageBytes).into(this)
    }
}

fun setupGlideImage(c: Context, url: String, img: ImageView) {
    Print.P("setupGlideImage ========= $url")
    // Glide is called only when isNN accepts the url; otherwise the image view is left unchanged.
    if (isNN(url)) {
        Glide.with(c).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(img)
    }
}

/**
 * onCompleted runs on failure as well as success, so a caller can end a loading state either way.
 */
fun ImageView.loadImageWithCallback(url: String, onCompleted: (() -> Unit)? = null) {
    Print.P("################################")
    Glide.with(this)
        .load(url)
        .listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    Print.P("Completed : onLoadFailed")
                    onCompleted?.invoke()
                    // Returning false lets Glide go on with its default handling, setting the
                    // error drawable here and the loaded image below.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    Print.P("Completed : onResourceReady")
                    onCompleted?.invoke()
                    return false
                }
            }
        )
        .into(this)
}

/**
 * Every overload ends in the four-argument version; resource ids are resolved through this view's
 * context.
 */
fun View.showSnackbar(msgId: Int, length: Int) =
    showSnackbar(context.getString(msgId), length)

fun View.showSnackbar(msg: String, length: Int) =
    showSnackbar(msg, length, null, {})

fun View.showSnackbar(msgId: Int, length: Int, actionMessageId: Int, action: (View) -> Unit) =
    showSnackbar(context.getString(msgId), length, context.getString(actionMessageId), action)

fun View.showSnackbar(msg: String, length: Int, actionMessage: CharSequence?, action: (View) -> Unit) {
    val snackbar = Snackbar.make(this, msg, length)
    // The action receives the anchor view this snackbar was made on, not the action button.
    actionMessage?.let { snackbar.setAction(actionMessage) { action(this) } }
    snackbar.show()
}

fun EditText.getString() = text.toString().trim()
fun TextView.getString() = text.toString().trim()

/**
 * The length counts untrimmed characters, unlike isEmpty, which trims first: "  " has length 2 yet
 * isEmpty is true.
 */
fun EditText.getLength() = text.toString().length
fun EditText.isEmpty() = text.toString().trim().isEmpty()
fun TextView.isEmpty() = text.toString().trim().isEmpty()

fun RecyclerView.setupLManagerHorizontal() {
    // Lays items out left to right; false means the order is not reversed.
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    this.hasFixedSize()
    this.layoutManager = layoutManager
}

fun Dialog.setupCustomDialog(binding: ViewBinding) {
    // Android requires window features to be requested before content is set, so this must precede
    // setContentView.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE)
    this.window?.setGravity(Gravity.CENTER)
    this.setCancelable(false)

    this.setContentView(binding.root)

    // A transparent window background lets the binding root's own drawable give the dialog its
    // visible shape.
    this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}


/**
 * Both animation systems are stopped: clearAnimation ends a legacy Animation, and
 * animate().cancel() ends a property animation.
 */
fun stopAnimation(v: View) {
    v.clearAnimation()
    v.animate().cancel()
}

fun View.slowHide() {
    // Cancelling an earlier fade runs its end listener, which sets GONE, so visibility and alpha
    // are restored after the stop.
    stopAnimation(this)
    visible()
    alpha = 1f
    // Fades to transparent over four seconds, then sets GONE so the view stops taking layout
    // space.
    animate().alpha(0f).setDuration(4000L)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                gone()
            }
        })
}

fun ImageView.setOperatorLogo(url: String?) {
    // A blank url hides the logo entirely instead of showing an empty image.
    if (isBlank(url)) {
        gone()
    } else {
        visible()
        loadNetworkImage(url)
    }
}

fun BottomSheetBehavior<*>.closeBottomSheet() {
    // BottomSheetBehavior rejects STATE_HIDDEN unless the sheet is hideable, so the flag must be
    // set first.
    isHideable = true
    this.state = BottomSheetBehavior.STATE_HIDDEN
}

fun BottomSheetBehavior<*>.openBottomSheet() {
    this.state = BottomSheetBehavior.STATE_EXPANDED
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // The lambda is wrapped in a SafeClickListener and installed, replacing any click listener
    // already on the view.
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun SpannableString.color(color: String, start: Int, end: Int): SpannableString = apply {
    // Color.parseColor takes "#RRGGBB", "#AARRGGBB" or a color name and throws
    // IllegalArgumentException otherwise. end is exclusive, and apply returns the same string, so
    // calls chain: SpannableString("Pay now").bold(0, 3).underline(4, 7).
    setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end, 0)
}

fun SpannableString.bold(start: Int, end: Int): SpannableString = apply {
    setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
}

fun SpannableString.underline(start: Int, end: Int): SpannableString = apply {
    setSpan(UnderlineSpan(), start, end, 0)
}

fun SpannableString.italic(start: Int, end: Int): SpannableString = apply {
    setSpan(StyleSpan(Typeface.ITALIC), start, end, 0)
}

fun SpannableString.strike(start: Int, end: Int): SpannableString = apply {
    setSpan(StrikethroughSpan(), start, end, 0)
}

fun Dialog.fitHeightWidth() {
    // Transparent, full-size window like setupCustomDialog, but content and title are left alone;
    // window!! throws if the dialog has no window.
    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

fun createDialog(context: Context): Dialog {
    val dialog = Dialog(context)
    // The title is removed here, before the caller sets content, since window features cannot be
    // requested afterwards.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.window!!.setGravity(Gravity.CENTER)
    dialog.setCancelable(false)
    return dialog
}

fun Dialog.addDialogBottomMargin(context: Context) {
    val lp = WindowManager.LayoutParams()
    // Starts from the window's current attributes, so only width, height, gravity and y change.
    lp.copyFrom(window?.attributes)
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.MATCH_PARENT

    // Converts 50dp to pixels for this screen: at density 2.0 this is 100 px.
    val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        50f, context.resources.displayMetrics).toInt()

    lp.gravity = Gravity.TOP
    // With TOP gravity, y shifts the window down from the top edge by the margin.
    lp.y = margin

    window!!.attributes = lp
}

/**
 * Every result starts with "#". Under 10 characters the input is kept whole; "12345" gives
 * "#12345".
 */
fun maskString(input: String): String {
    val length = input.length

    if(length < 10) {
        return "#" + input
    }

    var maskedInput: String
    if (length < 15) {
        val firstFour = input.substring(0, 4)
        val lastFour = input.substring(length - 4)
        // 10 to 14 characters keep four at each end: "1234567890" gives "#1234xx7890".
        maskedInput = firstFour + "x".repeat(length - 8) + lastFour
    } else {
        val firstFive = input.substring(0, 5)
        val lastFive = input.substring(length - 5)
        val maskLength = length - 10

        // 15 or more keep five at each end and fill the middle by the hidden count: 15 or 16
        // hidden-free characters give six x, 17 gives "xxx.xxx", 18 "xxx..xxx", 19 and up
        // "xxx...xxx". "1234567890123456" gives "#12345xxxxxx23456".
        maskedInput = when {
            maskLength < 7 -> firstFive + "xxxxxx" + lastFive
            maskLength < 8 -> firstFive + "xxx.xxx" + lastFive
            maskLength < 9 -> firstFive + "xxx..xxx" + lastFive
            else -> firstFive + "xxx...xxx" + lastFive
        }
    }
    maskedInput = "#" + maskedInput
    return maskedInput
}

fun convertToDaysHoursMinutes(dateTime: Date): String {
    val longDateTime = dateTime.time
    val currentDateTime = Calendar.getInstance().time.time
    val createDateTime = longDateTime

    // A positive diff means dateTime lies in the past.
    val diffTime = currentDateTime - createDateTime

    // Days are whole days, truncated; hours and minutes are remainders within the next unit.
    val timeInDay = TimeUnit.MILLISECONDS.toDays(diffTime)
    val timeInHour = TimeUnit.MILLISECONDS.toHours(diffTime) % 24
    val timeInMin = TimeUnit.MILLISECONDS.toMinutes(diffTime) % 60

    // The largest non-zero unit wins: 26h 5m gives "1 day ago", 3h 20m gives "3 hrs, 20 min ago",
    // 45m gives "45 min ago".
    return when {
        timeInDay > 0 -> {
            if (timeInDay == 1L) {
                String.format("%d day ago", timeInDay, timeInHour, timeInMin)
            } else {
                String.format("%d days ago", timeInDay, timeInHour, timeInMin)
            }
        }
        timeInHour > 0 -> {
            String.format("%d hrs, %d min ago", timeInHour, timeInMin)
        }
        else -> {
            String.format("%d min ago", timeInMin)
        }
    }
}

// Milliseconds left of a three-minute window after endTime, or -1.
fun getTimeDifference(endTime: String): Long {
    // current date
    var startTime: Date? = Calendar.getInstance().time
    val dateFormat = COMMON_DATE_FORMAT4
    try {
        // Now is formatted and re-parsed with the same format as endTime, so both times carry only
        // the fields that format holds.
        startTime = dateFormat.parse(dateFormat.format(startTime))
        // end date
        val endDate = dateFormat.parse(endTime)

        val cal = Calendar.getInstance()
        // If a parse gave null, the calendar keeps the current time.
        if (startTime != null) {
            cal.time = startTime
        }
        val start = cal.timeInMillis
        val cal2 = Calendar.getInstance()
        if (endDate != null) {
            cal2.time = endDate
        }
        val end = cal2.timeInMillis

        // Positive when endTime is in the past: an endTime 70 s ago gives 70000, and the method
        // returns 110000.
        val diff = start - end
        val diffSeconds = diff / 1000 % 60
        val diffMinutes = diff / (60 * 1000) % 60
        val diffHours = diff / (60 * 60 * 1000) % 24
        val diffDays = diff / (24 * 60 * 60 * 1000)

        // The whole diff is checked, so only an endTime from the last three minutes passes. An
        // older or future endTime falls through to -1.
        if (diff >= 0 && diff < 180000) {
            return (180000 - diff)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return -1
}

fun splitStringByPipeline(inputString: String): List<String> {
    // Splits at every pipe and keeps empty pieces: "a|b||c" gives ["a", "b", "", "c"]; text
    // without a pipe comes back as a one-element list.
    return if (inputString.contains("|")) {
        inputString.split("|")
    } else {
        listOf(inputString)
    }
}
