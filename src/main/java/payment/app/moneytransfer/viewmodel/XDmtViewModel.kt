/*
 * Runs the money-transfer operations (verify user, add remitter, list banks, add or delete
 * beneficiary, transfer) through the injected repository and turns their results into UI state.
 * Each public operation launches a coroutine in viewModelScope, collects the repository flow and
 * maps each BaseState.Success or BaseState.Error to a matching XDmtState variant. setXdmtState
 * then stores and publishes that state, and other BaseState values are ignored. User verification
 * is the exception: its emissions go to a separate collector object that is given this view model,
 * and a dedicated StateFlow exists for its response. Calls are independent, so overlapping calls
 * each publish and the last emission wins.
 */
package payment.app.moneytransfer.viewmodel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import payment.app.common.cmodel.BaseResponse
import payment.app.common.cmodel.BaseState
import payment.app.common.cutils.doNothing
import payment.app.common.cviewmodel.BaseViewModel
import payment.app.moneytransfer.model.request.xdmt.XdmtAddBeneficaryRequest
import payment.app.moneytransfer.model.request.xdmt.XdmtAddRemiterrRequest
import payment.app.moneytransfer.model.request.xdmt.XdmtBankListRequest
import payment.app.moneytransfer.model.request.xdmt.XdmtDeleteBenRequest
import payment.app.moneytransfer.model.request.xdmt.XdmtTransferMoneyRequest
import payment.app.moneytransfer.model.request.xdmt.XdmtVerifyUserRequest
import payment.app.moneytransfer.model.response.xdmt.verifyuser.XdmtUserVerifyResponse
import payment.app.moneytransfer.network.repo.XDmtRepository
import payment.app.moneytransfer.state.XDmtState

class XDmtViewModel @Inject constructor(
    private val repository: XDmtRepository,
) : BaseViewModel<XDmtState>() {

    /**
     * Internal so code in the same module, such as a collector, can write it. It starts with an
     * empty response so observers get a value before any verification runs.
     */
    internal val _uiStateVerifyUser = MutableStateFlow(BaseResponse(data = XdmtUserVerifyResponse()))
    val uiStateVerifyUser: StateFlow<BaseResponse<XdmtUserVerifyResponse>> = _uiStateVerifyUser.asStateFlow()


    /**
     * Last state passed to setXdmtState; it starts as Init and is written only there.
     */
    private var xdmtState: XDmtState = XDmtState.Init

    /**
     * Single path for results: it records the state and publishes it through the base class, so
     * the field and observers stay in step.
     */
    internal fun setXdmtState(value: XDmtState) {
        xdmtState = value
        publishState(value)
    }
    /**
     * The bundle is ignored; no setup is needed because every operation takes its request as a
     * parameter.
     */
    override fun onInitialized(bundle: Bundle?) {

    }


    fun verifyUser(verifyUserRequest: XdmtVerifyUserRequest) {
        // The coroutine is cancelled when the view model is cleared, so a result that arrives
        // later is dropped.
        viewModelScope.launch{
            // Emissions are handled by XDmtViewModelVerifyUserCollector rather than mapped inline
            // through setXdmtState like the other operations.
            repository.verifyUser(verifyUserRequest).collect(XDmtViewModelVerifyUserCollector(this@XDmtViewModel))

        }
    }

    fun addRemiter(addRemiterrRequest: XdmtAddRemiterrRequest) {
        viewModelScope.launch {
            repository.addRemiter(addRemiterrRequest).collect{
                // Only Success and Error change state; any other BaseState, such as a loading
                // value, leaves the current state as it is.
                when (it) {
                    is BaseState.Success -> {
                        setXdmtState(XDmtState.AddRemiterSuccess(it.response))
                    }
                    is BaseState.Error -> {
                        setXdmtState(XDmtState.AddRemiterError(it.message))
                    }
                    else -> doNothing()
                }
            }

        }
    }

    fun getBankList(bankListRequest: XdmtBankListRequest) {
        viewModelScope.launch{
            repository.getBankList(bankListRequest).collect{
                when (it) {
                    is BaseState.Success -> {
                        setXdmtState(XDmtState.BankListSuccess(it.response))
                    }
                    is BaseState.Error -> {
                        setXdmtState(XDmtState.BankListError(it.message))
                    }
                    else -> doNothing()
                }
            }

        }
    }

    fun addBeneficary(addBenRequest: XdmtAddBeneficaryRequest) {
        viewModelScope.launch{
            repository.addBeneficary(addBenRequest).collect{
                when (it) {
                    is BaseState.Success -> {
                        setXdmtState(XDmtState.AddBeneficiarySuccess(it.response))
                    }
                    is BaseState.Error -> {
                        setXdmtState(XDmtState.AddBeneficiaryError(it.message))
                    }
                    else -> doNothing()
                }
            }
        }
    }

    /**
     * Success carries the response into TransferAmountSuccess, while Error passes on only the
     * message text, so the UI gets no response object on failure.
     */
    fun transferMoney(xmtTransferMoneyRequest: XdmtTransferMoneyRequest) {
        viewModelScope.launch{
            repository.transferMoney(xmtTransferMoneyRequest).collect{
                when (it) {
                    is BaseState.Success -> {
                        setXdmtState(XDmtState.TransferAmountSuccess(it.response))
                    }
                    is BaseState.Error -> {
                        setXdmtState(XDmtState.TransferAmountError(it.message))
                    }
                    else -> doNothing()
                }
            }

        }
    }

    fun deleteBeneficary(deleteBenRequest: XdmtDeleteBenRequest) {
        viewModelScope.launch{
            repository.deleteBeneficary(deleteBenRequest).collect{
                when (it) {
                    is BaseState.Success -> {
                        setXdmtState(XDmtState.DeleteBeneficiarySuccess(it.response))
                    }
                    is BaseState.Error -> {
                        setXdmtState(XDmtState.DeleteBeneficiaryError(it.message))
                    }
                    else -> doNothing()
                }
            }
        }
    }

}
