/*
 * Renders one beneficiary as a white card: a gray header strip with the beneficiary id, then five
 * labelled rows (name, account, mobile, bank, IFSC) separated by dividers, then a right-aligned
 * pair of Delete and Transfer buttons. The card holds no state of its own. The caller supplies the
 * Beneficiary and two click callbacks, which go straight to the buttons. The private BeneficaryRow
 * helper draws each labelled row.
 */
package payment.app.moneytransfer.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import payment.app.common.cmodel.local.TextWeight
import payment.app.common.cui.theme.boldWhiteStyle
import payment.app.common.cui.theme.normalBlackStyle
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cui.view.CardView
import payment.app.common.cui.view.HorizontalDivider
import payment.app.common.cui.view.VerticalDivider
import payment.app.common.cui.view.SpaceHeight
import payment.app.common.cui.view.SpaceWidth
import payment.app.common.cui.view.PoppinText
import payment.app.moneytransfer.model.response.xdmt.verifyuser.Beneficiary

import ui.custom_view.CustomButton

/**
 * Both callbacks take no arguments, so the caller must capture which beneficiary a click refers to
 * when it builds them.
 */
@Composable
fun BenListItem(beneficiary: Beneficiary,  onTransferClick: ()-> Unit, onDeleteClick: ()->Unit) {
    CardView(cardBgColor = getMaterialThemeColor().whiteColor, contentPaddingValues = PaddingValues(0.dp)) {
       Column(modifier = Modifier,
           verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
           // Padding comes both before and after the background: the first 8.dp insets the gray
           // strip from the card edge, and the second pads the text inside the gray area.
           Row (modifier = Modifier.fillMaxWidth().padding(8.dp).background(
               getMaterialThemeColor().lightGrayColor
           ).padding(8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
               Text(text = "Ben Id",  color=Color.Black, fontSize = 14.sp, fontFamily = FontFamily.SansSerif)
               Spacer(Modifier.width(8.dp))
               Text(text = beneficiary.beneid.toString(),  color=Color.Gray, fontSize = 14.sp, fontFamily = FontFamily.SansSerif)
           }
           HorizontalDivider()
           BeneficaryRow("Name", beneficiary.benename)
           HorizontalDivider()
           BeneficaryRow("Account", beneficiary.beneaccount)
           HorizontalDivider()
           BeneficaryRow("Mobile", beneficiary.benemobile)
           HorizontalDivider()
           BeneficaryRow("Bank", beneficiary.benebank)
           HorizontalDivider()
           BeneficaryRow("IFSC", beneficiary.beneifsc)
           // This last divider closes off the IFSC row from the button area below.
           HorizontalDivider()
           SpaceHeight(5.dp)
           // Arrangement.End pushes both buttons to the right edge; Delete is placed first, so it
           // sits to the left of Transfer, 5.dp apart.
           Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
               horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top){
               // The fixed 100 by 35 dp size keeps both buttons the same size whatever the label
               // length.
               CustomButton(modifier = Modifier.width(100.dp).height(35.dp),
                   text = "Delete", backgroundColor = getMaterialThemeColor().failedColor,
                   textStyle = boldWhiteStyle.copy(fontSize = 14.sp), onClick = onDeleteClick)
               SpaceWidth(5.dp)
               CustomButton(modifier = Modifier.width(100.dp).height(35.dp),
                   text = "Transfer", backgroundColor = getMaterialThemeColor().greenBenListBg,
                   textStyle = boldWhiteStyle.copy(fontSize = 14.sp), onClick = onTransferClick)

           }
           SpaceHeight(5.dp)
       }
    }
}

/**
 * Draws one label and value line with a fixed 30.dp height, centred vertically, with a vertical
 * divider between label and value.
 */
@Composable
private fun BeneficaryRow(title: String, description: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end=15.dp).height(30.dp),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        val tStyle = normalBlackStyle.copy(fontSize = 12.sp)
        // Weights 2f and 7f split the width left after the divider in a 2:7 ratio; for example,
        // with 360.dp left, the label gets 80.dp and the value 280.dp.
        PoppinText(
            text = title, style = tStyle,
            fontWeight=TextWeight.MEDIUM, modifier=Modifier.weight(2f)
        )
        VerticalDivider()
        val textStyle = normalBlackStyle.copy(color = Color.Gray, fontSize = 12.sp)
        // The extra start padding lies inside the value's weighted width, keeping its text off the
        // divider.
        PoppinText(text = description, style = textStyle, modifier=Modifier.weight(7f).padding(start = 8.dp))
    }
}
