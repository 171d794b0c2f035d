/*
 * Draws one saved beneficiary as a lazy-list row and wires its two actions. Transfer builds a
 * money-transfer request from the row's account details plus the remitter's mobile and name taken
 * from the verify-user state, then pushes the transfer screen on top of the list, so going back
 * returns here. Delete asks the view model to remove the beneficiary by its beneid, sent as text,
 * for the given user.
 */
package payment.app.moneytransfer.ui.screen.xdmt.beneficarylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import cafe.adriel.voyager.navigator.Navigator

import payment.app.common.cmodel.BaseResponse
import payment.app.moneytransfer.model.request.xdmt.XdmtDeleteBenRequest
import payment.app.moneytransfer.model.request.xdmt.XdmtTransferMoneyRequest
import payment.app.moneytransfer.model.response.xdmt.verifyuser.Beneficiary
import payment.app.moneytransfer.model.response.xdmt.verifyuser.XdmtUserVerifyResponse
import payment.app.moneytransfer.ui.component.BenListItem
import payment.app.moneytransfer.ui.screen.xdmt.transfer.XdmtMoneyTransferScreen
import payment.app.moneytransfer.viewmodel.XDmtViewModel

class XdmtBeneficaryListScreenBeneficiaryRow(
              private val items: List<Beneficiary>,
              private val navigator: Navigator,
              private val userId: String,
              private val benListState: State<BaseResponse<XdmtUserVerifyResponse>>,
              private val xDmtViewModel: XDmtViewModel,
          ) : @Composable (LazyItemScope, Int) -> Unit {
              @Composable
              override fun invoke(
                  itemScope: LazyItemScope,
                  index: Int
              ) {
                  val item = items[index]
                  // The remitter fields are read from benListState when the button is tapped, not
                  // when the row is drawn, so they hold the latest verify-user response at that
                  // moment. In the request, benebank carries the bank id and beneBankName the
                  // bank's name.
                  BenListItem(
                      beneficiary = item,
                      onTransferClick = {
                          val transferData = XdmtTransferMoneyRequest(
                              user_id = userId,
                              benemobile = item.benemobile,
                              mobile = benListState.value.data.custmobile,
                              name = benListState.value.data.name,
                              beneifsc = item.beneifsc,
                              benebank = item.benebankid,
                              beneBankName = item.benebank,
                              benename = item.benename,
                              beneaccount = item.beneaccount
                          )
                          navigator.push(XdmtMoneyTransferScreen(transferData))
                      },
                      onDeleteClick = {
                          xDmtViewModel.deleteBeneficary(
                              XdmtDeleteBenRequest(
                                  user_id = userId,
                                  id = item.beneid.toString()
                              )
                          )
                      }
                  )
              }
          }
