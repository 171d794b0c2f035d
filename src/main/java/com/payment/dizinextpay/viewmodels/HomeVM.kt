/*
 * Runs the home screen's network requests and publishes each parsed reply through its own LiveData
 * field instead of returning it. Most public methods build a JSON body or query string, pass it to
 * the postCall, getCall or getCallCustomTag helper inherited from BaseViewModel, and in the
 * callback turn part of the reply into model objects with Gson before posting them. A screen gets
 * results by observing the matching field, so it should observe before or alongside triggering the
 * request. The two plain string fields are filled as side effects of getExtraService and
 * getFundBankList and hold their defaults until those replies arrive.
 */
package com.payment.dizinextpay.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payment.dizinextpay.app.AppPref
import com.payment.dizinextpay.base.BaseViewModel
import com.payment.dizinextpay.model.AFDepartment
import com.payment.dizinextpay.model.AFFCustomer
import com.payment.dizinextpay.model.AepsInitiate
import com.payment.dizinextpay.model.BaseModel
import com.payment.dizinextpay.model.BenListModel
import com.payment.dizinextpay.model.ExtraService
import com.payment.dizinextpay.model.FundBankModel
import com.payment.dizinextpay.model.GiblModel
import com.payment.dizinextpay.model.MatmInitModel
import com.payment.dizinextpay.model.ServiceModel
import com.payment.dizinextpay.model.TransferMode
import com.payment.dizinextpay.model.UserBank
import com.payment.dizinextpay.model.WalletBalanceModel
import com.payment.dizinextpay.util.Print
import com.payment.dizinextpay.util.extension.getMessage
import com.payment.dizinextpay.util.extension.getStringVal
import com.payment.dizinextpay.util.extension.getStringValNA
import com.payment.dizinextpay.util.extension.GSon as gSon
import com.payment.dizinextpay.util.extension.isBlank
import org.json.JSONObject

class HomeVM : BaseViewModel() {

    val servicesRes = MutableLiveData<List<ServiceModel>>()
    val departmentRes = MutableLiveData<List<AFDepartment>>()
    val fundRequestRes = MutableLiveData<String>()
    /**
     * First holds the banks and second the pay modes, both taken from one fund bank list reply.
     */
    val fundBankRes = MutableLiveData<Pair<List<FundBankModel>, List<TransferMode>>>()
    /**
     * First is the "totalComm" value read as a string, second is the parsed customer list.
     */
    val customerRes = MutableLiveData<Pair<String, List<AFFCustomer>>>()
    val walletBalRes = MutableLiveData<WalletBalanceModel>()
    val aepsInitiateRes = MutableLiveData<AepsInitiate>()
    val matmInitiateRes = MutableLiveData<MatmInitModel>()
    val benListRes = MutableLiveData<BenListModel>()
    /**
     * Carries back the mobile number that getBenList was called with, not anything from the
     * server.
     */
    val newRemitterRes = MutableLiveData<String>()
    /**
     * Built from the queried mobile number and the message that getMessage pulls from the reply.
     */
    val remitterRegisterSuccess = MutableLiveData<BaseModel>()
    val commissionSettlementRes = MutableLiveData<String>()
    val addUserBankRes = MutableLiveData<String>()
    val userBankRes = MutableLiveData<List<UserBank>>()
    val giblRes = MutableLiveData<GiblModel>()
    val extraServiceRes = MutableLiveData<List<ExtraService>>()

    /**
     * Written by getExtraService from "baseUrl" before extraServiceRes is posted, so an observer
     * of that list already sees the new value.
     */
    var extraServiceLink = ""
    /**
     * Written by getFundBankList from "qrBaseUrl" just before fundBankRes is posted.
     */
    var loadWalletQRString = ""

//  WALLET BALANCE
    fun getBalance() {
        postCall("api/android/user/walletbalance", JSONObject()) {
            val json = it.getJSONObject("data").toString()
            // The raw "data" JSON is stored in AppPref before it is parsed, so the cached copy is
            // updated even if Gson parsing then throws.
            AppPref.setValue("wallet_balance", json)
            // The anonymous TypeToken subclass keeps the full type for Gson.
            val type = object : TypeToken<WalletBalanceModel>() {}.type
            val model: WalletBalanceModel = gSon.fromJson(json, type)
            walletBalRes.postValue(model)
        }
    }


//  AEPS INITIATE REQUEST
    fun aepsInitiate() {
        // The user id from preferences is joined straight into the query string.
        getCall("api/android/user/aeps/transaction/initiate?user_id=" + AppPref.getValue("user_id")) {
            val json = it.getJSONObject("data").toString()
            val type = object : TypeToken<AepsInitiate>() {}.type
            val model: AepsInitiate = gSon.fromJson(json, type)

            aepsInitiateRes.postValue(model)
        }
    }


    //  MATM INITIATE

    fun matmInitiate(txnType: String, amount: String) {
        val json = JSONObject()
        json.put("txnType", txnType)
        json.put("amount", amount)

        postCall("api/android/user/matm/transaction/initiate", json) {
            // This inner json shadows the request object above and holds only the reply's "data"
            // part.
            val json = it.getJSONObject("data").toString()
            val type = object : TypeToken<MatmInitModel>() {}.type
            val model: MatmInitModel = gSon.fromJson(json, type)
            matmInitiateRes.postValue(model)
        }
    }


//  GET BENEFICIARY LIST REQUEST
    fun getBenList(mobile: String) {

        val parameter = JSONObject()
        parameter.put("mobile", mobile)
        parameter.put("type", "fetchbeneficiary")
        postCall("api/android/user/payout/transaction", parameter) {

            // Despite its name this is the normal "data" object, and the else branch below parses
            // the same object again as a BenListModel.
            val error: JSONObject = it.getJSONObject("data")
            // Only one LiveData is posted per reply: with txnStatus "CNF" newRemitterRes gets the
            // mobile and benListRes is left as it was, and any other status is parsed as a
            // beneficiary list.
            if (getStringVal(error, "txnStatus") == "CNF") {
//              NEW REMITTER FOUND, SO MOVE TO REMITTER REGISTRATION
                newRemitterRes.postValue(mobile)
            } else {
                val json = it.getJSONObject("data").toString()
                val type = object : TypeToken<BenListModel>() {}.type
                val model: BenListModel = gSon.fromJson(json, type)
                benListRes.postValue(model)
            }
        }
    }


//    REGISTER REMITTER
    fun registerRemitter(obj: JSONObject, mobile: String) {
        // Adds "type" to the caller's object in place, and the caller's object is then sent as the
        // request body; this is the same endpoint as getBenList, told apart only by this field.
        obj.put("type", "registration")
        postCall("api/android/user/payout/transaction", obj) {
            val msg = getMessage(it)
            remitterRegisterSuccess.postValue(BaseModel(mobile, msg))
        }
    }

    /**
     * Nothing from the reply is published, so callers get no result through this ViewModel.
     */
    fun updateMatmTxn(param: JSONObject) {
        postCall("api/android/user/matm/transaction/update", param) {}
    }

    fun updateAepsTxn(param: JSONObject) {
        postCall("api/android/user/aeps/transaction/update", param) {

        }
    }

    fun getServices() {
        // The tag passed in comes back as t, and the callback acts only when it equals "SERVICE".
        getCallCustomTag("api/android/user/servicelist", false, false, "SERVICE") { res, t ->
            if (t == "SERVICE") {
                val data = res.getJSONArray("data")
                // getParameterized builds a List<ServiceModel> type at run time; a new Gson
                // instance is used here, while the single-model methods use the imported gSon.
                val listType = TypeToken.getParameterized(
                    MutableList::class.java,
                    ServiceModel::class.java
                ).type
                val list: MutableList<ServiceModel> = Gson().fromJson(data.toString(), listType)
                servicesRes.postValue(list)
            }
        }
    }



    fun getDepartment() {
        getCallCustomTag("api/android/user/affiliate/list/department", false, false, "DEPARTMENT") { res, t ->
            if (t == "DEPARTMENT") {
                val data = res.getJSONArray("data")
                val listType = TypeToken.getParameterized(
                    MutableList::class.java,
                    AFDepartment::class.java
                ).type
                val list: MutableList<AFDepartment> = Gson().fromJson(data.toString(), listType)
                departmentRes.postValue(list)
            }
        }
    }


    fun getExtraService() {
        getCallCustomTag("api/android/user/servicelink/list", false, false, "EXTRA_SERVICE") { res, t ->
            if (t == "EXTRA_SERVICE") {
                // Unlike the other list calls, "data" here is an object holding the "links" array
                // and the base URL.
                val data = res.getJSONObject("data")
                val links = data.getJSONArray("links")

                val listType = TypeToken.getParameterized(
                    MutableList::class.java,
                    ExtraService::class.java
                ).type
                val list: MutableList<ExtraService> = Gson().fromJson(links.toString(), listType)

                extraServiceLink = getStringVal(data, "baseUrl")
                extraServiceRes.postValue(list)
            }
        }
    }


    fun getAffiliateCustomer(id: String) {
        var url = "api/android/user/affiliate/submitDetailList?userId=" + AppPref.getValue("user_id")
        // With id "" the URL ends at the userId parameter; with id "42" it gains "&sellEarnId=42".
        if (!isBlank(id)) {
            url = "$url&sellEarnId=$id"
        }
        getCall(url) {
            val data = it.getJSONObject("data")
            val customerList = data.getJSONArray("customerDetails")

            val listType = TypeToken.getParameterized(
                MutableList::class.java,
                AFFCustomer::class.java
            ).type
            val list: MutableList<AFFCustomer> = Gson().fromJson(customerList.toString(), listType)
            // Read as a string and paired with the list, so observers format it themselves.
            val totalErn = getStringVal(data, "totalComm")

            customerRes.postValue(Pair(totalErn, list))
        }
    }


    fun getFundBankList() {
        postCall("api/android/user/fund/banklist", JSONObject()) {
            val data = it.getJSONObject("data")

            val bankList = data.getJSONArray("banks")
            val listType = TypeToken.getParameterized(
                MutableList::class.java,
                FundBankModel::class.java
            ).type
            // ls1 and ls2 come from the "banks" and "paymodes" arrays of the same "data" object
            // and are posted together as one pair.
            val ls1: MutableList<FundBankModel> = Gson().fromJson(bankList.toString(), listType)

            val paymodes = data.getJSONArray("paymodes")
            val listType1 = TypeToken.getParameterized(
                MutableList::class.java,
                TransferMode::class.java
            ).type
            val ls2: MutableList<TransferMode> = Gson().fromJson(paymodes.toString(), listType1)

            // Uses getStringValNA here, whereas getExtraService reads its base URL with
            // getStringVal.
            loadWalletQRString = getStringValNA(data, "qrBaseUrl")
            fundBankRes.postValue(Pair(ls1, ls2))
        }
    }


    fun addFundLoadFundRequest(obj: JSONObject) {
        postCall("api/android/user/fund/loadWallet", obj) {
            val msg = getMessage(it)
            fundRequestRes.postValue(msg)
        }
    }


    fun getUserBank() {

        postCall("api/android/user/bankaccount/list", JSONObject()) {
            // Here "data" is itself the array, not an object that wraps one.
            val data = it.getJSONArray("data")

            val listType = TypeToken.getParameterized(
                MutableList::class.java,
                UserBank::class.java
            ).type
            val list: MutableList<UserBank> = Gson().fromJson(data.toString(), listType)

            userBankRes.postValue(list)
        }
    }


    fun commissionSettlementRequest(obj: JSONObject) {
        postCall("api/android/user/fund/moveFund", obj) {
            // Only the server message is posted; the outcome of the transfer is not parsed.
            val msg = getMessage(it)
            commissionSettlementRes.postValue(msg)
        }
    }


    fun addUserBank(obj: JSONObject) {

        postCall("api/android/user/bankaccount/add", obj) {
            val msg = getMessage(it)
            addUserBankRes.postValue(msg)
        }
    }



    fun gibl() {
        val json = JSONObject()
        // The user id sent here is read from preferences at call time.
        json.put("user_id", AppPref.getValue("user_id"))

        postCall("api/android/geturl/gibl", json) {
            Print.P("GIBL ===============================")

            // The whole reply, not its "data" part, is turned into text and parsed as GiblModel;
            // the name gson holds JSON text, not a Gson instance.
            val gson = it.toString()
            val type = object : TypeToken<GiblModel>() {}.type
            val model: GiblModel = gSon.fromJson(gson, type)
            giblRes.postValue(model)
        }
    }
}
