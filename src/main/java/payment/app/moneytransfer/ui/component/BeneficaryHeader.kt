/*
 * Composable header for a beneficiary list, drawn as a full-width panel in the theme's
 * greenBenListBg colour. The top row puts a user icon beside the given name and mobile number. The
 * bottom row pairs an "Add Beneficiary" button with a white "Max" pill that shows totalLimit as
 * given. Tapping the button pushes a new XDmtAddBeneficaryScreen through the navigation fetched
 * when the header is composed.
 */
package payment.app.moneytransfer.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.payment.sample.R

import payment.app.common.cmodel.local.TextWeight
import payment.app.common.cui.theme.boldWhiteStyle
import payment.app.common.cui.theme.normalBlackStyle
import payment.app.common.cui.theme.normalWhiteStyle
import payment.app.common.cui.theme.colors.getMaterialThemeColor
import payment.app.common.cui.view.SpaceHeight
import payment.app.common.cui.view.SpaceWidth
import payment.app.common.cui.view.PoppinText
import payment.app.common.cui.view.VectorImageView
import payment.app.moneytransfer.ui.screen.xdmt.addbeneficary.XDmtAddBeneficaryScreen

import ui.custom_view.BorderButton

import utils.getNavigation

@Composable
fun BeneficaryHeader( name:String,
                      mobile:String,
                      totalLimit:String,
                      usedLimit:String) {

   // Read once in the composable body so the button's click lambda below can capture it.
   val navigation = getNavigation()
    // The background is applied to the whole column, so the 40dp top gap and the 10dp bottom gap
    // are also green.
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(getMaterialThemeColor().greenBenListBg)) {
        SpaceHeight(40.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            VectorImageView(
                image = R.drawable.ic_user_color,
                modifier = Modifier
                    .size(40.dp)
            )
            SpaceWidth(10.dp)
            // Name and mobile stack in their own column so both lines start at the same offset,
            // just right of the 40dp icon plus its 10dp gap.
            Column {
                PoppinText(text = name,
                    fontWeight = TextWeight.BOLD,
                    style = boldWhiteStyle.copy(fontSize = 16.sp)
                )

                PoppinText(text = mobile,
                    fontWeight = TextWeight.BOLD,
                    style = boldWhiteStyle.copy(fontSize = 14.sp)
                )
            }
        }

        // This row has only start padding, so SpaceBetween pushes the pill flush against the
        // panel's right edge while the button keeps the 20dp left inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start =  20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column() {
                // Each tap builds a new XDmtAddBeneficaryScreen instance and pushes it onto the
                // navigation stack.
                BorderButton(text = "Add Beneficiary",modifier = Modifier
                    .height(30.dp)
                    .width(120.dp), textStyle = normalWhiteStyle.copy(color = getMaterialThemeColor().whiteColor),
                    btnBgColor = Color.Transparent
                    , onClick = {
                        navigation.push(XDmtAddBeneficaryScreen())
                    })
            }
            Column(
                horizontalAlignment = Alignment.End
            ) {
                // Only the start corners are rounded, so the pill's square right side meets the
                // panel edge as a tab. The background comes before padding, so the white fill also
                // covers the 10dp/3dp padding.
                PoppinText(
                    text = "Max : $totalLimit",
                    modifier = Modifier
                        .background(
                            color = getMaterialThemeColor().whiteColor,
                            shape = RoundedCornerShape(
                                topStart = 15.dp,
                                bottomStart = 15.dp
                            )
                        )
                        .padding(horizontal = 10.dp, vertical = 3.dp),
                    style = normalBlackStyle.copy(fontSize = 14.sp)
                )

            }
        }
        // Bottom spacing inside the green panel, below the button row.
        SpaceHeight(10.dp)
    }
}
