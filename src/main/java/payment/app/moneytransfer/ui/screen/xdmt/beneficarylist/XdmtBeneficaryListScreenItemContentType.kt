package payment.app.moneytransfer.ui.screen.xdmt.beneficarylist

import payment.app.moneytransfer.model.response.xdmt.verifyuser.Beneficiary

// Content type lookup: touches the item for bounds, every item shares the null type.
class XdmtBeneficaryListScreenItemContentType(private val items: List<Beneficiary>) : (Int) -> Any? {
              /**
               * Reading the item keeps the same bounds check as the key lookup, but all rows share
               * one null content type.
               */
              override fun invoke(index: Int): Any? {
                  items[index]
                  // Giving rows different types would stop compositions being reused between those
                  // types.
                  return null
              }
          }
