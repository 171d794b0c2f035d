/*
 * Wraps each DmtApiService call in an anonymous NetworkBoundRepository and returns its asFlow()
 * result, so callers collect BaseState values rather than raw Retrofit responses. Each method
 * captures its request in the object's fetchData. fetchData reaches the service through
 * DmtRetrofitClient.apiService, which builds a new service on every call. Both injected fields
 * must be set before any method runs. Every method passes true as the base class's second argument
 * except deleteBeneficary, which passes false.
 */
package payment.app.moneytransfer.network.repo

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import payment.app.common.clistner.BaseRepoListener
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cmodel.BaseState
import payment.app.common.cnetwork.NetworkBoundRepository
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
import payment.app.moneytransfer.network.DmtRetrofitClient

import retrofit2.Response

/**
 * The constructor takes nothing, and both dependencies arrive by field injection after
 * construction.
 */
class XDmtRepository @Inject constructor() {

    /**
     * Holds the client, not the service itself; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiService: DmtRetrofitClient

    /**
     * Passed to every NetworkBoundRepository that this class creates.
     */
    @Inject
    lateinit var baseRepoListener: BaseRepoListener

    fun verifyUser(verifyUserRequest: XdmtVerifyUserRequest) : Flow<BaseState<BaseResponse<XdmtUserVerifyResponse>>> {
        return object : NetworkBoundRepository<BaseResponse<XdmtUserVerifyResponse>>(baseRepoListener, true) {
            /**
             * Returns the Retrofit Response untouched and leaves it to NetworkBoundRepository to
             * turn the status and body into BaseState.
             */
            override suspend fun fetchData(): Response<BaseResponse<XdmtUserVerifyResponse>> {
                return apiService.apiService.xdmtVerifyUser(verifyUserRequest)
            }
        }.asFlow()
    }

    fun addRemiter(addRemiterRequest: XdmtAddRemiterrRequest) : Flow<BaseState<BaseResponse<AddRemiterResponse>>> {
        return object : NetworkBoundRepository<BaseResponse<AddRemiterResponse>>(baseRepoListener, true) {
            override suspend fun fetchData(): Response<BaseResponse<AddRemiterResponse>> {
                return apiService.apiService.xdmtAddRemiter(addRemiterRequest)
            }
        }.asFlow()
    }

    /**
     * The type parameter carries List<BankListResponse>, so the whole bank list comes inside one
     * BaseResponse.
     */
    fun getBankList(bankListRequest: XdmtBankListRequest) : Flow<BaseState<BaseResponse<List<BankListResponse>>>> {
        return object : NetworkBoundRepository<BaseResponse<List<BankListResponse>>>(baseRepoListener, true) {
            override suspend fun fetchData(): Response<BaseResponse<List<BankListResponse>>> {
                return apiService.apiService.xdmtGetBankList(bankListRequest)
            }
        }.asFlow()
    }

    fun addBeneficary(addBeneficaryRequest: XdmtAddBeneficaryRequest) :Flow<BaseState<BaseResponse<String>>>{
        return object : NetworkBoundRepository<BaseResponse<String>>(baseRepoListener, true){
            override suspend fun fetchData(): Response<BaseResponse<String>> {
                return  apiService.apiService.xdmtAddBeneficary(addBeneficaryRequest)
            }
        }.asFlow()
    }

    /**
     * The state type is TransactionResponse itself, matching the service call that has no
     * BaseResponse wrapper.
     */
    fun transferMoney(xmtTransferMoneyRequest: XdmtTransferMoneyRequest) :Flow<BaseState<TransactionResponse>>{
        return object : NetworkBoundRepository<TransactionResponse>(baseRepoListener, true){
            override suspend fun fetchData(): Response<TransactionResponse> {
                return  apiService.apiService.transferMoney(xmtTransferMoneyRequest)
            }
        }.asFlow()
    }

    /**
     * Posts to the separate delete path instead of the shared transaction path.
     */
    fun deleteBeneficary(deleteBenRequest: XdmtDeleteBenRequest) :Flow<BaseState<BaseResponse<String>>>{
        return object : NetworkBoundRepository<BaseResponse<String>>(baseRepoListener, false){
            override suspend fun fetchData(): Response<BaseResponse<String>> {
                return  apiService.apiService.deleteBeneficary(deleteBenRequest)
            }
        }.asFlow()
    }
}
