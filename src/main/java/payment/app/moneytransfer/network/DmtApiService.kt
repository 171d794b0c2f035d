/*
 * Declares the Retrofit calls for the money-transfer flow: verifying a user, adding a remitter,
 * listing banks, adding and deleting beneficiaries and transferring money. Every call is a suspend
 * POST with a request body. All but the delete call share one path, so the server can tell them
 * apart only by the body.
 */
package payment.app.moneytransfer.network

import payment.app.common.cmodel.BaseResponse
import payment.app.moneytransfer.model.request.xdmt.XdmtAddBeneficaryRequest
import payment.app.moneytransfer.model.request.xdmt.XdmtAddRemiterrRequest
import payment.app.moneytransfer.model.request.xdmt.XdmtBankListRequest
import payment.app.moneytransfer.model.request.xdmt.XdmtDeleteBenRequest
import payment.app.moneytransfer.model.request.xdmt.XdmtTransferMoneyRequest
import payment.app.moneytransfer.model.request.xdmt.XdmtVerifyUserRequest
import payment.app.moneytransfer.model.response.xdmt.addremiter.AddRemiterResponse
import payment.app.moneytransfer.model.response.xdmt.banklist.BankListResponse
import payment.app.moneytransfer.model.response.xdmt.transaction.TransactionResponse
import payment.app.moneytransfer.model.response.xdmt.verifyuser.XdmtUserVerifyResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DmtApiService {

    /**
     * Returning Response rather than the bare body means a non-2xx status arrives as a value the
     * caller inspects, while transport failures still surface as exceptions.
     */
    @POST("api/android/user/xdmt/transaction")
    suspend fun xdmtVerifyUser(
        @Body fetchLicBillRequest: XdmtVerifyUserRequest
    ):Response<BaseResponse<XdmtUserVerifyResponse>>


    @POST("api/android/user/xdmt/transaction")
    suspend fun xdmtAddRemiter(
        @Body fetchLicBillRequest: XdmtAddRemiterrRequest
    ):Response<BaseResponse<AddRemiterResponse>>

    @POST("api/android/user/xdmt/transaction")
    suspend fun xdmtGetBankList(
        @Body fetchLicBillRequest: XdmtBankListRequest
    ):Response<BaseResponse<List<BankListResponse>>>


    @POST("api/android/user/xdmt/transaction")
    suspend fun xdmtAddBeneficary(
        @Body addBeneficaryRequest: XdmtAddBeneficaryRequest
    ):Response<BaseResponse<String>>

    /**
     * This is the only call with its own path.
     */
    @POST("api/android/user/xdmt/delete/bene")
    suspend fun deleteBeneficary(
        @Body deleteBenRequest: XdmtDeleteBenRequest
    ):Response<BaseResponse<String>>


    @POST("api/android/user/xdmt/transaction")
    suspend fun xdmtTransferMoney(
        @Body addBeneficaryRequest: XdmtAddBeneficaryRequest
    ):Response<BaseResponse<String>>

    /**
     * Unlike the other calls, the body is read straight into TransactionResponse with no
     * BaseResponse wrapper, so callers see that shape as it is.
     */
    @POST("api/android/user/xdmt/transaction")
    suspend fun transferMoney(@Body transferMoneyRequest: XdmtTransferMoneyRequest) : Response<TransactionResponse>

}
