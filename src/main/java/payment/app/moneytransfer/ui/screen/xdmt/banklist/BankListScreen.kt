/*
 * Loads the signed-in user's banks through XDmtViewModel and shows them as a searchable list, with
 * load results reported in a message bar. BankListScreen creates the message bar state and hands
 * it both to ViewScreen and to BankListPage, so messages raised by the page appear in the screen's
 * bar. BankListPage asks for the list once, gathers successful responses through
 * XDmtBankListObservers into a state list, and filters that list by the search text before
 * rendering. BankListItem draws a single clickable bank row.
 */
package payment.app.moneytransfer.ui.screen.xdmt.banklist

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import payment.app.common.cui.view.ViewScreen
import unnamed.rememberMessageBarState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.payment.sample.R
import payment.app.common.cmodel.local.TextWeight
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cui.theme.normalBlackStyle
import payment.app.common.cui.view.CustomTransparentTextField
import payment.app.common.cui.view.HorizontalDivider
import payment.app.common.cui.view.PoppinText
import payment.app.common.cui.view.SpaceHeight
import payment.app.common.cui.view.SpaceWidth
import payment.app.common.cui.view.TopBar
import payment.app.common.cui.view.VectorImageView
import payment.app.common.cutils.checkStatus
import payment.app.common.cutils.compose.observeInComposition
import payment.app.common.cutils.compose.onClick
import payment.app.common.cutils.compose.showErrorMessage
import payment.app.common.cutils.compose.showSuccessMessage
import payment.app.common.cutils.compose.validation.BasicValidationState
import payment.app.common.cutils.doNothing
import payment.app.common.cutils.getContext
import payment.app.moneytransfer.model.request.xdmt.XdmtBankListRequest
import payment.app.moneytransfer.model.response.xdmt.banklist.BankListResponse
import payment.app.moneytransfer.state.XDmtState
import payment.app.moneytransfer.viewmodel.XDmtViewModel
import payment.app.common.sharepref.BaseSharePref
import unnamed.MessageBarState
import utils.getNavigation
import utils.goBack

class BankListScreen : Screen {
    @Composable
    override fun Content() {
        // The same state is passed down to the observers, so their success and error messages
        // surface in this ViewScreen's bar.
        val stateBar = rememberMessageBarState()

        ViewScreen(messageBarState = stateBar) {
            BankListPage(stateBar)
        }
    }
}


@Composable
internal fun BankListPage(
    messageBarState: MessageBarState,
) {
    val navigator = getNavigation()

    val bankSearch = remember { mutableStateOf(BasicValidationState()) }
    // Holds every bank received. It is appended to rather than replaced; each success reaches the
    // one observer once.
    val benList = remember { mutableStateListOf<BankListResponse>() }

    val xDmtViewModel: XDmtViewModel = hiltViewModel()
    val context = getContext()

    // The Unit key makes the request run once when the page enters composition; recompositions do
    // not refetch. The request carries the user id stored in shared preferences.
    LaunchedEffect(Unit) {
        xDmtViewModel.getBankList(
            XdmtBankListRequest(BaseSharePref.getValue(context, BaseSharePref.USER_ID))
        )
    }
    // The remember key rebuilds the derived state when the search text changes. Because
    // derivedStateOf reads benList, a snapshot list, the result also recomputes when banks are
    // appended. With an empty query, contains("") is true, so every bank is shown. A query "hdfc"
    // matches "HDFC Bank" because case is ignored.
    val filteredBankList by remember(
        bankSearch.value.text
    ) {
        derivedStateOf {

            benList.filter { people ->
                people.bankname.contains(bankSearch.value.text, ignoreCase = true)
            }
        }
    }

    XDmtBankListObservers(
        model = xDmtViewModel,
        state = messageBarState,
        onBankList = {
            benList.addAll(it)
        }
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getMaterialThemeColor().whiteColor)
    ) {
        getContext()
        TopBar(
            title = "Bank List",
            onBackClick = {
                navigator.goBack()
            }
        )
        SpaceHeight(10.dp)
        // Modifier order sets the geometry: the outer 15.dp padding insets the gray rounded box
        // from the screen edges, and the inner 10.dp padding insets the icon and field inside that
        // box.
        Row(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .background(
                    color = getMaterialThemeColor().lightGrayColor,
                    shape = RoundedCornerShape(5.dp)
                )
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            VectorImageView(
                image = R.drawable.ic_search_gray
            )
            CustomTransparentTextField(
                textState = bankSearch.value,
                onValueChange = {
                    bankSearch.value.text = it.trim()
                },
                hint = "Search Bank",
                maxLength = 10
            )
        }
        SpaceHeight(10.dp)
        LazyColumn(

        ) {

            // Items are keyed by the bank's id (BankListScreenBankIdKey), so the ids
            // must be unique within the list.
            items(
                count = filteredBankList.size,
                key = BankListScreenItemKeyAtIndex(BankListScreenBankIdKey, filteredBankList),
                contentType = BankListScreenItemContentType(filteredBankList),
                itemContent = { BankListScreenBankRow(filteredBankList, navigator).invoke(this, it) }
            )
        }
    }

}

/**
 * Draws the bank icon and bankname in a row, followed by a divider. The click handler is attached
 * to the row before its padding, so it sits outside the padding in the modifier chain.
 */
@Composable
fun BankListItem(
    item: BankListResponse,
    onItemClick: () -> Unit
) {
    Column() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onClick {
                    onItemClick()
                }
                .padding(horizontal = 15.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            VectorImageView(
                image = R.drawable.ic_bank_app,
                modifier = Modifier.size(30.dp)
            )
            SpaceWidth(15.dp)
            PoppinText(
                text = item.bankname,
                fontWeight = TextWeight.MEDIUM,
                style = normalBlackStyle.copy(
                    fontSize = 14.sp
                )
            )
        }
        SpaceHeight(5.dp)
        HorizontalDivider()
    }
}

/**
 * Turns view-model states into messages and data. It reacts only to the two bank-list states and
 * ignores every other state. It forwards the bank data only when the response status passes
 * checkStatus.
 */
@Composable
private fun XDmtBankListObservers(
    model: XDmtViewModel,
    state: MessageBarState,
    onBankList: (List<BankListResponse>) -> Unit = {}
) {
    getNavigation()
    model.stateObserver.observeInComposition {

        when (it) {
            is XDmtState.BankListSuccess -> {
                // A success state whose status code fails checkStatus is shown as an error, and
                // its data is not added to the list.
                if (it.response.statuscode.checkStatus()) {
                    state.showSuccessMessage(it.response.message)
                    onBankList(it.response.data)
                } else {
                    state.showErrorMessage(it.response.message)
                }
            }

            is XDmtState.BankListError -> {
                // An error state shows its message, and the list keeps whatever banks it already
                // holds.
                state.showErrorMessage(it.message)
            }

            else -> doNothing()
        }

    }
}
