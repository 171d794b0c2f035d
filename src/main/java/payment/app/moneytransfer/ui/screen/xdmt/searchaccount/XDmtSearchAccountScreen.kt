/*
 * Asks for a sender's mobile number, checks whether the sender is registered, and if not, collects
 * details to register them before moving to the beneficiary list. Each edit to the number goes to
 * XDmtSearchAccountScreenMobileNoChangeHandler, together with the view model, the stored user id
 * and the showAddRemiter flag. Results come back as XDmtState values handled in XDmtObservers. A
 * successful check or registration replaces this screen with XdmtBeneficaryListScreen for the
 * entered number. A failed status sets showAddRemiter, which reveals the extra fields and the
 * Proceed button, and Proceed sends every field with the user id in one addRemiter request.
 */
package payment.app.moneytransfer.ui.screen.xdmt.searchaccount

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import payment.app.common.cui.view.ViewScreen
import unnamed.rememberMessageBarState
import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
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
import payment.app.common.cutils.compose.observeInComposition
import payment.app.common.cutils.compose.showErrorMessage
import payment.app.common.cutils.compose.showSuccessMessage
import payment.app.common.cutils.compose.validation.BasicValidationState
import payment.app.common.cutils.doNothing
import payment.app.common.cutils.getContext
import payment.app.common.cutils.rememberMutableStateOf
import payment.app.common.sharepref.BaseSharePref
import payment.app.moneytransfer.model.request.xdmt.XdmtAddRemiterrRequest
import payment.app.moneytransfer.state.XDmtState
import payment.app.moneytransfer.ui.screen.xdmt.beneficarylist.XdmtBeneficaryListScreen
import payment.app.moneytransfer.viewmodel.XDmtViewModel
import ui.custom_view.CustomButton
import unnamed.MessageBarState
import utils.getNavigation

/**
 * The screen carries no constructor state. All field values live in remembered state inside the
 * page, so they are lost when the page leaves composition.
 */
class XDmtSearchAccountScreen :Screen{

    @Composable
    override fun Content() {
        val messageBarState = rememberMessageBarState()
        ViewScreen(messageBarState = messageBarState){
            XDmtSearchAccountPage(messageBarState)
        }
    }
}


@Composable
internal fun XDmtSearchAccountPage(messageBarState: MessageBarState) {
    // The same view model receives the requests (through the change handler and Proceed) and
    // exposes the stateObserver that XDmtObservers reads.
    val viewModel = hiltViewModel<XDmtViewModel>()
    val context = getContext()
    // Each form field is a remembered MutableState holding a BasicValidationState. Its text is
    // read back when the add request is built.
    val firstName = remember {
        mutableStateOf(
            BasicValidationState()
        )
    }
    val lastName = remember {
        mutableStateOf(
            BasicValidationState()
        )
    }
    val pincode = remember {
        mutableStateOf(
            BasicValidationState()
        )
    }
    val otp = remember {
        mutableStateOf(
            BasicValidationState()
        )
    }
    val remiterMobileNo = remember {
        mutableStateOf(
            BasicValidationState()
        )
    }

    // This one flag controls both the animated add-remitter fields and the Proceed button.
    // onUserNotFound sets it to true, and the change handler also receives it.
    val showAddRemiter = rememberMutableStateOf(false)


    // The observer gets the mobile field's current state object and reads its text only when a
    // result arrives, to build the next screen.
    XDmtObservers(
        viewModel, messageBarState, remiterMobileNo.value,
        onUserNotFound = {
            showAddRemiter.value = true
        })

    // The user id is read from shared preferences under "user_id" on every recomposition. The
    // change handler and the add request both use it.
    val userid = BaseSharePref.getValue(context, "user_id")

    Print.log("Xdmt => " + userid)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Back finishes the whole activity instead of popping the Voyager navigator.
        TopBar(
            onBackClick = {
                (context as? Activity)?.finish()
            },
            title = "Money Transfer"
        )

        // weight(1f) makes the grey area fill the space below the top bar, and SpaceBetween pushes
        // the Proceed button to the bottom of that area.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(getMaterialThemeColor().lightGrayColor)
                .padding(15.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            CardView(
                cardBgColor = getMaterialThemeColor().whiteColor,
                contentPaddingValues = PaddingValues(8.dp),
                content = {
                    Column(
                        modifier = Modifier
                            .background(getMaterialThemeColor().lightGrayColor)
                            .padding(10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        PoppinText(
                            "Please input sender mobile number to proceed",
                            TextWeight.REGULAR,
                            style = normalBlackStyle.copy(
                                color = getMaterialThemeColor().grayColor,
                                fontSize = 12.sp
                            )
                        )
                    }

                    SpaceHeight(height = 20.dp)

                    BorderTextField(
                        hint = "Mobile Number",
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        maxLength = 10, // Max length
                        textState = remiterMobileNo.value,
                        onValueChange = XDmtSearchAccountScreenMobileNoChangeHandler(
                            viewModel, userid, remiterMobileNo, showAddRemiter
                        ),
                    )

                    AnimatedVisibility(
                        visible = showAddRemiter.value,
                        content = {
                            XDmtSearchAccountScreenAddRemiterContent(
                                firstName, lastName, otp, pincode
                            ).invoke(this)
                        }
                    )
                }
            )
            // Proceed exists only after a failed verify or add result. The request takes each
            // field's text as it stands at the moment of the click, so empty fields are sent as
            // they are.
            if (showAddRemiter.value)
                CustomButton(
                    text = "Proceed",
                    onClick = {
                        viewModel.addRemiter(
                            XdmtAddRemiterrRequest(
                                user_id = userid,
                                mobile = remiterMobileNo.value.text,
                                otp = otp.value.text,
                                fname = firstName.value.text,
                                lname = lastName.value.text,
                                pincode = pincode.value.text,
                            )
                        )
                    },
                )
        }
    }
}

/**
 * Four fields, each writing its trimmed input straight into the state it was given; for example,
 * typing "abc " stores "abc". Pincode and OTP are limited to 6 characters and open a numeric
 * keyboard.
 */
@Composable
internal fun AddRemiter(
    firstName: BasicValidationState,
    lastName: BasicValidationState,
    otp: BasicValidationState,
    pincode: BasicValidationState,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpaceHeight(height = 10.dp)

        BorderTextField(
            hint = "First Name",
            textState = firstName,
            onValueChange = {
                firstName.text = it.trim()
            }
        )

        SpaceHeight(height = 10.dp)

        BorderTextField(
            hint = "Last Name",
            textState = lastName,
            onValueChange = {
                lastName.text = it.trim()
            },
        )

        SpaceHeight(height = 10.dp)

        BorderTextField(
            hint = "Pincode",
            maxLength = 6,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            textState = pincode,
            onValueChange = {
                pincode.text = it.trim()
            },
        )

        SpaceHeight(height = 10.dp)

        BorderTextField(
            hint = "OTP",
            maxLength = 6,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            textState = otp,
            onValueChange = {
                otp.text = it.trim()
            },
        )

        SpaceHeight(height = 10.dp)
    }
}

@Composable
private fun XDmtObservers(
    model: XDmtViewModel,
    messageBarState: MessageBarState,
    remiterMobileNo: BasicValidationState,
    onUserNotFound: () -> Unit
) {
    // navigation.replace swaps this screen out of the stack, so going back from the beneficiary
    // list does not come back here.
    val navigation = getNavigation()
    val stateObserver = model.stateObserver

    // The observer is registered once while the page is shown, so a state shows its message and
    // navigates once.
    stateObserver.observeInComposition(XDmtSearchAccountScreenLambdaObserver { response: XDmtState ->
        when (response) {
            is XDmtState.VerifyUserSuccess -> {
                // checkStatus on the status code separates a found sender from an unknown one.
                // Only the failing path reveals the add-remitter form, through onUserNotFound.
                if (response.response.statuscode.checkStatus()) {
                    messageBarState.showSuccessMessage(response.response.message)
                    navigation.replace(
                        XdmtBeneficaryListScreen(
                            mobile = remiterMobileNo.text,
                        )
                    )
                } else {
                    messageBarState.showErrorMessage(response.response.message)
                    onUserNotFound.invoke()
                }
            }

            is XDmtState.VerifyUserError -> {
                // Transport or request errors only show their message; showAddRemiter is left as
                // it was, so the form does not appear because of an error.
                messageBarState.showErrorMessage(response.message)
            }

            is XDmtState.AddRemiterSuccess -> {
                // A successful registration navigates to the beneficiary list the same way a
                // successful check does. A failed status calls onUserNotFound again, which keeps
                // the form visible for another try.
                if (response.response.statuscode.checkStatus()) {
                    messageBarState.showSuccessMessage(response.response.message)
                    navigation.replace(XdmtBeneficaryListScreen(mobile = remiterMobileNo.text))
                } else {
                    messageBarState.showErrorMessage(response.response.message)
                    onUserNotFound.invoke()
                }
            }

            is XDmtState.AddRemiterError -> {
                // An add error only reports its message, and the form stays as it is. Every other
                // XDmtState is ignored by this observer.
                messageBarState.showErrorMessage(response.message)
            }

            else -> doNothing()
        }
    })
}
