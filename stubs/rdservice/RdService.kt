/*
 * Stand-in for the fingerprint device's RD-service app (UIDAI capture intent in.gov.uidai.rdservice.fp.CAPTURE, with the
 * PID options as extra PID_OPTIONS), a device that can't be had here. It answers as that app does, with the PID block
 * as extra PID_DATA: built from the options (finger count and type, data format X or P) with
 * errCode 0 and one capture (random session key, HMAC and data, as the encrypted parts look), or, with no scanner
 * connected, errCode 720 "Device not ready". Robolectric can't route the intent to the RD app's package, so a test
 * hands this answer to the SDK screen as that app's result.
 */
package rdservice

import android.content.Intent
import android.util.Base64
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

object RdService {

    /** The RD app's answer to [request] (the capture intent the SDK started). */
    fun capture(request: Intent, connected: Boolean = true): Intent {
        val options = request.getStringExtra("PID_OPTIONS").orEmpty()
        fun option(name: String, default: String) = Regex("\\b$name=\"([^\"]*)\"").find(options)?.groupValues?.get(1) ?: default
        val fCount = option("fCount", "1")
        val pid = if (!connected || options.isEmpty()) {
            "<PidData><Resp errCode=\"720\" errInfo=\"Device not ready\" fCount=\"0\" fType=\"0\" nmPoints=\"0\" qScore=\"0\"/></PidData>"
        } else {
            fun random(n: Int) = Base64.encodeToString(Random.nextBytes(n), Base64.NO_WRAP)
            "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"$fCount\" fType=\"${option("fType", "2")}\" " +
                "iCount=\"0\" pCount=\"0\" nmPoints=\"${Random.nextInt(25, 60)}\" qScore=\"${Random.nextInt(60, 95)}\"/>" +
                "<DeviceInfo dpId=\"${request.`package`}\" rdsId=\"${request.`package`}.rd\" rdsVer=\"1.0\" mi=\"FP100\" " +
                "mc=\"${random(32)}\" dc=\"${random(16)}\"/>" +
                "<Skey ci=\"${SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())}\">${random(256)}</Skey>" +
                "<Hmac>${random(48)}</Hmac>" +
                "<Data type=\"${if (option("format", "0") == "1") "P" else "X"}\">${random(512 * fCount.toInt())}</Data></PidData>"
        }
        return Intent().putExtra("PID_DATA", pid)
    }
}
