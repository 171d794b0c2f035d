/*
 * Part of the app's backend stand-in (Backend.kt): affiliate products of a category, one product's details with the
 * retailer's own referral link, the retailer's leads (customers sent through those links), and the products' media.
 */
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import javax.imageio.ImageIO

object AffiliateApi {
    fun install() {
        Backend.route("GET", "api/android/user/affiliate/list/product") { call, r ->
            if (call.field("userId") != r.id) return@route Backend.fail("Invalid user")
            val products = JSONArray()
            products(r).filter { it.optString("category_id") == call.field("categoryId") }.forEach { products.put(it) }
            Backend.ok("Products", products)
        }
        Backend.route("GET", "api/android/user/affiliate/list/productById") { call, r ->
            if (call.field("userId") != r.id) return@route Backend.fail("Invalid user")
            products(r).firstOrNull { it.optString("id") == call.field("productId") }?.let { Backend.ok("Product", it) }
                ?: Backend.fail("Product not found")
        }
        // the retailer's leads, of one product (sellEarnId) or all; totalComm is what they are expected to earn
        Backend.route("GET", "api/android/user/affiliate/submitDetailList") { call, r ->
            if (call.field("userId") != r.id) return@route Backend.fail("Invalid user")
            val product = call.field("sellEarnId")
            val leads = JSONArray()
            var total = BigDecimal.ZERO
            Backend.list("leads").let { all -> (0 until all.length()).map { all.getJSONObject(it) } }
                .filter { it.optString("retailer") == r.mobile && (product.isEmpty() || it.optString("sellEarnId") == product) }
                .forEach { leads.put(it); total += BigDecimal(it.optString("merchantExpectComm", "0")) }
            Backend.ok("Customers", JSONObject().put("totalComm", Backend.money(total)).put("customerDetails", leads))
        }
        // the products' images and banners: a plain image in the colour the catalogue gives it
        Backend.open("GET", "affiliate/media/{name}") { call ->
            val media = Backend.catalogue.getJSONObject("affiliate_media").optString(call.params.getValue("name"))
            if (media.isEmpty()) return@open StandIn.Reply(404, Backend.fail("No such image"))
            val image = BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB)
            image.setRGB(0, 0, 320, 180, IntArray(320 * 180) { Integer.decode(media) }, 0, 320)
            StandIn.Reply(200, ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
        }
    }

    /** The catalogue's products, each with the link that credits [r] (its agent code as the referral). */
    private fun products(r: Backend.Retailer): List<JSONObject> = Backend.list("products").let { all ->
        (0 until all.length()).map { JSONObject(all.getJSONObject(it).toString()) }.onEach {
            it.put("link", it.optString("link") + "?ref=" + r.profile.optString("agentcode"))
        }
    }
}
