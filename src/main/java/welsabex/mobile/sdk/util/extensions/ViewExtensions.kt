/*
 * Extension helpers for Android views and contexts that toggle visibility, resolve colors and
 * drawables, show toasts and snackbars, and control the soft keyboard. The observer helpers bind
 * LiveData to views through a LifecycleOwner, so updates arrive only while that owner is active
 * and stop when it is destroyed. The styling helpers work in groups: selectProgress resets and
 * recolors a three-step indicator through the circle, text and line helpers, and selectTxnType
 * styles one view while resetting two others through deselctDevice. datePicker writes the picked
 * date into an EditText through convertDate and COMMON_DATE_FORMAT.
 */
package welsabex.mobile.sdk.util.extensions

import android.app.DatePickerDialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import welsabex.mobile.sdk.R
import welsabex.mobile.sdk.util.SingleEvent
import java.text.SimpleDateFormat
import java.util.Calendar

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, while gone() below also removes it from layout.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}


fun Context.getColorCompat(colorRes: Int) =
        ContextCompat.getColor(this, colorRes)


/**
 * requireContext throws IllegalStateException when the fragment is not attached, so this must be
 * called only between attach and detach.
 */
fun Fragment.getColor(colorRes: Int) =
        ContextCompat.getColor(requireContext(), colorRes)

fun FragmentActivity.toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

fun ViewGroup.inflate(layoutRes: Int): View {
    // With attachToRoot false, the view gets this group's layout params but is not added to it, so
    // the caller must add it, as a RecyclerView adapter does.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * A tintColorRes of 0 means no tint; otherwise SRC_ATOP paints the tint color over the drawable's
 * pixels while keeping their alpha. resId must resolve to a drawable, because a null result throws
 * at the !! below.
 */
fun Context.getDrawableCompat(resId: Int, tintColorRes: Int = 0): Drawable {
    var drawable = if (tintColorRes != 0) {
        AppCompatResources.getDrawable(this, resId)?.apply {
            setColorFilter(getColorCompat(tintColorRes), PorterDuff.Mode.SRC_ATOP)
        }
    } else AppCompatResources.getDrawable(this, resId)
    return drawable!!
}


fun View.getParentActivity(): AppCompatActivity? {
    var context = this.context
    // Walks baseContext links until an AppCompatActivity appears; returns null once the chain
    // reaches a context that is not a ContextWrapper, such as a view inflated with the application
    // context.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/* snackbar related utils */

fun View.showSnackbar(snackbarText: String, timeLength: Int) {
    Snackbar.make(this, snackbarText, timeLength).run {
        show()
    }
}

/**
 * Null values are skipped. Because LiveData redelivers its latest value to each new observer, the
 * last message is shown again when a new owner subscribes; showToast avoids this through
 * SingleEvent.
 */
fun View.setupSnackbar(lifecycleOwner: LifecycleOwner, snackbarEvent: MutableLiveData<String>, timeLength: Int) {
    snackbarEvent.observe(lifecycleOwner, Observer {
        it?.let {
            // The keyboard is hidden before each snackbar is shown.
            hideKeyboard()
            showSnackbar(it, timeLength)
        }
    })
}

fun View.showKeyboard() {
    // The safe cast turns a missing input service into a no-op.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, 0)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Uses this view's window token, so it acts on the window that the view is attached to.
    imm?.hideSoftInputFromWindow(this.windowToken, 0)
}

/*show toast*/
fun View.showToast(lifecycleOwner: LifecycleOwner, ToastEvent: LiveData<SingleEvent<Any>>, timeLength: Int) {
    // timeLength is passed to Toast as its duration, so it should be LENGTH_SHORT or LENGTH_LONG.
    ToastEvent.observe(lifecycleOwner, Observer { result ->
        result.contentIfNotHandled?.let {
            // A String payload is shown as is, and an Int is treated as a string resource id; a
            // payload of any other type shows nothing.
            when (it) {
                is String -> {
                    Toast.makeText(context, it, timeLength).show()
                }
                is Int -> {
                    Toast.makeText(context, context.getString(it), timeLength).show()
                }
            }
        }
    })
}

/*progress observer*/
fun showLoader(lifecycleOwner: LifecycleOwner, data: MutableLiveData<Boolean>, view: View) {
    // true shows the view and false removes it from layout with GONE rather than INVISIBLE.
    data.observe(lifecycleOwner, Observer<Boolean> { loading ->
        if (loading) view.visibility = View.VISIBLE else view.visibility = View.GONE
    })
}


/*calls back with the text after every change*/
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    // Adds a new watcher on each call, so repeated calls stack callbacks; only afterTextChanged
    // forwards the text.
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}


/*android P extension function*/
fun AppCompatTextView.setTextFutureExt(text: String) {
    // The metrics come from this view, so the layout is precomputed for its current font and size.
    // The work runs on a background executor, and setTextFuture applies the result when the view
    // is measured.
    val params = TextViewCompat.getTextMetricsParams(this)
    val precomputed = PrecomputedTextCompat.getTextFuture(
            text,
            params,
            null) // null executor uses the default one
    setTextFuture(precomputed)
}

fun AppCompatEditText.setTextFutureExt(text: String) {
    val params = TextViewCompat.getTextMetricsParams(this)
    // Unlike the text view variant, create runs the precomputation synchronously on the calling
    // thread.
    setText(PrecomputedTextCompat.create(text, params))

}
/// for getting json array

fun getJSONArray(data: List<*>): JsonArray{
    // The anonymous TypeToken gives Gson the list type, so the tree is a JSON array; an empty list
    // yields an empty array.
    return Gson().toJsonTree(data,object : TypeToken<List<*>>(){}.type).asJsonArray
}

fun TextView.redText(){
    setTextColor(ContextCompat.getColor(context, R.color.red))
}
fun TextView.greenText(){
    setTextColor(ContextCompat.getColor(context, R.color.green))
}
fun TextView.blackText(){
    setTextColor(ContextCompat.getColor(context, R.color.black))
}
fun TextView.textColor(c: Int){
    setTextColor(ContextCompat.getColor(context, c))
}

fun ImageView.setFlightIcon(operator: String){
    Glide.with(context)
            .asBitmap().into(this)
}

fun EditText.datePicker(format: SimpleDateFormat, type: String) {
    // The dialog opens on today's date.
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val date = calendar.get(Calendar.DAY_OF_MONTH)

    val datePicker = DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
            // DatePicker months are zero-based, so 1 is added; picking 5 March 2024 gives
            // "5/3/2024" before it is converted from COMMON_DATE_FORMAT into the given format.
            val d = "$selectedDay/${selectedMonth + 1}/$selectedYear"
            print("Date $d")
            setText(convertDate(COMMON_DATE_FORMAT, format, d))
        }
    }, year, month, date)

    // "min" blocks dates before now and "max" blocks dates after now; any other type leaves the
    // range open.
    if (type == "min"){
        datePicker.datePicker.minDate = Calendar.getInstance().timeInMillis
    }
    if (type == "max"){
        datePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
    }
    datePicker.show()
}

fun getFlightUrl(operator: String): String{
    // The match is exact and case-sensitive; any name not listed falls back to the default image
    // file.
    return when(operator){
        "Air Vistara" -> "vistara.png"
        "Indigo" -> "6E.gif"
        "SpiceJet" -> "specijet.png"
        "Air Asia" -> "I5.gif"
        "Goair" -> "G8.gif"
        "Air India" -> "airindia.png"
        else -> "defaultplane.png"

    }
}
fun selectProgress(tvC1: TextView, tvH1: TextView, vL1: View,
                   tvC2: TextView, tvH2: TextView, vL2: View,
                   tvC3: TextView, tvH3: TextView, pos: Int){
    tvC1.grayCircle()
    tvH1.blackText()
    vL1.grayLine()
    tvC2.grayCircle()
    tvH2.blackText()
    vL2.grayLine()
    tvC3.grayCircle()
    tvH3.blackText()

    when(pos) {
        1-> {
            tvC1.orangeCircle()
            tvH1.orangeText()
            vL1.orangeLine()
        }
        2->{
            tvC1.orangeCircle()
            tvH1.orangeText()
            vL1.orangeLine()
            tvC2.orangeCircle()
            tvH2.orangeText()
            vL2.orangeLine()
        }
        3->{
            tvC1.orangeCircle()
            tvH1.orangeText()
            vL1.orangeLine()
            tvC2.orangeCircle()
            tvH2.orangeText()
            vL2.orangeLine()
            tvC3.orangeCircle()
            tvH3.orangeText()

        }
    }

}
fun TextView.grayText(){
    setTextColor(ContextCompat.getColor(context, R.color.black))
}
fun TextView.orangeText(){
    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
}
/**
 * Pairs the gray circle background with black text, while orangeCircle pairs an orange one with
 * white.
 */
fun TextView.grayCircle(){
    setBackgroundResource(R.drawable.sbm_gray_circle)
    setTextColor(ContextCompat.getColor(context, R.color.black))
}

fun TextView.selectDevice(){
    setBackgroundResource(R.drawable.sbm_curve_primary_bg)
    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
}
/**
 * Styles the receiver first and then resets tv1 and tv2, so passing the receiver as tv1 or tv2
 * leaves it deselected.
 */
fun TextView.selectTxnType(tv1: TextView, tv2: TextView){
    setBackgroundResource(R.drawable.sbm_edit_bg)
    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    tv1.deselctDevice()
    tv2.deselctDevice()
}
fun TextView.deselctDevice(){
    setBackgroundResource(R.drawable.sbm_primary_bg)
    setTextColor(ContextCompat.getColor(context, R.color.black))
}
fun TextView.orangeCircle(){
    setBackgroundResource(R.drawable.sbm_orange_circle)
    setTextColor(ContextCompat.getColor(context, R.color.white))
}
fun View.orangeLine(){
    setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
}
fun View.grayLine(){
    setBackgroundColor(ContextCompat.getColor(context, R.color.gray))
}
fun RecyclerView.setFlexLayoutManager(){
    // Items flow left to right in rows, wrap to a new row when the width runs out, and are packed
    // to the start on both axes.
    val layoutManager = FlexboxLayoutManager(context)
    layoutManager.setFlexWrap(FlexWrap.WRAP)
    layoutManager.setFlexDirection(FlexDirection.ROW)
    layoutManager.setJustifyContent(JustifyContent.FLEX_START)
    layoutManager.setAlignItems(AlignItems.FLEX_START)
    setLayoutManager(layoutManager)
}
fun EditText.onFocusChange(focus: (Boolean) -> Unit) {
    // setOnFocusChangeListener holds one listener, so each call replaces the previous one, unlike
    // afterTextChanged, which adds watchers.
    this.setOnFocusChangeListener { _, hasFocus -> focus(hasFocus) }
}
/**
 * Fits the onFocusChange callback, for example editText.onFocusChange { editText.setupActiveBg(it)
 * }.
 */
fun EditText.setupActiveBg(hasFocus: Boolean){
    if (hasFocus) setBackgroundResource(R.drawable.sbm_curve_primary_bg) else setBackgroundResource(R.drawable.sbm_edit_bg)
}
