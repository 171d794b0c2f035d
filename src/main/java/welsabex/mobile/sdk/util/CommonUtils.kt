package welsabex.mobile.sdk.util

import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * Values that go with every call to the SDK server (BaseViewModel.addExtraParams).
 */
object CommonUtils {

    /** A new reference per request: the time to the millisecond and four random digits. */
    fun getReference(): String =
        SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(Date()) + Random.nextInt(1000, 10000)

    /**
     * The Wi-Fi interface's hardware address; Android hides it from apps since 6.0, and then (or
     * without Wi-Fi) this is the placeholder address the platform itself reports.
     */
    fun getMacAddress(): String {
        try {
            val bytes = NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", true) }?.hardwareAddress
            if (bytes != null && bytes.isNotEmpty()) {
                return bytes.joinToString(":") { "%02X".format(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "02:00:00:00:00:00"
    }
}
