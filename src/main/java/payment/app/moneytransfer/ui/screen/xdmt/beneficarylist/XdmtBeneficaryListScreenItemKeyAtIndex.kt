/*
 * Adapts a key function of (index, beneficiary) to the index-only key lookup a lazy list takes,
 * fetching each beneficiary from items.
 */
package payment.app.moneytransfer.ui.screen.xdmt.beneficarylist

import payment.app.moneytransfer.model.response.xdmt.verifyuser.Beneficiary

class XdmtBeneficaryListScreenItemKeyAtIndex(
              private val key: (index: Int, item: Beneficiary) -> Any,
              private val items: List<Beneficiary>
          ) : (Int) -> Any {
              override fun invoke(index: Int) = key(index, items[index])
          }
