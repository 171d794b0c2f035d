/*
 * Shows a filled-in transfer request as read-only beneficiary and sender details, collects an
 * amount and a TPIN, and sends the request through XDmtViewModel when the user taps Proceed.
 * Content builds the detail text and creates one message bar state. It passes that state both to
 * ViewScreen and, through the page, to XDmtTransferObservers, so errors from the view model appear
 * on this screen. The page writes the two field texts into the same request object before calling
 * transferMoney. The observer then reacts to the result: on success it moves to the receipt
 * screen, and on failure it shows the error message.
 */
package payment.app.moneytransfer.ui.screen.xdmt.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import cafe.adriel.voyager.core.screen.Screen

import payment.app.common.cui.theme.boldBlackStyle
import payment.app.common.cui.theme.boldGreyStyle
import payment.app.common.cui.theme.normalGreyStyle
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cui.view.CardView
import payment.app.common.cui.view.CustomTransparentTextField
import payment.app.common.cui.view.HorizontalDivider
import payment.app.common.cui.view.PoppinText
import payment.app.common.cui.view.SpaceHeight
import payment.app.common.cui.view.TopBar
import payment.app.common.cui.view.ViewScreen
import payment.app.common.cutils.doNothing
import payment.app.common.cutils.compose.observeInComposition
import payment.app.common.cutils.compose.showErrorMessage
import payment.app.common.cutils.compose.validation.BaseValidationState
import payment.app.common.cutils.compose.validation.BasicValidationState
import payment.app.moneytransfer.model.request.xdmt.XdmtTransferMoneyRequest
import payment.app.moneytransfer.state.XDmtState
import payment.app.moneytransfer.ui.screen.xdmt.reciept.XdmtRecieptScreen
import payment.app.moneytransfer.viewmodel.XDmtViewModel

import ui.custom_view.CustomButton

import unnamed.MessageBarState
import unnamed.rememberMessageBarState

import utils.getNavigation
import utils.goBack

/**
 * Transfer to one beneficiary: shows who gets the money, then asks for the amount and TPIN.
 */
data class XdmtMoneyTransferScreen(val transferData: XdmtTransferMoneyRequest) : Screen {

    @Composable
    override fun Content() {
        val messageBarState = rememberMessageBarState()
        // Built again on every composition from the request's current fields, giving five lines
        // such as "Beneficiary : X" down to "Sender : name (mobile)".
        val details = "Beneficiary : ${transferData.benename}\nAccount : ${transferData.beneaccount}\n" +
                "Bank : ${transferData.beneBankName}\nIFSC : ${transferData.beneifsc}\n" +
                "Sender : ${transferData.name} (${transferData.mobile})"
        ViewScreen(messageBarState = messageBarState) {
            XdmtMoneyTransferPage(messageBarState, transferData, details)
        }
    }
}

@Composable
private fun XdmtMoneyTransferPage(
    messageBarState: MessageBarState,
    request: XdmtTransferMoneyRequest,
    details: String
) {
    // remember keeps each validation holder across recompositions. EditText changes the holder's
    // text in place and never swaps the holder itself, so the Proceed click reads whatever was
    // last typed.
    val amountState = remember { mutableStateOf(BasicValidationState()) }
    val tpinState = remember { mutableStateOf(BasicValidationState()) }
    val navigation = getNavigation()
    val xDmtViewModel = hiltViewModel<XDmtViewModel>()

    // This observer watches the same view model instance that Proceed calls, so the result of that
    // call is what decides the navigation or the error message.
    XDmtTransferObservers(xDmtViewModel, messageBarState)


    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getMaterialThemeColor().lightGrayColor),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        TopBar(
            title = "Money Transfer", onBackClick = {
                navigation.goBack()
            }
        )

        // weight(1f) makes this column fill the height between the top bar and the bottom spacer,
        // and SpaceBetween keeps the card at the top and the button at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            CardView(
                cardBgColor = getMaterialThemeColor().whiteColor,
                contentPaddingValues = PaddingValues(15.dp)
            ) {
                //Here show details
                PoppinText(
                    text = details,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(getMaterialThemeColor().lightGrayColor, RoundedCornerShape(4.dp))
                        .padding(5.dp),
                    style = normalGreyStyle.copy(
                        color = getMaterialThemeColor().darkGrayColor,
                        fontSize = 12.sp
                    )
                )

                SpaceHeight(20.dp)

                EditText(
                    hint = "Enter Amount",
                    desc = "Transaction Amount",
                    textState = amountState.value
                )

                SpaceHeight(20.dp)
                // The hint is empty here, so the label below the field is the only prompt. Like
                // the amount field, it opens a numeric keyboard.
                EditText(hint = "", desc = "TPIN IS REQUIRED", textState = tpinState.value)
                SpaceHeight(20.dp)
            }


            CustomButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = "Proceed",
                onClick = {
                    request.amount = amountState.value.text
                    request.tpin = tpinState.value.text
                    xDmtViewModel.transferMoney(request)
                })

        }

        SpaceHeight(height = 30.dp)

    }
}

/**
 * Listens for transfer results from the view model's stateObserver and turns each one into a
 * navigation step or a message on the given message bar.
 */
@Composable
fun XDmtTransferObservers(
    xDmtViewModel: XDmtViewModel,
    messageBarState: MessageBarState
) {
    val navigation = getNavigation()

    //Observe transfer result states
    xDmtViewModel.stateObserver.observeInComposition {
        // Any other state, such as one that is neither success nor error, is ignored here.
        when (it) {

            is XDmtState.TransferAmountSuccess -> {
                // replaceAll puts the receipt screen in place of the whole navigation stack, so
                // going back does not return to this transfer form.
                navigation.replaceAll(XdmtRecieptScreen(it.response))

            }

            is XDmtState.TransferAmountError -> {
                // The error text is shown in the message bar that the calling screen owns.
                messageBarState.showErrorMessage(it.message)
            }

            else -> doNothing()
        }
    }
}


/**
 * A numeric text field with a divider and a label below it. Every keystroke is written straight
 * into the given holder's text, so callers read the value from that holder and never through a
 * callback.
 */
@Composable
fun EditText(
    modifier: Modifier = Modifier,
    hint: String,
    desc: String,
    textState: BaseValidationState
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        CustomTransparentTextField(
            textState = textState,
            onValueChange = {
                textState.text = it.trim()
            },
            hint = hint,
            textStyle = boldBlackStyle.copy(fontSize = 20.sp),
            hintStyle = boldGreyStyle.copy(fontSize = 20.sp),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            )
        )

        SpaceHeight(3.dp)

        HorizontalDivider(color = getMaterialThemeColor().appColor)

        SpaceHeight(3.dp)

        PoppinText(
            text = desc,
            style = normalGreyStyle.copy(fontSize = 14.sp)
        )
    }
}
