package com.payment.dizinextpay

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The seeded retailer's main-wallet balance on the stand-in. */
fun mainBalance(): String = Backend.money(Backend.retailer(RETAILER_MOBILE)!!.balance("main"))

/** Grants the location permission and gives the GPS a fix, as a payment screen needs before its PIN sheet. */
fun withLocation() {
    // The app context holds the permission and the location service, so every screen of this test
    // sees both.
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val manager = app.getSystemService(LocationManager::class.java)
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    // Stamped with the current time, so the location reads as recent.
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 18.52
        longitude = 73.85
        time = System.currentTimeMillis()
    })
}

/** The activity a dialog was opened on. */
fun Dialog.owner(): Activity? {
    var c: Context? = context
    // A dialog's context may wrap its activity, for example in a theme wrapper; unwrapping stops
    // at the first Activity, or gives null once nothing is left to unwrap.
    while (c is ContextWrapper && c !is Activity) c = c.baseContext
    return c as? Activity
}

/** The bottom sheet on screen over [screen] that holds a view [id], or null. */
fun shownSheet(screen: Activity, id: Int): BottomSheetDialog? = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>()
    .lastOrNull { it.isShowing && it.owner() === screen && it.findViewById<View>(id) != null }

/** Waits for the bottom sheet over [screen] that holds a view [id]. */
fun sheetWith(screen: Activity, id: Int): BottomSheetDialog {
    // The resource name of [id] makes a timeout message say which sheet never came.
    waitFor("a sheet with ${screen.resources.getResourceEntryName(id)}") { shownSheet(screen, id) != null }
    // Looked up again after the wait, because the wait's condition keeps no reference to the
    // sheet.
    return shownSheet(screen, id)!!
}

/** Measures and lays the view out on a phone-sized width, so its lists create their rows. */
fun View.layoutNow() {
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    layout(0, 0, measuredWidth, measuredHeight)
}

/**
 * True when this view, or any view below it, is a TextView showing exactly [text].
 */
fun View.hasText(text: String): Boolean =
    (this is TextView && this.text.toString() == text) || (this is ViewGroup && children.any { it.hasText(text) })

/** The innermost list row under this view that shows [text]. */
fun View.rowWith(text: String): View? {
    // Children are searched before the list's own rows are matched, so a row in a nested list wins
    // over the outer row that holds it.
    if (this is ViewGroup) for (child in children) {
        child.rowWith(text)?.let { return it }
        // Only a direct child of a RecyclerView counts as a row.
        if (this is RecyclerView && child.hasText(text)) return child
    }
    return null
}

/** Taps the list row under this view that shows [text], as a user does. */
fun View.tapRow(text: String) {
    layoutNow()
    (rowWith(text) ?: throw AssertionError("no row shows \"$text\"")).performClick()
    // An always-true condition skips the loop and idles the main looper once, running what the tap
    // posted.
    waitFor { true }
}

/** The texts of the rows of a list. */
fun RecyclerView.rowTexts(): List<List<String>> {
    layoutNow()
    // A row's texts are its TextViews in layout order, depth first; other views add nothing.
    fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) v.children.flatMap { texts(it) }.toList() else emptyList()
    // Only rows that exist as views are read, which layoutNow makes all of them.
    return children.map { texts(it) }.toList()
}
