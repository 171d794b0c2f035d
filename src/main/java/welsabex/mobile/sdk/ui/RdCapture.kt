package welsabex.mobile.sdk.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import welsabex.mobile.sdk.R
import welsabex.mobile.sdk.databinding.WelsaBexSdkDeviceListItemBinding
import welsabex.mobile.sdk.util.extensions.deselctDevice
import welsabex.mobile.sdk.util.extensions.getBioProviderPackage
import welsabex.mobile.sdk.util.extensions.selectDevice
import welsabex.mobile.sdk.util.extensions.setFlexLayoutManager

/*
 * Fingerprint capture through the biometric device's RD-service app (UIDAI's capture intent): the
 * device list, the capture request and its PID block.
 */

private const val CAPTURE_ACTION = "in.gov.uidai.rdservice.fp.CAPTURE"

private const val PID_OPTIONS = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" " +
        "pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\"/></PidOptions>"

/**
 * Shows R.array.device_list; the device at position p is SBMUtils' request code p + 2.
 */
internal fun RecyclerView.showDevices(onPick: (Int) -> Unit) {
    // Captured by the bind lambda, so it outlives row rebinds; -1 means nothing has been picked.
    var selected = -1
    setFlexLayoutManager()
    adapter = BindingListAdapter(
        resources.getStringArray(R.array.device_list).toList(),
        WelsaBexSdkDeviceListItemBinding::inflate
    ) { row, name, position ->
        row.tvDevice.text = name
        // Both branches are needed because holders are recycled: a reused row must lose an earlier
        // highlight.
        if (position == selected) row.tvDevice.selectDevice() else row.tvDevice.deselctDevice()
        row.root.setOnClickListener {
            selected = position
            // Rebinds every row so the previous pick loses its highlight.
            adapter?.notifyDataSetChanged()
            // Codes start at 2, so callers can keep 0 to mean no device chosen.
            onPick(position + 2)
        }
    }
}

/** Asks the device's RD service for one capture; false when its app is not installed. */
internal fun Activity.captureFinger(requestCode: Int): Boolean = try {
    // setPackage aims the capture at the chosen device's app; if it is not installed,
    // startActivityForResult throws ActivityNotFoundException.
    startActivityForResult(
        Intent(CAPTURE_ACTION).setPackage(getBioProviderPackage(requestCode)).putExtra("PID_OPTIONS", PID_OPTIONS),
        requestCode
    )
    true
} catch (e: ActivityNotFoundException) {
    false
}

/**
 * The PID block of a capture result, or the device's error: (pidData, null) or (null, message).
 */
internal fun readPidData(data: Intent?): Pair<String?, String?> {
    // No result data, e.g. when the RD app is left with back, counts as cancelled.
    val pid = data?.getStringExtra("PID_DATA") ?: return Pair(null, "Capture cancelled")
    val code = Regex("errCode=\"(\\d+)\"").find(pid)?.groupValues?.get(1)
    // Only errCode exactly "0" is a success; a missing errCode takes the error path, e.g.
    // errCode="1" errInfo="x" gives (null, "x").
    if (code == "0") return Pair(pid, null)
    return Pair(null, Regex("errInfo=\"([^\"]*)\"").find(pid)?.groupValues?.get(1) ?: "Capture failed")
}
