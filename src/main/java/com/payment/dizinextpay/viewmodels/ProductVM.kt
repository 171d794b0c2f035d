/*
 * Loads affiliate products for a category, and the details of one product. Both requests carry the
 * user id saved in AppPref. Each callback decodes the response's "data" element with Gson and
 * posts it to its LiveData for the screen to observe.
 */
package com.payment.dizinextpay.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseViewModel
import com.payment.dizinextpay.model.AFProduct
import com.payment.dizinextpay.model.AFProductDetails
import com.payment.dizinextpay.util.extension.GSon

class ProductVM : BaseViewModel() {
    val afProductRes = MutableLiveData<List<AFProduct>>()
    fun getAffiliateProduct(catId: String) {
        // The user id is read from preferences on every call, so the request always uses the
        // currently stored value.
        val userId = AppPref.getValue("user_id")
        // Both ids go into the query string exactly as given, and "data" here must be a JSON
        // array.
        getCall("api/android/user/affiliate/list/product?categoryId=$catId&userId=$userId") { resp ->
            val output: List<AFProduct> = Gson().fromJson(
                resp.getJSONArray("data").toString(),
                TypeToken.getParameterized(List::class.java, AFProduct::class.java).type
            )
            afProductRes.postValue(output)
        }
    }

    val afProductDetailsRes = MutableLiveData<AFProductDetails>()
    fun getProductDetails(productId: String) {
        val userId = AppPref.getValue("user_id")

        getCall("api/android/user/affiliate/list/productById?productId=$productId&userId=$userId") { resp ->
            val mResp = resp.getJSONObject("data").toString()
            // The anonymous TypeToken subclass keeps the AFProductDetails type for Gson to decode
            // the "data" object.
            val output = GSon.fromJson<AFProductDetails>(
                mResp,
                object : TypeToken<AFProductDetails>() {}.type
            )
            afProductDetailsRes.postValue(output)
        }
    }

}
