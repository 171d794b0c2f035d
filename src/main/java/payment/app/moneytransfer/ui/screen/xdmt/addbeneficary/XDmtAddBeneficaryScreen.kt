/*
 * Shows a Voyager screen where the user enters a beneficiary's bank, mobile, name, IFSC and
 * account number, then sends them to XDmtViewModel.addBeneficary together with the user id and the
 * remitter's name and mobile read from shared preferences. The screen wraps the page in ViewScreen
 * and shares one message bar state with both the page and its observer. The observer watches the
 * view model's state stream and shows the outcome. On a success state whose status code passes
 * checkStatus it shows the message and pops the navigator; otherwise it shows an error.
 */
package payment.app.moneytransfer.ui.screen.xdmt.addbeneficary

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen

import payment.app.common.cui.view.ViewScreen

import unnamed.rememberMessageBarState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import cafe.adriel.voyager.navigator.Navigator
import payment.app.common.cmodel.local.TextWeight
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cui.theme.normalBlackStyle
import payment.app.common.cui.view.BorderTextField
import payment.app.common.cui.view.CardView
import payment.app.common.cui.view.PoppinText
import payment.app.common.cui.view.SpaceHeight
import payment.app.common.cui.view.TopBar
import payment.app.common.cutils.Print
import payment.app.common.cutils.checkStatus
import payment.app.common.cutils.doNothing
import payment.app.common.cutils.getContext
import payment.app.common.cutils.compose.observeInComposition
import payment.app.common.cutils.compose.onClick
import payment.app.common.cutils.compose.showErrorMessage
import payment.app.common.cutils.compose.showSuccessMessage
import payment.app.common.cutils.compose.validation.BasicValidationState
import payment.app.common.sharepref.BaseSharePref
import payment.app.moneytransfer.model.request.xdmt.XdmtAddBeneficaryRequest
import payment.app.moneytransfer.sharepref.DmtSharePref
import payment.app.moneytransfer.state.XDmtState
import payment.app.moneytransfer.viewmodel.XDmtViewModel
import ui.custom_view.CustomButton
import unnamed.MessageBarState
import utils.getNavigation
import utils.goBack

/**
 * bankid is sent unchanged as benebank in the request, while bankname only fills the read-only
 * bank field.
 */
data class XDmtAddBeneficaryScreen(val bankname:String="",val bankid:String=""):Screen{

    @Composable
    override fun Content() {
        // Remembered here so the same instance reaches ViewScreen and the page, which shows
        // success and error messages on it through the observer.
        val messageBarState = rememberMessageBarState()
        ViewScreen(messageBarState = messageBarState)
        {
            XDmtAddBeneficaryPage(messageBarState,bankname,bankid)
        }
    }
}


/**
 * Builds the form, reads the remitter details, registers the result observer and sends the request
 * when Proceed is tapped.
 */
@Composable
private fun XDmtAddBeneficaryPage(messageBarState: MessageBarState, bankname: String, bankid: String) {
    val navigation = getNavigation()
    val context = getContext()

    val bankNameState = remember { mutableStateOf(BasicValidationState()) }
    // This runs on every recomposition, so the bank field's text is reset to the screen's bankname
    // whenever the page recomposes, whatever the change handler stored.
    bankNameState.value.text = bankname
    // Each field keeps its own remembered validation state. The Proceed click reads .value.text
    // from each one at tap time, so the request carries whatever was typed last.
    val beneMobileNoState = remember { mutableStateOf(BasicValidationState()) }
    val beneNameState = remember { mutableStateOf(BasicValidationState()) }
    val beneIfscState = remember { mutableStateOf(BasicValidationState()) }
    val beneBankAccountState = remember { mutableStateOf(BasicValidationState()) }

    // One view model instance serves both the observers and the Proceed button, so states emitted
    // after addBeneficary reach XDmtAddBenObservers.
    val model = hiltViewModel<XDmtViewModel>()
    // These preference reads run on every recomposition, and the Proceed lambda captures the
    // values from the latest one.
    val userId = BaseSharePref.getValue(context, "user_id")
    val remiterName = DmtSharePref.getValue(context, "xdmt_remitter_name")
    val remiterMobile = DmtSharePref.getValue(context, "xdmt_remitter_mobile")
    // Reads the same two preference keys again only to log them.
    Print.log("REmeter XDMT_REMITER_NAME 1= ${DmtSharePref.getValue(context, "xdmt_remitter_name")}")
    Print.log("REmeter XDMT_REMITER_MOBILE 2= ${DmtSharePref.getValue(context, "xdmt_remitter_mobile")}")

    // Observers
    XDmtAddBenObservers(model, messageBarState, navigation)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        getContext()

        // header {title}
        TopBar(title = "Add Beneficiary",
            onBackClick = {
                navigation.goBack()
            }
        )

        // weight(1f) gives this column the height left below the TopBar. SpaceBetween keeps the
        // card at the top and pushes the Proceed button to the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(getMaterialThemeColor().lightGrayColor)
                .padding(10.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            CardView(
                cardBgColor = getMaterialThemeColor().whiteColor,
                cardRadius = 8.dp
            ) {
                // With enable = false the text cannot be typed here. Tapping the field goes
                // through the onClick modifier, whose handler receives the navigator to pick a
                // bank.
                BorderTextField(
                    modifier = Modifier.onClick(
                        onClick = XDmtAddBeneficaryScreenSelectBankClickHandler(navigation)
                    ),
                    textState = bankNameState.value,
                    hint = "Select Bank",
                    maxLength = 10,
                    onValueChange = remember(bankNameState) {
                        // Keyed on the state holder, so the handler is built once per holder
                        // rather than on every recomposition; the other fields follow the same
                        // pattern.
                        XDmtAddBeneficaryScreenBankNameChangeHandler(bankNameState)
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    enable = false
                )

                SpaceHeight(15.dp)

                BorderTextField(
                    textState = beneMobileNoState.value,
                    hint = "Beneficiary Mobile",
                    onValueChange = remember(beneMobileNoState) {
                        XDmtAddBeneficaryScreenBeneMobileChangeHandler(beneMobileNoState)
                    }
                )

                SpaceHeight(15.dp)

                BorderTextField(
                    textState = beneNameState.value,
                    hint = "Account Holder Name",
                    onValueChange = remember(beneNameState) {
                        XDmtAddBeneficaryScreenBeneNameChangeHandler(beneNameState)
                    }
                )

                SpaceHeight(15.dp)

                BorderTextField(
                    textState = beneIfscState.value,
                    hint = "IFSC Code",
                    onValueChange = remember(beneIfscState) {
                        XDmtAddBeneficaryScreenBeneIfscChangeHandler(beneIfscState)
                    }
                )

                SpaceHeight(15.dp)

                // Uses the numeric keyboard, like the bank field; the mobile, name and IFSC fields
                // use the default keyboard.
                BorderTextField(
                    textState = beneBankAccountState.value,
                    hint = "Bank Account Number",
                    onValueChange = remember(beneBankAccountState) {
                        XDmtAddBeneficaryScreenBeneAccountChangeHandler(beneBankAccountState)
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )

                SpaceHeight(15.dp)

                // Full-width label in the app colour, aligned to the end.
                PoppinText(
                    "VALIDATE",
                    TextWeight.SEMI_BOLD,
                    modifier = Modifier.fillMaxWidth(),
                    style = normalBlackStyle.copy(
                        color = getMaterialThemeColor().appColor,
                        fontSize = 14.sp,
                        textAlign = TextAlign.End
                    )
                )
            }

            // The request mixes three sources: the typed field texts, bankid from the screen's
            // constructor, and userId plus remitter name and mobile from preferences. Values are
            // sent as they stand, and nothing on this page checks them first.
            CustomButton(
                text = "Proceed",
                onClick = {
                    model.addBeneficary(
                        XdmtAddBeneficaryRequest(
                            user_id = userId,
                            benename = beneNameState.value.text,
                            benemobile = beneMobileNoState.value.text,
                            mobile = remiterMobile,
                            name = remiterName,
                            benebank = bankid,
                            beneifsc = beneIfscState.value.text,
                            beneaccount = beneBankAccountState.value.text
                        )
                    )
                },
            )
        }
    }
}

/**
 * Routes view model results to the message bar and the navigator while the page is in composition.
 */
@Composable
private fun XDmtAddBenObservers(model: XDmtViewModel, state: MessageBarState, navigator: Navigator) {
    // One observer while the page is shown, tied to the screen's lifecycle owner.
    model.stateObserver.observeInComposition {
        // Only the two add-beneficiary states are handled here; every other XDmtState is ignored.
        when (it) {
            is XDmtState.AddBeneficiarySuccess -> {
                Print.log("")
                // A success state can still carry a failing status code, so the response's own
                // statuscode decides between the success path and the error path.
                if (it.response.statuscode.checkStatus()) {
                    state.showSuccessMessage(it.response.message)
                    // Pops back to the previous screen only after a passing status, so a failed
                    // add leaves the form filled for another try.
                    navigator.pop()
                } else {
                    state.showErrorMessage(it.response.message)
                }
            }
            is XDmtState.AddBeneficiaryError -> {
                // The error state carries its own message text, which is shown as is.
                state.showErrorMessage(it.message)
            }
            else -> doNothing()
        }
    }
}
