/*
 * Shows the result of a money transfer as a receipt, and lets the user share it as an image or
 * close the activity. The screen object hands its TransactionResponse to XdmtRecieptPage, which
 * lays out the receipt above two buttons and also draws a second copy of it inside a ScreenCapture
 * wrapper. Pressing Share asks the capture state for a bitmap. When that state's bitmap changes,
 * an effect passes it to shareBitmapImage. Reciept picks a colour pair from the status code and
 * gives it to RecieptItemContent, which draws a PaymentHeader and then one TransationItem row per
 * receipt field.
 */
package payment.app.moneytransfer.ui.screen.xdmt.reciept

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import payment.app.common.cui.view.ViewScreen
import payment.app.moneytransfer.model.response.xdmt.transaction.TransactionResponse
import unnamed.rememberMessageBarState
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.payment.sample.R
import payment.app.common.cmodel.local.TextWeight
import payment.app.common.cui.theme.boldBlackStyle
import payment.app.common.cui.theme.normalBlackStyle
import payment.app.common.cui.theme.normalGreyStyle
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cui.view.PoppinText
import payment.app.common.cui.view.SpaceHeight
import payment.app.common.cui.view.VectorImageView
import payment.app.common.cutils.equalIgnore
import payment.app.common.cutils.getContext
import payment.app.common.cutils.shareBitmapImage
import payment.app.common.cutils.compose.screencapture.ScreenCapture
import payment.app.common.cutils.compose.screencapture.ScreenCaptureOptions
import payment.app.common.cutils.compose.screencapture.rememberScreenCaptureState
import ui.custom_view.BorderButton
import ui.custom_view.CustomButton
import unnamed.MessageBarState

/**
 * A Voyager screen whose only state is the response it was opened with. The message bar state is
 * created here and passed both to ViewScreen and to the page, so they work with the same bar.
 */
data class XdmtRecieptScreen(val transactionResponse: TransactionResponse):Screen {
    @Composable
    override fun Content() {
        val messageBarState = rememberMessageBarState()
        ViewScreen(messageBarState = messageBarState){
            XdmtRecieptPage(messageBarState,transactionResponse)
        }
    }
}


@Composable
fun XdmtRecieptPage(state: MessageBarState, response: TransactionResponse) {

    // The capture state holds the most recent bitmap. The Share button fills it, and that change
    // is what the LaunchedEffect below reacts to.
    val screenCaptureState = rememberScreenCaptureState()
    val coroutineScope = rememberCoroutineScope()
    // The same context serves two jobs: shareBitmapImage uses it, and the Done button casts it to
    // an Activity.
    val context = getContext()
    // The host view's measuredHeight sets the capture height when Share is pressed.
    val view = LocalView.current
    // This copy of the receipt is the one the capture state turns into a bitmap. The copy inside
    // the Column below is the one the user sees.
    ScreenCapture(state = screenCaptureState) {
        //view you want to capture
        // The UI that you want to capture into bitmap
        Reciept(response)
    }
    // Each new captured bitmap is shared once, not again on later recompositions.
    val bitmap = screenCaptureState.bitmap
    LaunchedEffect(bitmap) {
        // The bitmap is null until the first capture, so the effect does nothing on the first
        // composition.
        bitmap?.let {
            shareBitmapImage(
                context = context,
                mainBitmap = it
            )
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(getMaterialThemeColor().whiteColor)
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the receipt all the height the buttons leave free, which keeps the
        // buttons pinned at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Reciept(response)
        }

        Column(
            modifier=Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The capture height is twice the host view's measured height; for example, a view
                // of 1200 px asks for 2400 px. The bitmap then arrives through
                // screenCaptureState.bitmap and is shared by the effect above.
                BorderButton(
                    text = "Share Receipt",
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = normalBlackStyle.copy(color = getMaterialThemeColor().appColor),
                ) {
                    //Capture the receipt as a bitmap to share it
                    screenCaptureState.capture(
                        options = ScreenCaptureOptions(
                            heightInPX = view.measuredHeight * 2
                        )
                    )
                }

                SpaceHeight(height = 15.dp)

                CustomButton(text = "Done") {
                    /**
                     * Finish the activity
                     */
                    val activity = context as? Activity
                    // as? gives null when the context is not an Activity, and then Done does
                    // nothing.
                    activity?.finish()
                }

            }
        }
    }
}

@Composable
private fun Reciept(response: TransactionResponse) {

    var textColor = getMaterialThemeColor().appColor
    var textTransColor = getMaterialThemeColor().appColor

    // The status code picks the colours: "TXN" gives success colours, "TXF" gives failed colours,
    // and any other code gives pending colours. The text colour styles the closing message, and
    // the "Trans" colour fills the header background. Every branch assigns both colours, so the
    // appColor starting values never reach the UI.
    if(equalIgnore(response.statuscode, "TXN")){
        textColor = getMaterialThemeColor().successColor
        textTransColor = getMaterialThemeColor().successTransColor
    }else if(equalIgnore(response.statuscode, "TXF")){
        textColor = getMaterialThemeColor().failedColor
        textTransColor = getMaterialThemeColor().failedTransColor
    }else{
        textColor = getMaterialThemeColor().pendingColor
        textTransColor = getMaterialThemeColor().pendingTransColor
    }

    Column(
        Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The lazy list has a single item, so the whole receipt scrolls as one block when it is
        // taller than the space it gets.
        LazyColumn(
            modifier = Modifier.background(Color.White),
        ) {
            item {
                RecieptItemContent(
                    response,
                    textTransColor,
                    textColor
                )
            }
        }
    }
}

/**
 * One label/value row: the grey label sits at the left, the value at the right, and a 14 dp gap
 * follows each row.
 */
@Composable
fun TransationItem(title: String, value: String){
    Column(
        modifier=Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            PoppinText(
                text = title,
                style = normalGreyStyle.copy(
                    color = getMaterialThemeColor().darkGrayColor,
                    fontSize = 14.sp
                )
            )

            PoppinText(
                text = value,
                fontWeight = TextWeight.MEDIUM,
                style = normalBlackStyle.copy(fontSize = 14.sp)
            )
        }
        SpaceHeight(height = 14.dp)
    }
}

@Composable
fun PaymentHeader(
    paymentstatus: String,
    paymenmessage: String,
    status : String
){
    // This repeats the status-code mapping in Reciept, here to choose the icon. Both places must
    // change together so the icon and the colours agree.
    val image = when {
        equalIgnore(status, "TXN") -> {
            R.drawable.ic_dmt_success
        }
        equalIgnore(status, "TXF") -> {
            R.drawable.ic_dmt_failed
        }
        else -> {
            R.drawable.ic_dmt_pending
        }
    }



    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpaceHeight(height = 30.dp)

        VectorImageView(
            modifier = Modifier.size(80.dp),
            image = image
        )

        SpaceHeight(height = 16.dp)

        PoppinText(
            text = paymentstatus, style = boldBlackStyle.copy(fontSize = 20.sp)
        )

        SpaceHeight(height = 6.dp)

        PoppinText(
            text = paymenmessage, style = normalGreyStyle.copy(fontSize = 14.sp)
        )
    }
}

@Composable
fun RecieptItemContent(response: TransactionResponse, textTransColor: Color, textColor: Color) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header background is the translucent status colour that Reciept chose.
        Column(modifier = Modifier.fillMaxWidth().background(textTransColor)) {
            // data.status becomes the headline and response.message the line under it. statuscode
            // only chooses the icon.
            PaymentHeader(
                paymentstatus = response.data.status,
                paymenmessage = response.message,
                status = response.statuscode
            )
            SpaceHeight(height = 16.dp)
        }
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
            // The amount gets the rupee sign in front; for example, an amount of 500 shows as "₹
            // 500".
            TransationItem(title = "Amount", value = "\u20B9 ${response.data.amount}")
            TransationItem(title = "Beneficiary", value = response.reciept.recever_name)
            TransationItem(title = "Transaction Id", value = response.reciept.txnid)
            TransationItem(title = "RRN", value = response.data.rrn)
            TransationItem(title = "Date", value = response.reciept.txn_date)
            TransationItem(title = "Payment Mode", value = response.reciept.payment_mode)
            TransationItem(title = "Merchant", value = response.reciept.merchant_name)
            // Only this closing message uses the status text colour, so it matches the header.
            PoppinText(
                text = response.data.message,
                fontWeight = TextWeight.MEDIUM,
                style = normalBlackStyle.copy(color = textColor, fontSize = 14.sp)
            )
        }
    }
}

