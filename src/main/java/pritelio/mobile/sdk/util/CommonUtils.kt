package pritelio.mobile.sdk.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.net.NetworkInterface
import java.util.UUID

object CommonUtils {

    /** A new unique reference for every request. */
    fun getReference(): String = System.currentTimeMillis().toString() + UUID.randomUUID().toString().replace("-", "").take(8)

    /** The Wi-Fi interface's hardware address, or the placeholder Android reports when it is hidden. */
    fun getMacAddress(): String {
        try {
            val wlan = NetworkInterface.getNetworkInterfaces()?.toList()?.firstOrNull { it.name.equals("wlan0", true) }
            val mac = wlan?.hardwareAddress
            // Each byte is printed as two uppercase hex digits. For example, bytes 0x0A and 0xFF
            // give "0A:FF".
            if (mac != null && mac.isNotEmpty()) return mac.joinToString(":") { "%02X".format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also returned when no wlan0 interface exists or the lookup throws.
        return "02:00:00:00:00:00"
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        "" + (Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
}
