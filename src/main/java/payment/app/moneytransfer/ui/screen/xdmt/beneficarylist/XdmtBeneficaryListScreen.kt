/*
 * Shows the beneficiary list for one remitter mobile number. The screen wraps the page in a
 * ViewScreen that shares its MessageBarState with the page. On entry the page asks XDmtViewModel
 * to verify the user, collects uiStateVerifyUser, and draws a header plus a lazy list from that
 * state. Each new state also saves the remitter name and mobile to DmtSharePref. A separate
 * observer watches delete results: a passing status sends the same verify request again to reload
 * the list, and anything else shows the message in the bar.
 */
package payment.app.moneytransfer.ui.screen.xdmt.beneficarylist

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import payment.app.common.cui.view.ViewScreen
import unnamed.MessageBarState
import unnamed.rememberMessageBarState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cutils.checkStatus
import payment.app.common.cutils.doNothing
import payment.app.common.cutils.getContext
import payment.app.common.cutils.Print
import payment.app.common.cutils.compose.observeInComposition
import payment.app.common.cutils.compose.getCoroutineScope
import payment.app.common.cutils.compose.showErrorMessage
import payment.app.common.sharepref.BaseSharePref
import payment.app.moneytransfer.model.request.xdmt.XdmtVerifyUserRequest
import payment.app.moneytransfer.model.response.xdmt.verifyuser.Beneficiary
import payment.app.moneytransfer.sharepref.DmtSharePref
import payment.app.moneytransfer.state.XDmtState
import payment.app.moneytransfer.ui.component.BeneficaryHeader
import payment.app.moneytransfer.viewmodel.XDmtViewModel
import utils.getNavigation

/**
 * Voyager screen that carries the remitter mobile. Being a data class, two instances with the same
 * mobile are equal.
 */
data class XdmtBeneficaryListScreen(val mobile:String) : Screen {


    @Composable
    override fun Content() {
        // Created here and passed down so the ViewScreen wrapper and the page write to the same
        // message bar.
        val messageBarState: MessageBarState = rememberMessageBarState()

        ViewScreen(
            messageBarState = messageBarState,
            content = { BeneficaryListPage(messageBarState,mobile) }
        )
    }
}


@Composable
fun BeneficaryListPage(messageBarState: MessageBarState, mobile: String) {
    val navigation = getNavigation()
    val model = hiltViewModel<XDmtViewModel>()
    val benListState = model.uiStateVerifyUser.collectAsState()
    val context = getContext()
    // The user id from BaseSharePref is used in both verify requests and is also passed to every
    // row.
    val userId = BaseSharePref.getValue(context, "user_id")
    val scope = getCoroutineScope()

    // Keyed on the state value, so this runs again each time a new verify-user state arrives. An
    // empty name or mobile is skipped, so the stored value from an earlier state is kept rather
    // than cleared.
    LaunchedEffect(benListState.value) {
        if (benListState.value.data.name.isNotEmpty()) {
            DmtSharePref.setValue(context, "xdmt_remitter_name", benListState.value.data.name)
        }
        if (benListState.value.data.custmobile.isNotEmpty()) {
            DmtSharePref.setValue(
                context,
                "xdmt_remitter_mobile",
                benListState.value.data.custmobile
            )
        }
        // Reads the stored values back, so the log shows what is kept even when the current
        // state's fields were empty.
        Print.log("REmeter XDMT_REMITER_NAME = ${DmtSharePref.getValue(context, "xdmt_remitter_name")}")
        Print.log("REmeter XDMT_REMITER_MOBILE = ${DmtSharePref.getValue(context, "xdmt_remitter_mobile")}")
    }

    // The Unit key makes the first verify call run once when the page enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit){
        model.verifyUser(
            XdmtVerifyUserRequest(
                user_id = userId,
                mobile = mobile
            )
        )
    }

    // The callback repeats the entry request with the same user id and mobile, so the header and
    // list reload after a successful delete.
    XDmtBenListObservers(model, messageBarState) {
        model.verifyUser(
            XdmtVerifyUserRequest(
                user_id = userId,
                mobile = mobile
            )
        )
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getMaterialThemeColor().whiteColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header takes totallimit as it is, while usedlimit is turned into a String through a
        // template.
        BeneficaryHeader(
            name = benListState.value.data.name,
            mobile = benListState.value.data.custmobile,
            totalLimit = benListState.value.data.totallimit,
            usedLimit = "${benListState.value.data.usedlimit}")

        LazyColumn(
            modifier = Modifier
                .fillMaxHeight()
        ) {

            // Rows are keyed by their index (XdmtBeneficaryListScreenIndexKey), so removing a row changes the keys of
            // every row after it.
            val beneficiaries = benListState.value.data.beneficiary
            // The row count comes from the current list. Key, content type and row content are
            // built from that same list snapshot, so all three stay in step.
            items(
                count = beneficiaries.size,
                key = XdmtBeneficaryListScreenItemKeyAtIndex(XdmtBeneficaryListScreenIndexKey, beneficiaries),
                contentType = XdmtBeneficaryListScreenItemContentType(beneficiaries),
                itemContent = { XdmtBeneficaryListScreenBeneficiaryRow(beneficiaries, navigation, userId, benListState, model).invoke(this, it) }
            )
        }
    }
}

@Composable
private fun XDmtBenListObservers(
    model: XDmtViewModel,
    messageBarState: MessageBarState,
    onDeleted: () -> Unit
) {
    // One observer while the page is shown, not a new one on each recomposition.
    model.stateObserver.observeInComposition {
        when (it) {
            is XDmtState.DeleteBeneficiarySuccess -> {
                Print.log("")
                // A DeleteBeneficiarySuccess can still carry a failed status code. Only a status
                // that passes checkStatus triggers the reload; otherwise the response message is
                // shown.
                if (it.response.statuscode.checkStatus())
                    onDeleted()
                else messageBarState.showErrorMessage(it.response.message)
            }

            is XDmtState.DeleteBeneficiaryError -> {
                // Error states show their own message and do not reload the list.
                messageBarState.showErrorMessage(it.message)
            }

            else -> doNothing()
        }
    }
}
