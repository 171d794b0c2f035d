/*
 * Part of the servers' stand-in (StandIn.kt): the card reader's firmware server (https://firmware.example:8087/file/),
 * which the card-reader SDK (BlueManager) asks for a newer firmware and downloads it from. It holds one firmware
 * release (its version and file, built here: a header of 45056 bytes, then the image), answers the version check
 * with whether that release is newer than the reader's and a download key for that reader, and serves the file to
 * the reader that brings its key, naming it in the header FirmwareName.
 */
package backend

import org.json.JSONObject
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

object FirmwareServer {
    const val HOST = "firmware.example"
    const val VERSION = "AF2.1.0"
    const val FILE_NAME = "AF_2.1.0.bin"
    const val HEADER = 45056

    /** The release's file: the header (version, then zeros), then an image of 1000 bytes. */
    val file: ByteArray by lazy {
        val image = ByteArray(1000) { (it * 7 + 3).toByte() }
        ByteArray(HEADER).also { VERSION.toByteArray().copyInto(it) } + image
    }

    /** The download key handed to each reader (by its KSN) at its last version check. */
    private val keys = ConcurrentHashMap<String, String>()

    fun install() {
        StandIn.route(HOST, "POST", "file/downloadByCondition") { call ->
            val ksn = call.field("ksn")
            val key = MessageDigest.getInstance("SHA-256").digest("$ksn:$VERSION:${System.nanoTime()}".toByteArray())
                .take(8).joinToString("") { "%02x".format(it) }
            keys[ksn] = key
            JSONObject().put("version", VERSION).put("key", key).put("isNewVer", newer(VERSION, call.field("firmwareVersion")))
        }
        StandIn.route(HOST, "POST", "file/firmwareDownload") { call ->
            val ksn = call.field("ksn")
            if (keys[ksn] == null || keys[ksn] != call.field("key")) {
                StandIn.Reply(403, JSONObject().put("message", "no download key for this reader"))
            } else {
                StandIn.Reply(200, file, "application/octet-stream", mapOf("FirmwareName" to FILE_NAME))
            }
        }
    }

    /** Compares the numbers in two version names ("AF2.1.0" > "AF1.0.3"); a version without numbers is older. */
    private fun newer(server: String, reader: String): Boolean {
        val a = Regex("\\d+").findAll(server).map { it.value.toInt() }.toList()
        val b = Regex("\\d+").findAll(reader).map { it.value.toInt() }.toList()
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }
}
