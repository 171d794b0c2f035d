package com.payment.dizinextpay

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.payment.dizinextpay.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Logs in and opens the main screen. */
fun openMain(): MainActivity = loginThroughScreen().get()

/** The fragment that the main screen shows. */
fun MainActivity.shown(): Fragment = supportFragmentManager.findFragmentById(R.id.container) ?: throw AssertionError("no fragment shown")

/** Lays the list out with all its rows, as a screen tall enough would, and returns row [i]. */
fun RecyclerView.row(i: Int): View {
    // An exact 1080-pixel width with an unbounded height gives every row room, so the list binds
    // all its rows, not just those a short screen would show.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    layout(0, 0, measuredWidth, measuredHeight)
    // Fails with the item count when no row is bound at that position, for example past the list's
    // end.
    return findViewHolderForAdapterPosition(i)?.itemView ?: throw AssertionError("no row $i of ${adapter?.itemCount}")
}

/** The texts of a list's rows. */
fun RecyclerView.texts(id: Int): List<String> = (0 until (adapter?.itemCount ?: 0)).map { row(it).requireViewById<TextView>(id).text.toString() }

/** The message of the app's last toast (its custom view). */
fun lastToast(): String = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString() ?: ""
