/*
 * Models each outcome of the money-transfer operations as a closed set of states: one starting
 * state, then a success and error pair per operation, where successes carry the server response
 * and errors carry only message text.
 */
package payment.app.moneytransfer.state

import payment.app.common.cmodel.BaseResponse
import payment.app.moneytransfer.model.response.xdmt.addremiter.AddRemiterResponse
import payment.app.moneytransfer.model.response.xdmt.banklist.BankListResponse
import payment.app.moneytransfer.model.response.xdmt.transaction.TransactionResponse
import payment.app.moneytransfer.model.response.xdmt.verifyuser.XdmtUserVerifyResponse

/**
 * Being sealed, a when over this type can be exhaustive, so adding a subclass makes every such
 * when handle it.
 */
sealed class XDmtState {
    /**
     * Single shared instance with no data, the only state not tied to an operation.
     */
    object Init : XDmtState()

    data class VerifyUserSuccess(val response: BaseResponse<XdmtUserVerifyResponse>) : XDmtState()
    data class VerifyUserError(val message: String) : XDmtState()

    data class AddRemiterSuccess(val response: BaseResponse<AddRemiterResponse>) : XDmtState()
    data class AddRemiterError(val message: String) : XDmtState()

    data class BankListSuccess(val response: BaseResponse<List<BankListResponse>>) : XDmtState()
    data class BankListError(val message: String) : XDmtState()

    data class AddBeneficiarySuccess(val response: BaseResponse<String>) : XDmtState()
    data class AddBeneficiaryError(val message: String) : XDmtState()

    /**
     * Unlike the other successes, this holds the transaction response directly rather than wrapped
     * in BaseResponse.
     */
    data class TransferAmountSuccess(val response: TransactionResponse) : XDmtState()
    data class TransferAmountError(val message: String) : XDmtState()

    data class DeleteBeneficiarySuccess(val response: BaseResponse<String>) : XDmtState()
    data class DeleteBeneficiaryError(val message: String) : XDmtState()
}
